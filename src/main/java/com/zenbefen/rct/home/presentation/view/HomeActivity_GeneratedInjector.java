/*
 * Declares the method through which Hilt injects dependencies into a HomeActivity instance.
 */
package com.zenbefen.rct.home.presentation.view;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
