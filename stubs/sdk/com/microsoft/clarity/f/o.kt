// Stand-in for the Microsoft Clarity callback type that com/microsoft/clarity/m/f.kt takes.
package com.microsoft.clarity.f

interface o : () -> Unit
