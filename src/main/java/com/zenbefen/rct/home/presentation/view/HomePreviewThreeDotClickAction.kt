package com.zenbefen.rct.home.presentation.view

// No-op action used by the home preview.
internal object HomePreviewThreeDotClickAction : () -> Unit {
    /**
     * Returns immediately, so triggering this action in the preview has no effect.
     */
    override fun invoke() {}
}
