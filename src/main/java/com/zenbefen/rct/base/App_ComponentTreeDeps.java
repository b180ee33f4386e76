/*
 * Empty final class with no members, fields or state.
 */
package com.zenbefen.rct.base;

public final class App_ComponentTreeDeps {
}
