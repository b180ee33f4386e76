/*
 * Sealed screen-state hierarchy where Success may hold data and Error holds a message string.
 */
package com.zenbefen.rct.base.utils

sealed class UIState<T>(val data: T? = null, val error: String? = null) {
    class Success<T>(data: T? = null) : UIState<T>(data)
    class Error<T>(error: String) : UIState<T>(error = error)
    class Loading<T> : UIState<T>()
    class Empty<T> : UIState<T>()
    class NoInternet<T> : UIState<T>()
    /**
     * Idle is one shared instance, typed with Nothing.
     */
    object Idle : UIState<Nothing>()
}
