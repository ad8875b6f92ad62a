/*
 * Wraps a target object and a kind code in a no-argument function. Invoke casts the target
 * according to the kind and returns a value, so each kind must be paired with the matching target
 * type or the cast throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.components

import android.content.Context
import androidx.compose.runtime.State
import com.lorvavia.app.ui.screen.navigation.openWebLink
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

class ActionDispatcher(private val target: Any, private val kind: Int) : Function0<Any?> {
    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any? = when (kind) {
        // Kind 0 clamps the provider's value into the range 0 to 1, so 1.4 becomes 1.0 and -0.2
        // becomes 0.0.
        0 -> (target as Function0<Float>)().coerceIn(0f, 1f)
        1 -> (target as State<*>).value as Float
        2 -> {
            openWebLink(target as Context, "https://legal.example/terms/")
            Unit
        }
        else -> (target as PluginGeneratedSerialDescriptor).generatedSerializer?.childSerializers()
            ?: EMPTY_SERIALIZER_ARRAY
    }
}
