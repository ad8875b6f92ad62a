/*
 * Extensions over JsonWrapper: the text null decodes to null, and any value equal to an empty list
 * is encoded through EmptyListSerializer as [].
 */
@file:JvmName("JsonWrapperKt")

package com.lorvavia.app.utils

inline fun <reified T> String.fromJson(): T? =
    if (contentEquals("null")) null else JsonWrapper().fromJson<T>(this)

inline fun <reified T> T.toJson(): String {
    return when (this) {
        emptyList<Nothing>() -> JsonWrapper().toJson(EmptyListSerializer, this as List<Nothing>)
        else -> JsonWrapper().toJson(this)
    }
}
