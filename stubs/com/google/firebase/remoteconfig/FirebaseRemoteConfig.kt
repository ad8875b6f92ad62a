// Stand-in for Firebase Remote Config (firebase-config): serves the in-app defaults; there is no server, so a fetch completes at once with nothing new.
package com.google.firebase.remoteconfig

import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor(private val app: FirebaseApp) {
    private val defaults = HashMap<String, String>()

    /**
     * The settings are dropped here, while Firebase keeps them, including the minimum fetch
     * interval.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    /** Reads a defaults map (`<entry><key/><value/></entry>` items) from an XML resource. */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val parsed = HashMap<String, String>()
        val parser: XmlResourceParser = app.applicationContext.resources.getXml(resourceId)
        try {
            var key: String? = null
            var value: String? = null
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == XmlPullParser.START_TAG) {
                    when (parser.name) {
                        "key" -> key = parser.nextText()
                        "value" -> value = parser.nextText()
                    }
                } else if (parser.eventType == XmlPullParser.END_TAG && parser.name == "entry") {
                    if (key != null && value != null) parsed[key] = value
                    key = null
                    value = null
                }
            }
        } finally {
            parser.close()
        }
        synchronized(defaults) {
            defaults.clear()
            defaults.putAll(parsed)
        }
        // The task is already complete on return, while Firebase writes the defaults in the
        // background and completes its task afterwards.
        return Tasks.forResult(null)
    }

    /** Sets the defaults from a map instead of an XML resource; each value is kept as its string. */
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        synchronized(this.defaults) {
            this.defaults.clear()
            defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        }
        return Tasks.forResult(null)
    }

    /** No server to fetch from: completes at once, and no new values are activated (false). */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = valueOf(key) ?: ""

    fun getLong(key: String): Long = valueOf(key)?.trim()?.toLongOrNull() ?: 0L

    fun getBoolean(key: String): Boolean = valueOf(key)?.trim()?.lowercase() in TRUE_VALUES

    private fun valueOf(key: String): String? = synchronized(defaults) { defaults[key] }

    companion object {
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")

        @Volatile
        private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig {
            val app = FirebaseApp.getInstance()
            return instance?.takeIf { it.app === app } ?: synchronized(this) {
                instance?.takeIf { it.app === app } ?: FirebaseRemoteConfig(app).also { instance = it }
            }
        }
    }
}
