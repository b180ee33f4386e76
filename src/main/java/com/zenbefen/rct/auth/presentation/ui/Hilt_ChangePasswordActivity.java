package com.zenbefen.rct.auth.presentation.ui;

import com.zenbefen.rct.base.HiltEntryActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_ChangePasswordActivity extends HiltEntryActivity {
  Hilt_ChangePasswordActivity() {
    super();
  }

  @Override
  protected void injectMembers() {
    ((ChangePasswordActivity_GeneratedInjector) this.generatedComponent()).injectChangePasswordActivity(UnsafeCasts.<ChangePasswordActivity>unsafeCast(this));
  }
}
