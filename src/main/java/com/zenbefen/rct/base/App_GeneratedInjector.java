/*
 * Interface with one method that takes an App to inject; SingletonC implements it.
 */
package com.zenbefen.rct.base;

public interface App_GeneratedInjector {
  void injectApp(App uncheckedApp);
}
