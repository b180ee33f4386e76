package com.zenbefen.rct.exam.ui.screen.solution;

/**
 * The Hilt activity component extends this so SolutionActivity receives its injected fields.
 */
public interface SolutionActivity_GeneratedInjector {
  void injectSolutionActivity(SolutionActivity solutionActivity);
}
