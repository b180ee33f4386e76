/*
 * Declares the single hook through which a ChangePasswordActivity receives its dependencies.
 */
package com.zenbefen.rct.auth.presentation.ui;

public interface ChangePasswordActivity_GeneratedInjector {
  void injectChangePasswordActivity(ChangePasswordActivity changePasswordActivity);
}
