/*
 * No-op zero-argument callback; invoking it has no effect at all.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.birth

internal object LearnersBirthDayViewPreviewClick: Function0<Unit> {

    override operator fun invoke() {
    }
}
