package com.zenbefen.rct.base.utils

import android.content.Context

/**
 * The app's stored flags, such as "login", kept in one SharedPreferences file.
 */
class PreferencesManager(context: Context) {
    private val preferences = context.getSharedPreferences("rct_preferences", Context.MODE_PRIVATE)

    fun saveData(key: String, isLogin: Boolean) {
        preferences.edit().putBoolean(key, isLogin).apply()
    }

    fun getData(key: String, default: Boolean): Boolean? = preferences.getBoolean(key, default)
}
