package com.zenbefen.rct.more.presentation.screen;

import com.zenbefen.rct.base.HiltEntryActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_ReportActivity extends HiltEntryActivity {
  Hilt_ReportActivity() {
    super();
  }

  @Override
  protected void injectMembers() {
    ((ReportActivity_GeneratedInjector) this.generatedComponent()).injectReportActivity(UnsafeCasts.<ReportActivity>unsafeCast(this));
  }
}
