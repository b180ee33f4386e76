package com.zenbefen.rct.library.presentation.ui.screen;

import com.zenbefen.rct.base.HiltEntryActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_HomeWorkActivity extends HiltEntryActivity {
  Hilt_HomeWorkActivity() {
    super();
  }

  @Override
  protected void injectMembers() {
    ((HomeWorkActivity_GeneratedInjector) this.generatedComponent()).injectHomeWorkActivity(UnsafeCasts.<HomeWorkActivity>unsafeCast(this));
  }
}
