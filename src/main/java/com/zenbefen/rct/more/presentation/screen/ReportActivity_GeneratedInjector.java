/*
 * Declares the method through which Hilt injects the fields of a ReportActivity.
 */
package com.zenbefen.rct.more.presentation.screen;

public interface ReportActivity_GeneratedInjector {
  void injectReportActivity(ReportActivity reportActivity);
}
