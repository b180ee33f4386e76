package com.zenbefen.rct.player;

import com.zenbefen.rct.base.HiltEntryActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_PlayerActivity extends HiltEntryActivity {
  Hilt_PlayerActivity() {
    super();
  }

  @Override
  protected void injectMembers() {
    ((PlayerActivity_GeneratedInjector) this.generatedComponent()).injectPlayerActivity(UnsafeCasts.<PlayerActivity>unsafeCast(this));
  }
}
