/*
 * Declares the method through which Hilt injects dependencies into a HomeWorkActivity instance.
 */
package com.zenbefen.rct.library.presentation.ui.screen;

public interface HomeWorkActivity_GeneratedInjector {
  void injectHomeWorkActivity(HomeWorkActivity homeWorkActivity);
}
