// Stand-in for Firebase Remote Config (provisional, from billing: the data layer's stand-in replaces it); nothing fetched or set, so every key reads as the SDK's static default.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig private constructor() {
    fun getBoolean(key: String): Boolean = false

    fun getString(key: String): String = ""

    fun getLong(key: String): Long = 0L

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
