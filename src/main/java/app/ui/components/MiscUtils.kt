/*
 * Combines a small instance side with many unrelated static helpers. An instance reports elapsed
 * realtime, turns a profile JSON object into a Profile passed on to com.facebook.h_2, and in zza
 * picks one of several zz calls by kind. The companion caches an animatable in a composition,
 * handles type descriptors (erasure, star projections, structural equality), re-dispatches a
 * coroutine continuation, splits text on $ delimiters into plain and marked segments, and wraps
 * colour and modifier calls. Several helpers recurse into each other: jvmErasure with
 * classifierErasure, and typesEqual with simpleTypesEqual.
 */
package app.ui.components

import android.content.Context
import android.graphics.Matrix
import android.net.Uri
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import androidx.compose.ui.platform.LocalContext
import com.facebook.Profile
import com.google.android.gms.internal.measurement.zzng
import com.google.android.gms.internal.measurement.zznm
import com.google.android.gms.internal.measurement.zzod
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.internal.measurement.zzpn
import org.json.JSONObject

class MiscUtils(@JvmField val kind: Int) : com.google.android.gms.common.api.internal.r_2, da.a_2, db.e0_2 {

    /**
     * Milliseconds since boot, counting deep sleep, so changing the wall clock does not move it.
     */
    override fun a(): Long {
        return SystemClock.elapsedRealtime()
    }

    /**
     * A null object only logs a warning and returns. Otherwise the id, name fields, link and
     * profile_picture feed the Profile constructor, and the profile is passed with true to
     * h_2.d.a().a. The explicit null fallback for profile_picture gives a null picture Uri instead
     * of a parsed one.
     */
    fun handleMeResponse(jsonObject: JSONObject?) {
        val id = jsonObject?.optString("id")
        if (jsonObject == null || id == null) {
            Log.w("Profile", "No user ID returned on Me request")
            return
        }
        val link = jsonObject.optString("link")
        val picture = jsonObject.optString("profile_picture", null)
        val profile = Profile(
            id,
            jsonObject.optString("first_name"),
            jsonObject.optString("middle_name"),
            jsonObject.optString("last_name"),
            jsonObject.optString("name"),
            if (link != null) Uri.parse(link) else null,
            if (picture != null) Uri.parse(picture) else null,
        )
        com.facebook.h_2.d.a().a(profile, true)
    }

    /**
     * Kinds 3 to 9 each have their own call. Every other value, including 0, 1 and 2, falls to
     * zzng.zzan(). Kinds 5, 7 and the default convert their result with toInt, and the rest return
     * theirs unchanged.
     */
    override fun zza(): Any? {
        return when (kind) {
            3 -> zzpn.zzf()
            4 -> zzod.zzb()
            5 -> zzng.zzam().toInt()
            6 -> zznm.zzd()
            7 -> zzng.zzl().toInt()
            8 -> zzng.zzf()
            9 -> zzpc.zza()
            else -> zzng.zzan().toInt()
        }
    }

