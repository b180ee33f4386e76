/*
 * Declares how a ProfileActivity instance receives its injected dependencies.
 */
package com.zenbefen.rct.profile.ui;

public interface ProfileActivity_GeneratedInjector {
  void injectProfileActivity(ProfileActivity profileActivity);
}
