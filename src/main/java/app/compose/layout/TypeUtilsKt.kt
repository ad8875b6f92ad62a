/*
 * Gathers static helpers used by the layout code, plus an n2.g0_2 implementation whose two methods
 * both build platform Typefaces through createTypeface. The helpers include a coroutine completion
 * bridge, ASCII-only string tweaks and float formatting, and constraint wiring that writes
 * measurables into a LayoutState. They also walk c0_2 type arguments and x0_2 upper bounds
 * recursively, and provide a composable that remembers a measure-policy pair. The only state kept
 * between calls is what rememberConstraintMeasurePolicy stores in composition and what
 * assignLayoutReferences writes into the passed LayoutState.
 */
package app.compose.layout

import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.remember
import gg.e_2
import gg.f_2
import gg.h_2
import gg.i_2
import gg.x0_2
import ji.t_2
import ji.w1_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import n2.a0_2
import n2.v_2
import oi.z_2
import wh.c0_2
import wh.d0_2
import wh.g1_2
import wh.j0_2
import wh.j1_2
import wh.n1_2
import wh.p0_2
import wh.p1_2
import wh.q1_2
import wh.w_2
import wh.z0_2

class TypeUtilsKt : n2.g0_2 {

    constructor()

    /**
     * Calls d() on the storage manager once at construction; the manager is not stored.
     */
    constructor(storageManager: vh.l_2) {
        storageManager.d()
    }

    /**
     * Passing null as the family makes createTypeface start from Typeface.DEFAULT.
     */
    override fun a(fontStyle: Int, fontWeight: n2.a0_2): Typeface = createTypeface(null, fontWeight, fontStyle)
    override fun b(fontFamily: n2.c0_2, fontWeight: n2.a0_2, fontStyle: Int): Typeface = createTypeface(fontFamily.c, fontWeight, fontStyle)

