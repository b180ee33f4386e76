package com.zenbefen.rct.exam.ui.screen.quiz;

import com.zenbefen.rct.base.HiltEntryActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_ExamActivity extends HiltEntryActivity {
  Hilt_ExamActivity() {
    super();
  }

  @Override
  protected void injectMembers() {
    ((ExamActivity_GeneratedInjector) this.generatedComponent()).injectExamActivity(UnsafeCasts.<ExamActivity>unsafeCast(this));
  }
}
