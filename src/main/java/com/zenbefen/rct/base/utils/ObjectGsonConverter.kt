/*
 * Converts objects to and from JSON with Gson, creating a new Gson on every call.
 */
package com.zenbefen.rct.base.utils

import com.google.gson.Gson

object ObjectGsonConverter {

    fun <T> fromJson(json:String, clazz: Class<T>):T{
        val gson = Gson()
        return gson.fromJson(json, clazz)
    }

    fun toJson(obj: Any):String{
        val gson = Gson()
        return gson.toJson(obj)
    }
}
