/*
 * Buffers analytics parameters in memory per event name and sends them to Firebase Analytics when
 * the event is fired. Callers accumulate values with setEventData or setEventDataIncremental,
 * possibly across several steps. They then call fireEvent, which turns that event's map into a
 * Bundle, logs it through AppAnalytics.firebaseAnalytics and removes the entry so the next
 * occurrence starts empty. The buffer lives in this singleton and is shared by every caller until
 * it is fired or cleared.
 */
package com.zenbefen.rct.base.analytics_manage

import android.os.Bundle
import android.util.Log

import com.google.gson.Gson

import org.json.JSONException
import org.json.JSONObject

object AnalyticsManager {

    /**
     * Maps each event name to that event's pending parameters; values may be null until sent.
     */
    private val dataMap = mutableMapOf<String, MutableMap<String, Any?>>()
    private val gson = Gson()

    fun setEventData(eventName: String, pName: String, pVal: Any) {
        val updateMap = dataMap[eventName] ?: mutableMapOf()
        updateMap[pName] = pVal
        dataMap[eventName] = updateMap
    }

    fun setEventData(eventName: String, pValMap: Map<String, Any?>) {
        val updateMap = dataMap[eventName] ?: mutableMapOf()
        for (entry in pValMap.entries) {
            updateMap[entry.key] = entry.value
        }
        dataMap[eventName] = updateMap
    }

    /**
     * Adds pVal to an Int already stored under pName, or seeds the key with pVal, so two default
     * calls give 1 then 2. A null or non-Int value set earlier under the same key makes the cast
     * throw.
     */
    fun setEventDataIncremental(eventName: String, pName: String, pVal: Int = 1) {
        val updateMap = dataMap[eventName] ?: mutableMapOf()
        if (updateMap.containsKey(pName)) {
            val value = (updateMap[pName] as Int)
            val finalPVal = value + pVal
            updateMap[pName] = finalPVal
        } else {
            updateMap[pName] = pVal
        }
        dataMap[eventName] = updateMap
    }

    fun fireEvent(eventName: String, pValMap: Map<String, Any?>) {
        val updateMap = dataMap[eventName] ?: mutableMapOf()
        for (entry in pValMap.entries) {
            updateMap[entry.key] = entry.value
        }
        dataMap[eventName] = updateMap
        fireEvent(eventName)
    }

    /**
     * Sends only if the event has at least one parameter; an empty map is logged as failed, and
     * both cases remove the entry. An unknown event name is only logged.
     */
    fun fireEvent(eventName: String) {
        if (dataMap.containsKey(eventName)){
            val data = dataMap[eventName]
            if (data != null && data.isNotEmpty()){
                AppAnalytics.firebaseAnalytics.logEvent(eventName, getBundleFromMap(data))
                Log.d("Analytics.TAG", "fireEvent:Success -> $eventName = $data" )
            }else{
                Log.e("Analytics.TAG", "fireEvent:Failed -> $eventName = $data" )
            }
            dataMap.remove(eventName)
        }else{
            Log.d("Analytics.TAG", "fireEvent:not found->  $eventName = $dataMap" )
        }
    }

    fun clear() {
        dataMap.clear()
    }

    private fun getJsonFromMap(map: Map<String, Any?>): JSONObject {
        val jsonData = gson.toJson(map)
        Log.d("Analytics.TAG", "getJsonFromMap: ${JSONObject(jsonData)}")
        return JSONObject(jsonData)
    }

    /**
     * Copies top-level keys with their values as JSONObject returns them, so nested objects stay
     * JSONObject; a key that throws is logged and skipped.
     */
    fun getMapFromJson(jsonObject: JSONObject): Map<String, Any> {

        val bundle = HashMap<String, Any>()
        val iterator = jsonObject.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            try {
                val value = jsonObject[key]
                bundle[key] = value
                Log.d("Analytics.TAG", "getMapFromJson:  $key --> ${jsonObject[key]}")
            } catch (e: JSONException) {
                // Something went wrong!
                Log.e("Analytics.TAG", "getMapFromJson:  ${e.localizedMessage}")
            }
        }
        return bundle
    }

    /**
     * Copies Int, Long, String, Boolean, Float and Double values; null and any other type, such as
     * lists or maps, are logged and left out of the Bundle.
     */
    private fun getBundleFromMap(map: Map<String, Any?>) : Bundle{
        val bundle = Bundle()
        for (entry in map.entries) {
            when (entry.value) {
                is Int -> {
                    bundle.putInt(entry.key,  entry.value as Int)
                }
                is Long -> {
                    bundle.putLong(entry.key,  entry.value as Long)
                }
                is String -> {
                    bundle.putString(entry.key,  entry.value as String)
                }
                is Boolean -> {
                    bundle.putBoolean(entry.key,  entry.value as Boolean)
                }
                is Float -> {
                    bundle.putFloat(entry.key,  entry.value as Float)
                }
                is Double -> {
                    bundle.putDouble(entry.key,  entry.value as Double)
                }
                else -> {
                    Log.d("Analytics.TAG", "getBundleFromMap: unknown type")
                }

            }
        }
        return bundle
    }

    /**
     * Keeps only Int, Long, String and Boolean values; doubles and nested values are dropped.
     */
    fun geBundleFromJson(jsonObject: JSONObject): Bundle {
        val bundle = Bundle()
        val iterator = jsonObject.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            try {
                if (jsonObject[key] is Int) {
                    bundle.putInt(key, jsonObject[key] as Int)
                }
                if (jsonObject[key] is Long) {
                    bundle.putLong(key, jsonObject[key] as Long)
                } else if (jsonObject[key] is String) {
                    bundle.putString(key, jsonObject[key] as String)
                } else if (jsonObject[key] is Boolean) {
                    bundle.putBoolean(key, jsonObject[key] as Boolean)
                }
            } catch (e: JSONException) {
            }
        }
        return bundle
    }

    /**
     * True while the event has buffered parameters that have not yet been fired or cleared.
     */
    fun hasEvent(eventName: String): Boolean {
        return dataMap.containsKey(eventName)
    }
}
