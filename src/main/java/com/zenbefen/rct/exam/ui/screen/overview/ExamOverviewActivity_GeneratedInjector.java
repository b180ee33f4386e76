package com.zenbefen.rct.exam.ui.screen.overview;

/**
 * The Hilt activity component extends this so ExamOverviewActivity receives its injected fields.
 */
public interface ExamOverviewActivity_GeneratedInjector {
  void injectExamOverviewActivity(ExamOverviewActivity examOverviewActivity);
}
