/*
 * Stateless singleton callback taking no arguments; invoking it has no effect.
 */
package com.zenbefen.rct.profile.ui

internal object ProfilePreviewChangeProfileImgNoOp : () -> Unit {
    override fun invoke() {
    }
}
