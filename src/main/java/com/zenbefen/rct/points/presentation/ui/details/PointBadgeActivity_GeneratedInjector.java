/*
 * Declares how a PointBadgeActivity instance receives its injected dependencies.
 */
package com.zenbefen.rct.points.presentation.ui.details;

public interface PointBadgeActivity_GeneratedInjector {
  void injectPointBadgeActivity(PointBadgeActivity pointBadgeActivity);
}
