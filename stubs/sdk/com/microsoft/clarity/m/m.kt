// Stand-in for the Microsoft Clarity internals that com/microsoft/clarity/m/f.kt calls: runs a named section.
package com.microsoft.clarity.m

import com.microsoft.clarity.e.T

object m {
    fun a(section: String, tracer: T?, block: () -> Boolean): Any = block()
}
