/*
 * Builds ErrorHandler either from a hand-made OkHttp failure response with its error body, or from
 * a plain message, and checks the code and texts it exposes. The body is passed separately from
 * the raw response.
 */
package com.zenbefen.rct.base.utils

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ErrorHandlerTest {
    /**
     * status sets both the response code and the HTTP status line, and that status line is the
     * fallback message.
     */
    private fun failed(status: Int, body: String): ErrorHandler {
        val raw = Response.Builder()
            .request(Request.Builder().url("http://127.0.0.1/v1/user/me").build())
            .protocol(Protocol.HTTP_1_1).code(status).message("HTTP $status").build()
        return ErrorHandler(raw, null, body.toResponseBody("application/json".toMediaType()))
    }

    @Test
    fun aFailedResponseGivesItsStatusAndTheServersMessage() {
        val error = failed(401, """{"message":"Token expired","status_code":401}""")
        assertEquals(401, error.code)
        assertEquals("Token expired", error.msg)
        // msgWithCode puts the status in parentheses after the server's message field, e.g. Token
        // expired (401).
        assertEquals("Token expired (401)", error.msgWithCode)
        assertEquals(true, "${error.code} ${error.msg}".startsWith("401"))
        assertNull(error.localError)
    }

    @Test
    fun aBodyThatIsNotJsonIsShownAsItIs() {
        assertEquals("Bad gateway", failed(502, "Bad gateway").msg)
        // A body that is not JSON becomes the message verbatim. An empty body falls back to the
        // status line.
        assertEquals("HTTP 500", failed(500, "").msg)
    }

    @Test
    fun anExceptionGivesItsMessageAsTheLocalError() {
        val error = ErrorHandler(message = "Internet connection error occurred")
        // With no response the code is 0, and the message serves both as msg and as localError.
        assertEquals(0, error.code)
        assertEquals("Internet connection error occurred", error.localError)
        assertEquals("Internet connection error occurred", error.msg)
    }
}