    companion object {

        /**
         * Returns an i6.b_2 kept in the composer's slots and starts its driver block, keyed on
         * composition, speed and iteration count. Bit 0x40 of defaultMask forces one iteration:
         * mask 0x40 with iterations 5 gives 1. A count of zero or less throws
         * IllegalArgumentException. Each composer.u call is matched by a later composer.J, five
         * pairs in all.
         */
        @JvmStatic
        fun rememberLottieAnimatable(
            composition: com.airbnb.lottie.i_2?,
            iterations: Int,
            composer: q0.k_2,
            defaultMask: Int,
        ): i6.b_2 {
            var iterationCount = iterations
            composer.u(683659508)
            if ((defaultMask and 0x40) != 0) {
                iterationCount = 1
            }
            val cancellationBehavior = i6.m_2.Immediately
            if (iterationCount <= 0) {
                val message = androidx.fragment.app.m_2.a(iterationCount, "Iterations must be a positive number (", ").")
                throw IllegalArgumentException(message.toString())
            }
            if (1.0f.isInfinite() || 1.0f.isNaN()) {
                val message = StringBuilder("Speed must be a finite number. It is ").append(1.0f).append(".").toString()
                throw IllegalArgumentException(message)
            }
            composer.u(2024497114)
            composer.u(-610207850)
            // A new i6.f_2 is built and handed to composer.o only when composer.v() returns the
            // q0.k_2.a_2.a marker. Otherwise the object from v() is cast and returned. The
            // wasPlaying state below follows the same pattern.
            var cachedAnimatable = composer.v()
            val empty = q0.k_2.a_2.a
            if (cachedAnimatable === empty) {
                cachedAnimatable = i6.f_2()
                composer.o(cachedAnimatable)
            }
            val animatable = cachedAnimatable as i6.b_2
            composer.J()
            composer.J()
            composer.u(-180606964)
            var cachedState = composer.v()
            if (cachedState === empty) {
                cachedState = q0.v_2.g(true, q0.r3_2.b)
                composer.o(cachedState)
            }
            val wasPlaying = cachedState as q0.q1_2
            composer.J()
            composer.u(-180606834)
            val keys = arrayOfNulls<Any>(5)
            keys[0] = composition
            val context = composer.E(LocalContext) as Context
            // Reading this field initialises s6.j_2
            val utilsMatrix: Matrix = s6.j_2.a
            // Divides by the system animator_duration_scale, which defaults to 1.0 when unset. A
            // scale of 2.0 gives speed 0.5, and 0.5 gives 2.0.
            val speed = 1.0f / Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
            composer.J()
            keys[1] = true
            keys[2] = null
            keys[3] = speed
            keys[4] = iterationCount
            q0.u0_2.f(
                keys,
                i6.a_2(true, true, animatable, composition, iterationCount, false, speed, null, cancellationBehavior, false, wasPlaying, null),
                composer,
            )
            composer.J()
            return animatable
        }

        /**
         * Builds a substitutor from the parameter constructors through wh.q0_2 and wh.l1_2.e and
         * applies it to the first upper bound with OUT_VARIANCE. A null result falls back to
         * typeSource.n(). An empty upperBounds throws NoSuchElementException.
         */
        @JvmStatic
        fun starProjectionTypeFromParameters(
            typeConstructors: ArrayList<wh.z0_2>,
            upperBounds: List<wh.c0_2>,
            typeSource: dg.j_2,
        ): wh.c0_2 {
            val substituted = wh.l1_2.e(wh.q0_2(typeConstructors)).j(upperBounds.first(), wh.q1_2.OUT_VARIANCE)
            return substituted ?: typeSource.n()
        }

        /**
         * Success returns previous unchanged. A throw when there is no previous, or when previous
         * already has that throwable as its cause, returns a new oi.h0_2 that names the element
         * and wraps it. Any other throw passes previous and the throwable to i1_2.g and returns
         * previous.
         */
        @JvmStatic
        fun <E> callUndeliveredElementHandler(
            handler: (E) -> Unit,
            element: E,
            previous: oi.h0_2?,
        ): oi.h0_2? {
            try {
                handler(element)
            } catch (e: Throwable) {
                if (previous == null || previous.cause === e) {
                    return oi.h0_2("Exception in undelivered element handler for $element", e)
                }
                androidx.compose.foundation.lazy.layout.i1_2.g(previous, e)
            }
            return previous
        }

        @JvmStatic
        fun clipWithShape(modifier: c1.h_2, shape: j1.x0_2): c1.h_2 {
            return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, shape, true, 0, 124927)
        }

