/*
 * Wraps a Moshi instance for reading and writing JSON. Each method first gets an adapter and then
 * delegates to it. The reified inline overloads derive the Type from T through an anonymous
 * TypeToken subclass; the others take an explicit Type. Input may be a String, BufferedSource,
 * InputStream, JsonReader or an already decoded value.
 */
package com.lorvavia.app.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import javax.inject.Inject
import okio.Buffer
import okio.BufferedSource

/**
 * moshi must stay public because the public inline overloads reference it, and Kotlin forbids them
 * from using non-public members.
 */
class MoshiParser @Inject constructor(val moshi: Moshi) {

    inline fun <reified T : Any> fromJson(value: String): T? {
        val adapter = getAdapter<T>()
        return adapter.fromJson(value)
    }

    @Throws(IOException::class)
    fun <T : Any> fromJson(json: String, type: Type): T? {
        val adapter = getAdapter<T>(type)
        return adapter.fromJson(json)
    }

    inline fun <reified T : Any> toJson(objToString: T?): String {
        val adapter = getAdapter<T>()
        return adapter.toJson(objToString)
    }

    fun <T : Any> toJson(objToString: T?, type: Type): String {
        val adapter = getAdapter<T>(type)
        return adapter.toJson(objToString)
    }

    @Throws(IOException::class)
    fun <T : Any> fromJson(buffer: BufferedSource, type: Type): T? {
        val adapter = getAdapter<T>(type)
        return adapter.fromJson(buffer)
    }

    inline fun <reified T : Any> fromJson(`is`: InputStream): T? {
        val adapter = getAdapter<T>()
        // The whole stream is copied into memory before parsing and is not closed here; the caller
        // owns it.
        val buffer = Buffer().apply { readFrom(`is`) }
        return adapter.fromJson(buffer)
    }

    @Throws(IOException::class)
    fun <T : Any> fromJson(`is`: InputStream, type: Type): T? {
        val adapter = getAdapter<T>(type)
        val buffer = Buffer().apply { readFrom(`is`) }
        return adapter.fromJson(buffer)
    }

    /**
     * value is a decoded tree of Maps, Lists, Strings, numbers, booleans and nulls, which
     * fromJsonValue converts to T.
     */
    inline fun <reified T : Any> fromJson(value: Any): T? {
        val adapter = getAdapter<T>()
        return adapter.fromJsonValue(value)
    }

    @Throws(IOException::class)
    fun <T : Any> fromJson(reader: JsonReader, type: Type): T? {
        val adapter = getAdapter<T>(type)
        return adapter.fromJson(reader)
    }

    inline fun <reified T : Any> getAdapter(): JsonAdapter<T> {
        // The anonymous subclass keeps T's generic arguments: getAdapter<List<String>>() gets an
        // adapter for List<String>, not for a raw List.
        return moshi.adapter(object : TypeToken<T>() {}.type)
    }

    fun <T : Any> getAdapter(type: Type): JsonAdapter<T> {
        return moshi.adapter(type)
    }
}
