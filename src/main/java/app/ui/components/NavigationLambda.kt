/*
 * Callable whose kind picks its result: Unit, onboarding navigation options, or a serializer for a
 * class argument. The serializer can be null when none exists.
 */
package app.ui.components

import com.lorvavia.app.ui.screen.navigation.onboardingNavOptions
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass

@OptIn(InternalSerializationApi::class)
class NavigationLambda(private val kind: Int) : Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? {
        return when (kind) {
            0 -> Unit
            1 -> onboardingNavOptions(p1 as androidx.navigation.n_2)

            else -> {
                // Interfaces without a serializer fall back to a polymorphic one
                val kClass = p1 as KClass<Any>
                // A non-interface class with no serializer yields null.
                kClass.serializerOrNull()
                    ?: if (kClass.java.isInterface) PolymorphicSerializer(kClass) else null
            }
        }
    }
}
