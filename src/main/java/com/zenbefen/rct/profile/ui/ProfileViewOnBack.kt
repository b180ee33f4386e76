/*
 * Wraps a back callback and simply forwards each invocation to it.
 */
package com.zenbefen.rct.profile.ui

internal class ProfileViewOnBack(
    private val onBack: () -> Unit,
) : () -> Unit {
    override fun invoke() {
            onBack()
    }
}
