package com.zenbefen.rct.profile.ui

/**
 * Does nothing; satisfies a parameterless callback where no action is wanted.
 */
internal object ProfilePreviewNoOp1 : () -> Unit {
    override fun invoke() {
    }
}
