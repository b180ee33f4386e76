package com.zenbefen.rct.exam.ui.screen.quiz;

/**
 * The Hilt activity component extends this so ExamActivity receives its injected fields.
 */
public interface ExamActivity_GeneratedInjector {
  void injectExamActivity(ExamActivity examActivity);
}
