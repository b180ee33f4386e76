/*
 * Suspends the calling coroutine for 300 milliseconds, then returns Unit.
 */
package com.zenbefen.rct.library.presentation.ui.screen.content_library

import kotlinx.coroutines.delay

suspend fun itemClickCoroutine() = delay(300L)
