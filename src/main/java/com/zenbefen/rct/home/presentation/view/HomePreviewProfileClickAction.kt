package com.zenbefen.rct.home.presentation.view

// No-op action used by the home preview.
internal object HomePreviewProfileClickAction : () -> Unit {
    /**
     * Returns immediately, so triggering this action in the preview has no effect.
     */
    override fun invoke() {}
}
