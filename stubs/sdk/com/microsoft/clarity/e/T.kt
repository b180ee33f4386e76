// Stand-in for the Microsoft Clarity tracer type that com/microsoft/clarity/m/f.kt names.
package com.microsoft.clarity.e

class T
