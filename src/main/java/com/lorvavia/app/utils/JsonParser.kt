/*
 * Wraps one configured Json instance and encodes or decodes by reified type, by runtime KType,
 * from an InputStream, or through EmptyListSerializer. The inline reified members resolve the
 * serializer from T at each call site. Because they are public inline functions, format must stay
 * public so they can reach it.
 */
package com.lorvavia.app.utils

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.serializer
import java.io.InputStream
import kotlin.reflect.KType

public class JsonParser(public val format: Json) {

    public inline fun <reified T> fromJson(value: String): T = format.decodeFromString(value)

    public inline fun <reified T> toJson(t: T): String = format.encodeToString(t)

    public fun toJson(serializer: EmptyListSerializer, t: List<Nothing>): String =
        format.encodeToString(serializer, t)

    public fun <T> toJson(value: T, type: KType): String {
        val serializer = serializer(type)
        return format.encodeToString(serializer, value)
    }

    @Suppress("UNCHECKED_CAST")
    public fun <T> fromJson(json: String, type: KType): T {
        // The serializer is looked up at runtime from the KType, so the unchecked cast relies on
        // the caller's T matching type.
        val deserializer = serializer(type)
        return format.decodeFromString(deserializer, json) as T
    }

    @OptIn(ExperimentalSerializationApi::class)
    public inline fun <reified T> fromJson(`is`: InputStream): T = format.decodeFromStream(`is`)

}
