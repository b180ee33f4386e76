package com.zenbefen.rct.exam.ui.screen.result;

/**
 * The Hilt activity component extends this so ResultActivity receives its injected fields.
 */
public interface ResultActivity_GeneratedInjector {
  void injectResultActivity(ResultActivity resultActivity);
}
