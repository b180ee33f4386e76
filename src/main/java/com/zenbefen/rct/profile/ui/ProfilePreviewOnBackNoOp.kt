/*
 * Stateless singleton back callback; invoking it has no effect at all.
 */
package com.zenbefen.rct.profile.ui

internal object ProfilePreviewOnBackNoOp : () -> Unit {
    override fun invoke() {
    }
}
