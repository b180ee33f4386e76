/*
 * Singleton callback that accepts five strings, ignores them all, and does nothing.
 */
package com.zenbefen.rct.profile.ui

internal object ProfilePreviewOnSaveNoOp : (String, String, String, String, String) -> Unit {
    override fun invoke(first: String, second: String, third: String, fourth: String, fifth: String) {
    }
}
