// Stand-in for Microsoft Clarity (not served by any registry here): records and logs the start.
package com.microsoft.clarity

import android.content.Context
import android.util.Log

class ClarityConfig(val projectId: String)

object Clarity {
    var config: ClarityConfig? = null
        private set

    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig): Boolean {
        this.config = config
        Log.i("Clarity", "initialized for project ${config.projectId}")
        return true
    }
}
