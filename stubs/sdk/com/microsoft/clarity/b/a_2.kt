// Stand-in for the Microsoft Clarity holder of the tracer that com/microsoft/clarity/m/f.kt reads: none here.
package com.microsoft.clarity.b

import com.microsoft.clarity.e.T

object a_2 {
    val d: T? = null
}
