/*
 * Holds one rule entry as a mutable index and title pair.
 */
package com.zenbefen.rct.library

data class RulesData(var index: Int, var title: String)