    companion object {
        /**
         * Runs [block] directly and completes [outer] with its result, unless the block suspended.
         */
        @JvmStatic
        fun runSafely(
            outer: z_2,
            inner: z_2,
            block: (z_2, z_2) -> Any?,
        ): Any? {
            // A throwable from the block is wrapped in t_2 instead of escaping, so it passes
            // through outer.f0 like a normal result and is rethrown at the end.
            val result = try {
                block(inner, outer)
            } catch (t: Throwable) {
                t_2(false, t)
            }
            // The suspended marker is returned before outer.f0 is called, so outer is left
            // untouched in that case.
            if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            val state = outer.f0(result)
            // When f0 answers with w1_2.b, the caller also sees a suspension.
            if (state === w1_2.b) return COROUTINE_SUSPENDED
            if (state is t_2) throw state.a
            // Any state that is not an exception wrapper is unwrapped through w1_2.a and returned
            // as the value.
            return w1_2.a(state)
        }

        @JvmStatic
        fun String.toAsciiLowerCase(): String = buildString(length) {
            for (i in 0 until this@toAsciiLowerCase.length) {
                var c = this@toAsciiLowerCase[i]
                if (c in 'A'..'Z') c = c.lowercaseChar()
                append(c)
            }
        }

        @JvmStatic
        fun formatFloat(f: Float): String {
            if (f.isNaN()) return "NaN"
            if (f.isInfinite()) return if (f < 0.0f) "-Infinity" else "Infinity"
            // The precision is 1, so the multiplier is 10 and the value is rounded to one decimal:
            // 2.46f scales to 24.6, truncates to 24, rounds up to 25 and prints "2.5". -2.46f
            // truncates toward zero to -24 and prints "-2.4". Because toInt saturates, magnitudes
            // above about 2.1e8 clamp to the Int range.
            val precision = max(1, 0)
            val multiplier = 10.0f.pow(precision)
            val scaled = f * multiplier
            val truncated = scaled.toInt()
            val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / multiplier
            return if (precision > 0) rounded.toString() else rounded.toInt().toString()
        }

        /**
         * Links each measurable to its constraint reference and records tagged references in their groups.
         */
        @JvmStatic
        fun assignLayoutReferences(state: LayoutState, measurables: List<z1.h0_2>) {
            // The id is the parent data's a() when it is a z1.u_2 (as ConstrainedRef is), else the
            // ConstraintTag reference id, else AnonymousId(0). Ids unknown to the state are
            // skipped.
            for (index in measurables.indices) {
                val measurable = measurables[index]
                val id: Any = (measurable.m() as? z1.u_2)?.a()
                    ?: (measurable.m() as? ConstraintTag)?.getReferenceId()
                    ?: AnonymousId(0)
                val reference = state.constraints(id)
                if (reference != null) {
                    reference.K = measurable
                    reference.L?.X = measurable
                }
                // A group entry is added only for String ids that resolve in the state. The list
                // is an ArrayList, so calling this again appends the same id again.
                val groupId = (measurable.m() as? ConstraintTag)?.getGroupId()
                if (groupId != null && id is String) {
                    if (state.constraints(id) != null) {
                        state.groups.getOrPut(groupId) { ArrayList() }.add(id)
                    }
                }
            }
        }

        @JvmStatic
        fun String.capitalize(): String {
            // Only an ASCII lowercase first letter is raised: "abc" gives "Abc", while "élan" and
            // "" come back unchanged.
            if (isEmpty()) return this
            val c0 = this[0]
            return if (c0 in 'a'..'z') "${c0.uppercaseChar()}${substring(1)}" else this
        }

        @JvmStatic
        fun checkNotNullElements(count: Int, arguments: Array<Any?>) {
            // Only the first count entries are checked. A count larger than the array throws an
            // index error before any null is found.
            for (index in 0 until count) {
                if (arguments[index] == null)
                    throw NullPointerException(com.facebook.appevents.n_2.f(20, index, "at index "))
            }
        }

        @JvmStatic
        fun containsTypeParameter(
            type: c0_2,
            parameter: z0_2,
            visited: Set<x0_2>?,
        ): Boolean {
            // Arguments are skipped when a() is true or when their matching class parameter is in
            // visited. visited is never extended here, so it only prunes what the caller supplies.
            if (type.G0() == parameter)
                return true

            // When the classifier is not an i_2, this is null, getOrNull yields null, and the
            // visited filter never applies.
            val classParameters = (type.G0().d() as? i_2)?.m()
            return type.E0().withIndex().any { (index, argument) ->
                val typeParameter = classParameters?.getOrNull(index)
                !(typeParameter != null && visited != null && typeParameter in visited || argument.a())
                        && containsTypeParameter(argument.type, parameter, visited)
            }
        }

        @JvmStatic
        fun createTypeface(familyName: String?, weight: a0_2, style: Int): Typeface {
            // Typeface.DEFAULT is returned only for v_2.a(style, 0), weight a0_2.f and no family.
            // Otherwise the family is resolved by name and passed to Typeface.create(family,
            // weight, italic), with v_2.a(style, 1) as the italic flag.
            return if (v_2.a(style, 0) && weight == a0_2.f && (familyName == null || familyName.isEmpty()))
                Typeface.DEFAULT
            else Typeface.create(
                familyName?.let { Typeface.create(it, Typeface.NORMAL) } ?: Typeface.DEFAULT,
                weight.a,
                v_2.a(style, 1)
            )
        }

        @JvmStatic
        fun createProjection(type: c0_2, projectionKind: q1_2, typeParameter: x0_2?): g1_2 {
            // When the parameter's u() already equals the requested kind, the projection becomes
            // INVARIANT. A null parameter keeps projectionKind as given.
            return g1_2(type, typeParameter?.u().takeIf { it == projectionKind }?.let { q1_2.INVARIANT } ?: projectionKind)
        }

        @JvmStatic
        fun collectTypeParameters(
            type: c0_2,
            baseType: j0_2,
            result: LinkedHashSet<h_2>,
            visited: Set<x0_2>?,
        ) {
            // A type-parameter classifier is added unless its constructor matches baseType's, in
            // which case its upper bounds are walked instead. The LinkedHashSet keeps discovery
            // order, and the !in result check stops revisits.
            when (val declaration = type.G0().d()) {
                is x0_2 -> {
                    if (type.G0() != baseType.G0()) result.add(declaration)
                    else declaration.upperBounds.forEach { collectTypeParameters(it, baseType, result, visited) }
                }

                else -> {
                    val classifiers = (declaration as? i_2)?.m()
                    type.E0().forEachIndexed { index, argument ->
                        val typeParameter = classifiers?.getOrNull(index)
                        if ((typeParameter == null || visited == null || typeParameter !in visited)
                            && !argument.a()
                            && argument.type.G0().d() !in result
                            && argument.type.G0() != baseType.G0()
                        ) collectTypeParameters(argument.type, baseType, result, visited)
                    }
                }
            }
        }

        @JvmStatic
        @Suppress("NOTHING_TO_INLINE")
        inline fun c0_2.getBuiltIns(): dg.j_2 = this.G0().i()

        @JvmStatic
        inline fun IntArray.minDimension(): Int = min(this[2] - this[0], this[3] - this[1])

        @JvmStatic
        fun x0_2.firstClassUpperBound(): c0_2 {
            val bounds = upperBounds.takeIf { it.isNotEmpty() } ?: upperBounds
            // Picks the first bound whose classifier is an e_2 that is neither an interface nor an
            // annotation class, else the first bound; first() throws when there are no bounds.
            return bounds.find {
                val classifier = it.G0().d() as? e_2
                classifier != null && classifier.kind != f_2.INTERFACE && classifier.kind != f_2.ANNOTATION_CLASS
            } ?: bounds.first()
        }

        @JvmStatic
        fun x0_2.hasRecursiveBound(
            excludedType: z0_2? = null,
            visited: Set<x0_2>? = null,
        ): Boolean = upperBounds
            .takeIf { it.isNotEmpty() }
            ?.any { containsTypeParameter(it, l().G0(), visited) && (excludedType == null || it.G0() == excludedType) }
            ?: false

        @JvmStatic
        fun b2.d0_2.shouldSkipLayout(): Boolean {
            // True only when c is set and either w() or its c is null, or z.b holds.
            return c != null && (w()?.c == null || z.b)
        }

        @JvmStatic
        @Suppress("NOTHING_TO_INLINE")
        inline fun c0_2.isSubtypeOf(superType: c0_2): Boolean = xh.d_2.a.d(this, superType)

        @JvmStatic
        fun isAsciiUpperAt(index: Int, s: String): Boolean {
            // An index outside the string throws rather than returning false.
            val c = s[index]
            return c in 'A'..'Z'
        }

        @JvmStatic
        @Suppress("NOTHING_TO_INLINE")
        inline fun c0_2.makeNullable2(): p1_2 = n1_2.h(this, true)

        @JvmStatic
        @Suppress("NOTHING_TO_INLINE")
        inline fun createIntState(value: Int) = ParcelableSnapshotMutableIntState(value)

        @JvmStatic
        @Composable
        fun rememberConstraintMeasurePolicy(
            scope: LayoutScope,
            remeasureRequesterState: q0.q1_2<*>,
            measurer: Measurer,
        ): Pair<ResultState, ChanceScreens> {
            // Both remember calls ignore later arguments. The controller has no key, and the pair
            // uses a constant key, so it keeps the first measurer and requester state. Both halves
            // share one controller.
            val observeScope = remember { DeferredMainThreadController(scope) }
            return remember(257) {
                Pair(
                    ResultState(measurer, observeScope, remeasureRequesterState),
                    ChanceScreens(0, remeasureRequesterState, observeScope)
                )
            }
        }

        @JvmStatic
        fun replaceAnnotations(type: c0_2, annotations: hg.g_2): c0_2 {
            return when {
                // When either annotation set is non-empty, the type is rebuilt through J0().M0,
                // even if the new set is empty.
                type.annotations.isEmpty() && annotations.isEmpty() -> type
                else -> type.J0().M0(AnonymousId.withAnnotations(type.F0(), annotations))
            }
        }

        @JvmStatic
        fun c0_2.approximateFlexibleType(): p1_2 {
            // A w_2 has both its b and c ends rewritten and recombined through d0_2.c. A j0_2 is
            // rewritten directly, and any other kind throws. The result is finished by a_2.p
            // together with the unwrapped type.
            val unwrapped = J0()
            val result: p1_2 = when (unwrapped) {
                is w_2 -> d0_2.c(
                    unwrapped.b.starProjectArguments(),
                    unwrapped.c.starProjectArguments()
                )

                is j0_2 -> unwrapped.starProjectArguments()

                else -> throw NoWhenBranchMatchedException()
            }
            return com.google.firebase.perf.util.a_2.p(result, unwrapped)
        }

        // Each parameter becomes a p0_2 argument, but only when the constructor has parameters and
        // d() is non-null; otherwise the same instance is returned.
        private fun j0_2.starProjectArguments(): j0_2 =
            if (G0().parameters.isNotEmpty() && G0().d() != null) j1_2.d(
                this,
                G0().parameters.map { p0_2(it) }, null, 2
            ) else this

        @JvmStatic
        fun sg.f_2.createAnnotationResolver(annotationsOwner: wg.d_2): sg.d_2 =
            sg.d_2(this, annotationsOwner, false)

        @JvmStatic
        fun c0_2.asTypeProjection(): g1_2 = g1_2(this)

        @JvmStatic
        fun defaultScale(): u2.c_2 = u2.c_2(1.0f, 1.0f)
    }
}
