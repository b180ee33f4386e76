package com.microsoft.clarity.m

import android.util.Log
import com.microsoft.clarity.b.a_2
import com.microsoft.clarity.e.T
import com.microsoft.clarity.f.o
import com.microsoft.clarity.models.LogLevel

/**
 * Executes the provided [logic] safely, handling exceptions and ensuring optional cleanup.
 *
 * This function provides a robust wrapper for executing code that may throw exceptions, offering exception handling, cleanup operations, and success/failure indication.
 *
 * @param logic The function to be executed safely.
 * @param rethrow If true, rethrows exceptions after handling them.
 * @param onError Optional callback to handle any exceptions that occur.
 * @param onFinally Optional callback to always be executed, even if an exception occurs.
 * @return true if the logic completed successfully, false if any exception occurred.
 * @throws Exception If [rethrow] is true and [logic] throws.
 */
internal fun runSafely(
    logic: () -> Unit,
    rethrow: Boolean = false,
    onError: ((Exception) -> Unit)? = null,
    onFinally: (() -> Unit)? = null
): Boolean {
    // Only Exception is caught; other Throwables pass through, though onFinally still runs.
    return try {
        logic()
        // The finally block still runs onFinally before true is returned.
        return true
    } catch (exception : Exception) {
        // A failing onError is only logged, so it never hides the original exception or the false
        // result.
        try { onError?.invoke(exception) }
        catch (e: Exception) {
            if (h.a(LogLevel.Error)) {
                Log.e("Clarity", h.a(e.message), e)
            }
        }

        // The rethrow happens only after onError has run.
        if (rethrow)
            throw exception

        false
    } finally {
        onFinally?.invoke()
    }
}

/**
 * Runs [logic] through [runSafely] inside the "Clarity_UIThreadWork" section.
 */
internal fun runUiThreadWork(
    logic: () -> Unit,
    onError: ((Exception) -> Unit)? = null,
    onFinally: o? = null
): Boolean {
    // If the tracer lookup throws, the work still runs with a null tracer.
    val tracer: T? = try {
        a_2.d
    } catch (e: Exception) { null }
    return m.a(
        "Clarity_UIThreadWork",
        tracer
    ) { runSafely(logic, false, onError, onFinally) } as Boolean
}
