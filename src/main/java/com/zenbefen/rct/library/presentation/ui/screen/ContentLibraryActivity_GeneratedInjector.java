/*
 * Declares the method through which Hilt injects dependencies into a ContentLibraryActivity
 * instance.
 */
package com.zenbefen.rct.library.presentation.ui.screen;

public interface ContentLibraryActivity_GeneratedInjector {
  void injectContentLibraryActivity(ContentLibraryActivity contentLibraryActivity);
}
