package com.lorvavia.app.utils

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Every method reads and writes the file named PREFS_NAME. Renaming it leaves earlier values
 * behind in the old file. Top-level, so the process holds one DataStore for the file however many
 * helpers there are.
 */
private val Context.dataStore by preferencesDataStore(
    name = DataStorePreferencesHelper.PREFS_NAME
)

class DataStorePreferencesHelper(val context: Context) {
    
    companion object {
        val PREFS_NAME = "Settings.PREFS"

        /** Default Value for Preference.  */
        const val DEFVALUE_STRING: String = ""

        /** Default Value for Preference.  */
        const val DEFVALUE_INT: Int = 0

        /** Default Value for Preference.  */
        const val DEFVALUE_FLOAT: Float = 0f

        /** Default Value for Preference.  */
        const val DEFVALUE_LONG: Long = 0

        /** Default Value for Preference.  */
        const val DEFVALUE_BOOLEAN: Boolean = false
    }
    
    /**
     * Generic function to get a preference value as a Flow
     */
    private fun <T> flowData(key: Preferences.Key<T>, default: T): Flow<T> {
        // Every edit to the file emits a new snapshot, so distinctUntilChanged drops the
        // re-emissions caused by other keys changing. A missing key maps to the caller's default.
        return context.dataStore.data.map { preferences ->
            preferences[key] ?: default
        }.distinctUntilChanged()
    }
    
    /**
     * Generic function to save data to preferences
     */
    private suspend fun <T> saveDataToPreferences(key: Preferences.Key<T>, value: T): Preferences {
        return withContext(Dispatchers.IO) {
            // edit runs as one atomic read-modify-write on the file and returns the snapshot after
            // the change.
            context.dataStore.edit { preferences ->
                preferences[key] = value
            }
        }
    }
    
    /** Set a String  */
    suspend fun putString(key: String, value: String) {
        saveDataToPreferences(stringPreferencesKey(key), value)
    }
    
    /** Get a Flow<String> */
    fun stringFlow(key: String, default: String = DEFVALUE_STRING): Flow<String> {
        return flowData(stringPreferencesKey(key), default)
    }
    
    suspend fun getString(key: String, defaultValue: String = DEFVALUE_STRING): String {
        // first() returns the current stored value, or the default if the key is absent, and then
        // stops collecting. flowOn moves that read onto the IO dispatcher.
        return stringFlow(key, defaultValue).flowOn(Dispatchers.IO).first()
    }
    
    /**
     * A missing key leaves the file unchanged.
     */
    suspend fun removeString(key: String) {
        withContext(Dispatchers.IO) {
            context.dataStore.edit { preferences ->
                preferences.remove(stringPreferencesKey(key))
            }
        }
    }
    
    /** Set a Int  */
    suspend fun putInt(key: String, value: Int) {
        saveDataToPreferences(intPreferencesKey(key), value)
    }
    
    /** Get a Flow<Int> */
    fun intFlow(key: String, defaultValue: Int = DEFVALUE_INT): Flow<Int> {
        return flowData(intPreferencesKey(key), defaultValue)
    }
    
    suspend fun getInt(key: String, defaultValue: Int = DEFVALUE_INT): Int {
        return intFlow(key, defaultValue).flowOn(Dispatchers.IO).first()
    }
    
    /** Set a Float  */
    suspend fun putFloat(key: String, value: Float) {
        saveDataToPreferences(floatPreferencesKey(key), value)
    }
    
    /** Get a Flow<Float> */
    fun floatFlow(key: String, defaultValue: Float = DEFVALUE_FLOAT): Flow<Float> {
        return flowData(floatPreferencesKey(key), defaultValue)
    }
    
    suspend fun getFloat(key: String, defaultValue: Float = DEFVALUE_FLOAT): Float {
        return floatFlow(key, defaultValue).flowOn(Dispatchers.IO).first()
    }
    
    /** Set a Long  */
    suspend fun putLong(key: String, value: Long) {
        saveDataToPreferences(longPreferencesKey(key), value)
    }
    
    /** Get a Flow<Long> */
    fun longFlow(key: String, defaultValue: Long = DEFVALUE_LONG): Flow<Long> {
        return flowData(longPreferencesKey(key), defaultValue)
    }
    
    suspend fun getLong(key: String, defaultValue: Long = DEFVALUE_LONG): Long {
        return longFlow(key, defaultValue).flowOn(Dispatchers.IO).first()
    }
    
    /** Set a Boolean  */
    suspend fun putBoolean(key: String, value: Boolean) {
        saveDataToPreferences(booleanPreferencesKey(key), value)
    }
    
    /** Get a Flow<Boolean> */
    fun booleanFlow(key: String, defaultValue: Boolean = DEFVALUE_BOOLEAN): Flow<Boolean> {
        return flowData(booleanPreferencesKey(key), defaultValue)
    }
    
    /**
     * Unlike the other getters, the default here must be passed by the caller.
     */
    suspend fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return booleanFlow(key, defaultValue).flowOn(Dispatchers.IO).first()
    }
    
    /**
     * This clears every key in the file, not just the ones set through one type, so each getter
     * then returns its default.
     */
    suspend fun reset() {
        withContext(Dispatchers.IO) {
            context.dataStore.edit { preferences ->
                preferences.clear()
            }
        }
    }

}
