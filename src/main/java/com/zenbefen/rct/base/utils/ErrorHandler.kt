package com.zenbefen.rct.base.utils

import com.google.gson.JsonParser
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Integer code marking the case of no internet connection.
 */
const val NO_INTERNET_CODE = 101

/**
 * A failed call: either the server's response ([rawResponse] and its [errorBody]) or a local
 * failure described by [message] (and [localCode]).
 * [code] is the HTTP status when there is a response, so "401" marks an expired login.
 */
class ErrorHandler(
    rawResponse: Response? = null,
    message: String? = null,
    errorBody: ResponseBody? = null,
    localCode: Int = 0,
) {
    val code: Int = rawResponse?.code ?: localCode
    val localError: String? = message

    /** The server's "message" from a JSON error body, else the body's text, else the local message. */
    val msg: String?

    /** [msg] with the error code that the server's body gives, or the HTTP status. */
    val msgWithCode: String?

    init {
        val body = errorBody?.string()
        val json = body?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() }
        val serverMessage = json?.get("message")?.takeIf { it.isJsonPrimitive }?.asString
        msg = serverMessage ?: body?.takeIf { it.isNotBlank() && json == null } ?: message ?: rawResponse?.message
        val serverCode = json?.get("status_code")?.takeIf { it.isJsonPrimitive }?.asString
        msgWithCode = msg?.let { "$it (${serverCode ?: code})" }
    }
}
