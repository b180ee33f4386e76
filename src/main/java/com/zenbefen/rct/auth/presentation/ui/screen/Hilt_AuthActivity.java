package com.zenbefen.rct.auth.presentation.ui.screen;

import com.zenbefen.rct.base.HiltEntryActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_AuthActivity extends HiltEntryActivity {
  Hilt_AuthActivity() {
    super();
  }

  @Override
  protected void injectMembers() {
    ((AuthActivity_GeneratedInjector) this.generatedComponent()).injectAuthActivity(UnsafeCasts.<AuthActivity>unsafeCast(this));
  }
}
