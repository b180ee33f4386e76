// Stand-in for Microsoft Clarity's log levels, named by com/microsoft/clarity/m/f.kt.
package com.microsoft.clarity.models

enum class LogLevel { Verbose, Debug, Info, Warning, Error, None }
