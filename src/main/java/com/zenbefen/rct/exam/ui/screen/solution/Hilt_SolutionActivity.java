package com.zenbefen.rct.exam.ui.screen.solution;

import com.zenbefen.rct.base.HiltEntryActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_SolutionActivity extends HiltEntryActivity {
  Hilt_SolutionActivity() {
    super();
  }

  @Override
  protected void injectMembers() {
    ((SolutionActivity_GeneratedInjector) this.generatedComponent()).injectSolutionActivity(UnsafeCasts.<SolutionActivity>unsafeCast(this));
  }
}
