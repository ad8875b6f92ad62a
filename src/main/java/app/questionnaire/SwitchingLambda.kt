/*
 * Implements a one-argument function whose branch is fixed by caseIndex at construction. Each call
 * casts captured and the argument to the types that branch expects, so a mismatched pair throws
 * ClassCastException. Branches 0 to 7 read, render or apply values taken from their captured
 * object. Any other caseIndex restores navigation state saved in a Bundle into the object obtained
 * from the captured Context.
 */
package app.questionnaire

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavBackStackEntryState

class SwitchingLambda(
    val captured: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (caseIndex) {
                0 -> {
                    val list: List<*> = captured as List<*>
                    // The element is read and dropped, and the branch returns null; an index
                    // outside 0 until list.size throws IndexOutOfBoundsException.
                    val index: Int = (p1 as Number).toInt()
                    list[index]
                    null
                }
                1 -> {
                    val projection = p1 as wh.e1_2
                    val renderer = captured as hh.d_2
                    // A true a() yields "*"; otherwise the type is rendered by Y and prefixed with
                    // c() and a space, unless c() is INVARIANT.
                    if (projection.a()) {
                        "*"
                    } else {
                        val type: wh.c0_2 = projection.type
                        val renderedType: String = renderer.Y(type)
                        if (projection.c() == wh.q1_2.INVARIANT) {
                            renderedType
                        } else {
                            "${projection.c()} $renderedType"
                        }
                    }
                }
                2 -> {
                    val range = p1 as wf.d_2
                    val text = captured as String
                    // Delegates the captured text and the range to k0 and returns its result.
                    hi.n_2.k0(text, range)
                }
                3 -> {
                    val drawScope = p1 as l1.d_2
                    val layer = captured as m1.c_2
                    val clip = layer.l
                    // The bracketed path runs only when n and v are both true and l is non-null;
                    // otherwise the block runs without c(clip, 1).
                    if (layer.n && layer.v && clip != null) {
                        val drawBlock = layer.d
                        val drawParams = drawScope.W0()
                        // The finally block passes this Long back to j() and calls i() to close
                        // the m() call, so both run even if the block throws.
                        val savedState: Long = drawParams.e()
                        drawParams.a().m()
                        try {
                            drawParams.a.c(clip, 1)
                            @Suppress("UNCHECKED_CAST")
                            val block = drawBlock as (l1.d_2) -> Unit
                            block.invoke(drawScope)
                        } finally {
                            drawParams.a().i()
                            drawParams.j(savedState)
                        }
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        val block = layer.d as (l1.d_2) -> Unit
                        block.invoke(drawScope)
                    }
                }
                4 -> {
                    val layerScope = p1 as j1.i0_2
                    val fraction: Float = ((captured as w.d_2<*, *>).d() as Number).toFloat()
                    val numerator: Float = n0.b2_2.d(layerScope, fraction)
                    val denominator: Float = n0.b2_2.e(layerScope, fraction)
                    // A zero denominator gives 1.0f instead of a float division by zero; for
                    // example, 3.0f over 2.0f gives 1.5f.
                    layerScope.i(if (denominator != 0.0f) numerator / denominator else 1.0f)
                    layerScope.j0(n0.b2_2.c)
                }
                5 -> {
                    val receiver = p1 as h2.a0_2
                    @Suppress("UNCHECKED_CAST")
                    val current: Float = ((captured as () -> Any?)() as Number).toFloat()
                    val rangeInfo = h2.h_2(current, wf.a_2(0.0f, 1.0f))
                    val key = h2.t_2.c_4
                    receiver.c(key, rangeInfo)
                }
                6 -> {
                    val typeParameter = p1 as wg.x_2
                    val resolver = captured as sg.g_2
                    // A type parameter absent from d yields null; otherwise its stored position is
                    // offset by c, so c 2 and index 1 give 3.
                    val index: Int? = resolver.d[typeParameter] as Int?
                    if (index != null) {
                        val context = resolver.a
                        val childContext = sg.f_2(context.a, resolver, context.c)
                        val owner = resolver.b
                        val annotatedContext = sg.a_2.b(childContext, owner.getAnnotations())
                        tg.v_2(annotatedContext, typeParameter, resolver.c + index, owner)
                    } else null
                }
                7 -> {
                    val s: String = p1 as String
                    (captured as t4.o_2).c().contains(s).not()
                }
                else -> {
                    // Covers every caseIndex outside 0 to 7; a null Bundle returns the object
                    // without restoring anything.
                    val data: Bundle? = p1 as Bundle?
                    val navController = kotlin.jvm.internal.l0_2.c(captured as Context)
                    if (data != null) {
                        // The class loader is set before any Parcelable is read, so unparcelling
                        // uses the one obtained from a.
                        data.setClassLoader(navController.a.getClassLoader())
                        navController.d = data.getBundle("android-support-nav:controller:navigatorState")
                        navController.e = data.getParcelableArray("android-support-nav:controller:backStack")
                        val backStack = navController.n
                        // n is cleared before it is refilled, so entries from an earlier restore
                        // do not survive.
                        backStack.clear()
                        val backStackDestIds: IntArray? = data.getIntArray("android-support-nav:controller:backStackDestIds")
                        val backStackIds =
                            data.getStringArrayList("android-support-nav:controller:backStackIds")
                        if (backStackDestIds != null && backStackIds != null) {
                            var index: Int = 0
                            for (id: Int in backStackDestIds) {
                                val id: Int = id
                                // Destination ids and string ids are paired by position into m;
                                // for example, the third destination id maps to the third string.
                                navController.m.put(id, backStackIds[index])
                                ++index
                            }
                        }
                        val backStackStates =
                            data.getStringArrayList("android-support-nav:controller:backStackStates")
                        if (backStackStates != null) {
                            for (str in backStackStates) {
                                val parcelableArray: Array<Parcelable?>? =
                                    data.getParcelableArray("android-support-nav:controller:backStackStates:$str")
                                if (parcelableArray != null) {
                                    // Each saved list is rebuilt in its original order with
                                    // addLast and stored in n under its string key.
                                    val arrayDeque = ef.k_2<NavBackStackEntryState>(parcelableArray.size)
                                    for (parcelable: Parcelable? in parcelableArray) {
                                        val entryState: NavBackStackEntryState = parcelable as NavBackStackEntryState
                                        arrayDeque.addLast(entryState)
                                    }
                                    backStack.put(str, arrayDeque)
                                }
                            }
                        }
                        navController.f = data.getBoolean("android-support-nav:controller:deepLinkHandled")
                    }
                    navController
                }
            }
}
