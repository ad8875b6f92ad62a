/*
 * Runs one of three single-argument callbacks, chosen by an integer kind, and casts both target
 * and arg to the types that kind expects. Kind 0 records into a boolean state whether a float is
 * below 1. Kind 1 fills a descriptor builder for a polymorphic serializer. Any other kind turns a
 * driving route into a practice-routes screen and passes it on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding2

import androidx.compose.runtime.MutableState
import app.drivingroute.model.DrivingRoute
import com.lorvavia.app.ui.screen.navigation.Screen
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/** Shared body of several single-argument callbacks; [kind] selects which one runs. */
class DispatchLambda(private val target: Any, private val kind: Int) : (Any?) -> Unit {

    @OptIn(InternalSerializationApi::class)
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<Boolean>).value = (arg as Float) < 1.0f
            }
            1 -> {
                val builder = arg as ClassSerialDescriptorBuilder
                val serializer = target as PolymorphicSerializer<*>
                // Elements are added in order: the type name as a string, then the value as a
                // contextual descriptor named after the base class's simple name.
                builder.element("type", String.serializer().descriptor)
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL
                    )
                )
                builder.annotations = serializer._annotations
            }
            else -> {
                val routeEntity = arg as DrivingRoute
                // The screen is built from the route's start name, state abbreviation and group
                // number.
                val routes = Screen.DMVPracticeRoutes(
                    routeEntity.start.name,
                    routeEntity.stateAbbr,
                    routeEntity.groupNumber
                )
                @Suppress("UNCHECKED_CAST")
                (target as (Screen.DMVPracticeRoutes) -> Unit).invoke(routes)
            }
        }
    }
}
