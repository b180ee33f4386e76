// Stand-in for the Microsoft Clarity internals that com/microsoft/clarity/m/f.kt calls: the log filter.
package com.microsoft.clarity.m

import com.microsoft.clarity.models.LogLevel

object h {
    fun a(level: LogLevel): Boolean = level >= LogLevel.Warning

    fun a(message: String?): String = message ?: ""
}
