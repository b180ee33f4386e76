package com.zenbefen.rct.home.presentation.view

// No-op item click handler used by the home preview.
internal object HomePreviewHomeDataAction : (HomeScreenData, String) -> Unit {
    /**
     * The clicked item and its string are both ignored, so preview clicks do nothing.
     */
    override fun invoke(data: HomeScreenData, value: String) {}
}
