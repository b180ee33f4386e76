/*
 * Tags a result with one of four states; only Success holds data, and only Error holds an
 * ErrorHandler.
 */
package com.zenbefen.rct.base.utils

sealed class ResponseHandler<T>(val data: T? = null, val error: ErrorHandler? = null) {

    class Success<T>(data: T? = null) : ResponseHandler<T>(data)
    class Error<T>(err: ErrorHandler) : ResponseHandler<T>(error = err)
    class Loading<T> : ResponseHandler<T>()
    class Empty<T> : ResponseHandler<T>()

}
