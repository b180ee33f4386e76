package com.zenbefen.rct.points.presentation.ui.details;

import com.zenbefen.rct.base.HiltEntryActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_PointBadgeActivity extends HiltEntryActivity {
  Hilt_PointBadgeActivity() {
    super();
  }

  @Override
  protected void injectMembers() {
    ((PointBadgeActivity_GeneratedInjector) this.generatedComponent()).injectPointBadgeActivity(UnsafeCasts.<PointBadgeActivity>unsafeCast(this));
  }
}
