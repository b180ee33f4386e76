/*
 * Declares the single hook through which an AuthActivity receives its dependencies.
 */
package com.zenbefen.rct.auth.presentation.ui.screen;

public interface AuthActivity_GeneratedInjector {
  void injectAuthActivity(AuthActivity authActivity);
}
