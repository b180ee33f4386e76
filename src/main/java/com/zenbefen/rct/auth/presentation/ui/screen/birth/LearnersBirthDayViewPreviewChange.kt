/*
 * No-op String callback that discards every value passed to it.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.birth

internal object LearnersBirthDayViewPreviewChange: Function1<String, Unit> {

    override operator fun invoke(str: String) {
    }
}
