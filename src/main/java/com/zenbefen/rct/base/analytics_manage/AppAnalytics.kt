/*
 * Owns the Firebase Analytics instance and pushes the signed-in user's id and profile properties
 * to it. Initialising the object runs checkUser. A later call to checkUser only reaches setProfile
 * when currentUser's id differs from the last id seen and is non-empty.
 */
package com.zenbefen.rct.base.analytics_manage

import android.text.TextUtils
import android.util.Log

import com.google.firebase.analytics.FirebaseAnalytics
import com.zenbefen.rct.base.App
import com.zenbefen.rct.base.utils.currentUser

import java.text.SimpleDateFormat
import java.util.Date

import org.json.JSONException
import org.json.JSONObject

object AppAnalytics {

    /**
     * Created from App.instance on first access to this object; AnalyticsManager.fireEvent sends
     * through it.
     */
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(App.instance)

    private var userId = ""
    private val TAG = "ANALYTICS_"

    init {

        checkUser()
    }

    fun checkUser() {
        Log.d("check_user", "AppAnalytics: $userId ${currentUser.id}")
        if (userId != currentUser.id) {
            userId = currentUser.id ?: ""
            if (!TextUtils.isEmpty(currentUser.id)) {
                Log.d("check_user", "AppAnalytics setProfile")
                setProfile()
            }
        }
    }

    fun setProfile() {
        firebaseAnalytics.setUserId("" + currentUser.id)
        firebaseAnalytics.setUserProperty("name", currentUser.name)

        // The JSON with $-prefixed keys only feeds the log line. Firebase receives each property
        // separately, and empty phone, avatar or institution values are not set.
        val json = JSONObject()
        try {
            json.put("\$userId", currentUser.id)
            json.put("\$name", currentUser.name)
            if (!TextUtils.isEmpty(currentUser.contact)) {
                json.put("\$phone", currentUser.contact)
                firebaseAnalytics.setUserProperty("phone", currentUser.contact)
            }

            if (!TextUtils.isEmpty(currentUser.dpLink)) {
                json.put("\$avatar", currentUser.dpLink)
                firebaseAnalytics.setUserProperty("avatar", currentUser.dpLink)
            }

            if (!TextUtils.isEmpty(currentUser.institutionName)) {
                json.put("userInstitution", currentUser.institutionName)
                firebaseAnalytics.setUserProperty("userInstitution", currentUser.institutionName)
            }
            Log.d(TAG, "setProfile:  $json")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Reparses a yyyy-MM-dd HH:mm:ss string into ISO form with milliseconds and the device's zone
     * offset; input that cannot be parsed yields the string 1.
     */
    private fun setDateParsing(date: String): String {
        return try {
            val inputFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val parsedDate: Date = inputFormat.parse(date)
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(parsedDate)
        } catch (e: java.lang.Exception) {
            "1"
        }
    }

}
