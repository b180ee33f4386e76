package com.zenbefen.rct.exam.ui.screen.overview;

import com.zenbefen.rct.base.HiltEntryActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_ExamOverviewActivity extends HiltEntryActivity {
  Hilt_ExamOverviewActivity() {
    super();
  }

  @Override
  protected void injectMembers() {
    ((ExamOverviewActivity_GeneratedInjector) this.generatedComponent()).injectExamOverviewActivity(UnsafeCasts.<ExamOverviewActivity>unsafeCast(this));
  }
}
