package com.lorvavia.app.utils

import com.squareup.moshi.internal.Util
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Subclass directly with a concrete type argument; otherwise the cast throws ClassCastException.
 */
abstract class TypeToken<T> {
    // Resolves T from the generic superclass of the anonymous subclass
    val type: Type
        get() = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0].run {
            Util.canonicalize(this)
        }
}