        @JvmStatic
        fun clipToBounds(modifier: c1.h_2): c1.h_2 {
            return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, null, true, 0, 126975)
        }

        /**
         * Identity is checked first, so two nulls are equal. Otherwise the result is true only if
         * first is non-null and equals says so.
         */
        @JvmStatic
        fun objectsEqual(first: Any?, second: Any?): Boolean {
            return first === second || first != null && first == second
        }

        @JvmStatic
        fun valuesEqual(first: Int, second: Int): Boolean {
            return first == second
        }

        /**
         * A class classifier is its own erasure. A type parameter (xf.q_2) erases through
         * jvmErasure of a representative upper bound, which calls back here; with no bounds at all
         * the result is Any's class. Any other classifier throws ag.t0_2.
         */
        @JvmStatic
        fun classifierErasure(classifier: xf.e_2): xf.d_2<*> {
            if (classifier is xf.d_2<*>) {
                return classifier
            }
            if (classifier !is xf.q_2) {
                throw ag.t0_2("Cannot calculate JVM erasure for type: $classifier")
            }
            val upperBounds: List<xf.p_2> = classifier.upperBounds
            // Prefer the first bound that is a real class rather than an interface or annotation
            val representative = upperBounds.firstOrNull { bound ->
                val descriptor = (bound as ag.p0_2).a_5.G0().d()
                // A descriptor that is not gg.e_2 rejects the bound. Example: for bounds
                // Comparable and Number, the interface is skipped and Number is chosen. When every
                // bound is an interface, the first bound is used.
                val classDescriptor = descriptor as? gg.e_2
                classDescriptor != null &&
                    classDescriptor.kind != gg.f_2.INTERFACE &&
                    classDescriptor.kind != gg.f_2.ANNOTATION_CLASS
            } ?: upperBounds.firstOrNull()
            return if (representative != null) jvmErasure(representative) else kotlin.jvm.internal.i0_2.a.b(Any::class.java)
        }

        /**
         * A null classifier from b() throws. Otherwise erasure recurses through parameter bounds,
         * so T : U with U : Number resolves to Number.
         */
        @JvmStatic
        fun jvmErasure(type: xf.p_2): xf.d_2<*> {
            val classifier = type.b() ?: throw ag.t0_2("Cannot calculate JVM erasure for type: $type")
            return classifierErasure(classifier)
        }

        /**
         * Climbs containers through d_5() and returns the gg.h_2 whose own container is a gg.f0_2.
         * It returns null when there is no container, when the declaration is itself a gg.f0_2, or
         * when the container found is not a gg.h_2. Example: a function in class B, nested in A
         * under a gg.f0_2, recurses to B, then returns A.
         */
        @JvmStatic
        fun topLevelClassifier(declaration: gg.k_2): gg.h_2? {
            val container = declaration.d_5()
            var result: gg.h_2? = null
            if (container != null && declaration !is gg.f0_2) {
                if (container.d_5() !is gg.f0_2) {
                    result = topLevelClassifier(container)
                } else if (container is gg.h_2) {
                    result = container
                }
            }
            return result
        }

        /**
         * More than 3 markers go to multiMarker and 2 or 3 to doubleMarker, both with the parity
         * flag. Exactly 1 goes to singleMarker with true, and 0 emits nothing. Example: 4 markers
         * call multiMarker(text, false), and 3 call doubleMarker(text, true).
         */
        @JvmStatic
        fun emitSegment(
            text: String,
            markerCount: Int,
            singleMarker: SingleMarkerAction,
            doubleMarker: DoubleMarkerAction,
            multiMarker: MultiMarkerAction,
        ) {
            val isOdd = markerCount % 2 != 0
            if (markerCount > 3) {
                multiMarker.invoke(text, isOdd)
            } else if (markerCount > 1) {
                doubleMarker.invoke(text, isOdd)
            } else if (isOdd) {
                singleMarker.invoke(text, true)
            }
        }

        /**
         * Leaves color unchanged when alpha is NaN or at least 1. Otherwise it passes
         * j1.x_2.d(color) times alpha to j1.x_2.b, so alpha 0.5 passes half.
         */
        @JvmStatic
        fun multiplyAlpha(color: Long, alpha: Float): Long {
            return if (!alpha.isNaN() && !(alpha >= 1.0f)) j1.x_2.b(color, j1.x_2.d(color) * alpha) else color
        }

        /**
         * SectionTransformer is built with builder and transform and receives each segment with
         * its marked flag. Empty text throws UnsupportedOperationException from splitByDelimiters.
         */
        @JvmStatic
        fun transformMarkedSections(text: String, transform: (Any?) -> Any?): String {
            val builder = StringBuilder()
            splitByDelimiters(text, "$", "$", SectionTransformer(builder, transform))
            return builder.toString()
        }

        /**
         * A gg.e_2 found in the scope of module.e0(parent).k() is returned directly. Otherwise the
         * parent is resolved recursively as a class, and the short name is looked up in its M()
         * scope, so for a.b.C.D it finds D inside C. When fqName.d() holds, or a lookup fails, the
         * result is null.
         */
        @JvmStatic
        fun resolveClassByFqName(module: jg.d0_2, fqName: fh.c_2, lookupLocation: og.d_2): gg.e_2? {
            if (fqName.d()) {
                return null
            }
            val parent = fqName.e()
            val memberScope: ph.i_2 = module.e0(parent).k()
            val shortName = fqName.f()
            val classifier = (memberScope as ph.a_2).g(shortName, lookupLocation)
            val classDescriptor = classifier as? gg.e_2
            if (classDescriptor != null) {
                return classDescriptor
            }
            // Not found at package level: look it up as a nested class of the parent
            val outerClass = resolveClassByFqName(module, fqName.e(), lookupLocation)
            val nestedScope = outerClass?.M()
            val nested = if (nestedScope != null) nestedScope.g(fqName.f(), lookupLocation) else null
            return nested as? gg.e_2
        }

        /**
         * Sends consumer (text, marked) pairs: text between an opening and a closing delimiter
         * goes out with true, and everything else with false. Each character is compared as a
         * one-character string, so only single-character delimiters can match. Plain text before a
         * section is flushed only when the next plain character arrives, which keeps the pairs in
         * source order. Example: a$b$c yields (a, false), (b, true), (c, false). Empty input
         * throws before the consumer is called.
         */
        @JvmStatic
        fun splitByDelimiters(
            text: String,
            openDelimiter: String,
            closeDelimiter: String,
            consumer: (Any?, Any?) -> Any?,
        ) {
            val characters = text.map { it.toString() }
            val iterator = characters.iterator()
            if (!iterator.hasNext()) {
                throw UnsupportedOperationException("Empty collection can't be reduced.")
            }
            var markedText = ""
            var plainText = ""
            var pendingDelimiters = ""
            // Only continue@outer loops back, restarting the inner loop with insideMarker false
            // while keeping the iterator and markedText. This is how a closing delimiter ends a
            // section.
            outer@ while (true) {
                var insideMarker = false
                while (iterator.hasNext()) {
                    val character = iterator.next()
                    if (character != openDelimiter && character != closeDelimiter) {
                        if (insideMarker) {
                            markedText = a3.l_2.f(markedText, character)
                            continue
                        }
                        if (pendingDelimiters.length > 0) {
                            if (plainText.length > 0) {
                                consumer(plainText, false)
                                plainText = ""
                            }
                            consumer(markedText, true)
                            pendingDelimiters = ""
                        }
                        plainText = a3.l_2.f(plainText, character)
                    } else {
                        // A delimiter after marked text closes the section and is not stored. An
                        // opening delimiter, or one right after another, is collected in
                        // pendingDelimiters.
                        if (markedText.length > 0) {
                            continue@outer
                        }
                        pendingDelimiters = a3.l_2.f(pendingDelimiters, character)
                        insideMarker = true
                    }
                    markedText = ""
                }
                if (plainText.length > 0) {
                    consumer(plainText, false)
                }
                // At the end of input, a closed section still held goes out as marked. An unclosed
                // section goes out as plain text with its opening delimiters restored, so a$b
                // yields (a, false) then ($b, false).
                if (!insideMarker) {
                    if (markedText.length > 0) {
                        consumer(markedText, true)
                    }
                } else {
                    val remainder = a3.l_2.f(pendingDelimiters, markedText)
                    if (remainder.length > 0) {
                        consumer(remainder, false)
                    }
                }
                return
            }
        }

        /**
         * Collects g() of every type parameter of the owner, a gg.i_2 through g().parameters or a
         * gg.u_2 through typeParameters. It then builds the result from typeParameter's upper
         * bounds, with mh.c_2.e(typeParameter) as the fallback. Any other owner throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun starProjectionType(typeParameter: gg.x0_2): wh.c0_2 {
            val container = typeParameter.d_5()
            val result: wh.c0_2
            if (container is gg.i_2) {
                val parameters = container.g().parameters
                val typeConstructors = ArrayList<wh.z0_2>(parameters.size)
                for (parameter in parameters) {
                    typeConstructors.add(parameter.g())
                }
                val upperBounds = typeParameter.upperBounds
                result = starProjectionTypeFromParameters(typeConstructors, upperBounds, mh.c_2.e(typeParameter))
            } else {
                if (container !is gg.u_2) {
                    throw IllegalArgumentException("Unsupported descriptor type to build star projection type based on type parameters of it")
                }
                val parameters = container.typeParameters
                val typeConstructors = ArrayList<wh.z0_2>(parameters.size)
                for (parameter in parameters) {
                    typeConstructors.add(parameter.g())
                }
                val upperBounds = typeParameter.upperBounds
                result = starProjectionTypeFromParameters(typeConstructors, upperBounds, mh.c_2.e(typeParameter))
            }
            return result
        }

        /**
         * Gate checks come first: q and z must match, N must be null for both or neither, and n
         * must accept both C values. If v then holds, the types are equal. Otherwise, at each
         * index below q, A must agree, and where A is false, b must agree and the F values must
         * pass typesEqual.
         */
        @JvmStatic
        fun simpleTypesEqual(context: xh.b_2, first: zh.h_2, second: zh.h_2): Boolean {
            if (context.q(first) == context.q(second) &&
                context.z(first) == context.z(second) &&
                (context.N(first) == null) == (context.N(second) == null) &&
                context.n(context.C(first), context.C(second))
            ) {
                if (context.v(first, second)) {
                    return true
                }
                val argumentCount = context.q(first)
                for (index in 0 until argumentCount) {
                    val firstArgument = context.m(first, index)
                    val secondArgument = context.m(second, index)
                    if (context.A(firstArgument) != context.A(secondArgument)) {
                        return false
                    }
                    if (!context.A(firstArgument)) {
                        if (context.b(firstArgument) != context.b(secondArgument)) {
                            return false
                        }
                        if (!typesEqual(context, context.F(firstArgument), context.F(secondArgument))) {
                            return false
                        }
                    }
                }
                return true
            }
            return false
        }

        /**
         * Identity returns true. If p gives a form for both, those are compared. If b0 gives one
         * for both, the H pair and the w pair must both match. Any other combination returns
         * false.
         */
        @JvmStatic
        fun typesEqual(context: xh.b_2, first: zh.g_2, second: zh.g_2): Boolean {
            if (first === second) {
                return true
            }
            val firstSimple = context.p(first)
            val secondSimple = context.p(second)
            if (firstSimple != null && secondSimple != null) {
                return simpleTypesEqual(context, firstSimple, secondSimple)
            }
            val firstFlexible = context.b0(first)
            val secondFlexible = context.b0(second)
            if (firstFlexible != null && secondFlexible != null) {
                return simpleTypesEqual(context, context.H(firstFlexible), context.H(secondFlexible)) &&
                    simpleTypesEqual(context, context.w(firstFlexible), context.w(secondFlexible))
            }
            return false
        }

        // Converts a long holding an unsigned 64-bit value to double
        @JvmStatic
        fun unsignedToDouble(value: Long): Double {
            // The top 53 bits convert exactly and multiplying by 2048 stays exact, so rounding
            // happens only once, when the low 11 bits are added. Example: -1L gives about
            // 1.8446744073709552E19, not -1.0.
            return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
        }

        /**
         * Returns COROUTINE_SUSPENDED or Unit. A continuation that is not an oi.i_2 returns Unit
         * straight away. Before each hand-off to the dispatcher or the event loop, f is set to
         * Unit and c to 1. When o0 accepts the context, n0 takes it and the caller suspends.
         */
        @JvmStatic
        fun yieldCoroutine(continuation: jf.c_2): Any? {
            val context: hf.f_2 = continuation.context
            ji.f_2.d(context)
            val intercepted: hf.d_2 = pb.b_2.p(continuation)
            val dispatched = intercepted as? oi.i_2
            val result: Any?
            if (dispatched == null) {
                result = Unit
            } else {
                val dispatcher: ji.b0_2 = dispatched.d
                if (dispatcher.o0(context)) {
                    dispatched.f = Unit
                    dispatched.c = 1
                    dispatcher.n0(context, dispatched)
                    result = if_.a_2.COROUTINE_SUSPENDED
                } else {
                    // Here n0 is called with a ji.s2_2 added to the context, and its a flag
                    // afterwards picks the path. When a is false the caller suspends. When a is
                    // true, a null or empty event-loop queue gives Unit.
                    val yieldContext = ji.s2_2()
                    val yieldingContext: hf.f_2 = context.plus(yieldContext)
                    dispatched.f = Unit
                    dispatched.c = 1
                    dispatcher.n0(yieldingContext, dispatched)
                    if (yieldContext.a) {
                        val eventLoop: ji.b1_2 = ji.k2_2.a()
                        val queue = eventLoop.d
                        if (queue != null && !queue.isEmpty()) {
                            // When s0 holds, q0 queues the continuation and the caller suspends.
                            // Otherwise it runs here between r0(true) and p0(true), looping on u0
                            // until it returns false.
                            if (eventLoop.s0()) {
                                dispatched.f = Unit
                                dispatched.c = 1
                                eventLoop.q0(dispatched)
                                result = if_.a_2.COROUTINE_SUSPENDED
                            } else {
                                eventLoop.r0(true)
                                try {
                                    dispatched.run()
                                    while (eventLoop.u0()) {
                                    }
                                } catch (e: Throwable) {
                                    // A throw from the run goes to dispatched.f(e, null). If f
                                    // itself throws, p0(true) still runs before that throwable
                                    // propagates.
                                    try {
                                        dispatched.f(e, null)
                                    } catch (fatal: Throwable) {
                                        eventLoop.p0(true)
                                        throw fatal
                                    }
                                }
                                eventLoop.p0(true)
                                result = Unit
                            }
                        } else {
                            result = Unit
                        }
                    } else {
                        result = if_.a_2.COROUTINE_SUSPENDED
                    }
                }
            }
            if (result === if_.a_2.COROUTINE_SUSPENDED) {
                return result
            }
            return Unit
        }
    }
}
