package com.zenbefen.rct.home.presentation.view

import com.zenbefen.rct.home.data.dto.get_enrolled_paths.EnrolledPathsData

// No-op enrolled path handler used by the home preview.
internal object HomePreviewEnrolledPathAction : (EnrolledPathsData, Int) -> Unit {
    /**
     * Both arguments are ignored, so selecting a path in the preview changes nothing.
     */
    override fun invoke(data: EnrolledPathsData, index: Int) {}
}
