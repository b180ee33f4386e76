/*
 * Declares the method through which Hilt injects the fields of a PlayerActivity.
 */
package com.zenbefen.rct.player;

public interface PlayerActivity_GeneratedInjector {
  void injectPlayerActivity(PlayerActivity playerActivity);
}
