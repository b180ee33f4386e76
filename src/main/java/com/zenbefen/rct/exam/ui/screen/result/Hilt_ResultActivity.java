package com.zenbefen.rct.exam.ui.screen.result;

import com.zenbefen.rct.base.HiltEntryActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_ResultActivity extends HiltEntryActivity {
  Hilt_ResultActivity() {
    super();
  }

  @Override
  protected void injectMembers() {
    ((ResultActivity_GeneratedInjector) this.generatedComponent()).injectResultActivity(UnsafeCasts.<ResultActivity>unsafeCast(this));
  }
}
