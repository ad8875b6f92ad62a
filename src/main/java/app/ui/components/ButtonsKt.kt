package app.ui.components

import android.annotation.SuppressLint
import app.ui.theme.ColorPalette

/**
 * Button of fixed height with [text] centred. While [showBackground] is set and an [icon] is given,
 * the icon is drawn at the end and its horizontal offset is animated back and forth.
 */
@SuppressLint("UseOfNonLambdaOffsetOverload")
fun ButtonWithIcon(
    modifier: c1.h_2?,
    onClick: () -> Unit,
    text: String,
    icon: Int?,
    showBackground: Boolean,
    containerColor: Long,
    composer: q0.k_2,
    changed: Int,
    defaults: Int,
) {
    val group = composer.h(2090813803)
    val modifierDefault = defaults and 1
    var currentModifier = modifier
    var dirty = changed
    if (modifierDefault != 0) {
        // A defaulted modifier sets both slot bits (6) and skips the K comparison; 6 still passes
        // the skip test below.
        dirty = dirty or 6
    } else if ((changed and 6) == 0) {
        // An empty slot in changed is filled with 4 when K returns true and 2 otherwise. A nonzero
        // slot is kept as given.
        dirty = (if (group.K(modifier)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (group.x(onClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (group.K(text)) 256 else 128)
    }
    val iconDefault = defaults and 8
    var currentIcon = icon
    if (iconDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (group.K(icon)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (group.a(showBackground)) 16384 else 8192)
    }
    val colorDefault = defaults and 0x20
    var currentColor = containerColor
    if (colorDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (group.d(containerColor)) 131072 else 65536)
    }
    // Skips only when bit 0 is clear and each slot's low bit is set. 74898 =
    // 2+16+128+1024+8192+65536, the values for false or defaulted parameters.
    if ((dirty and 0x12493) == 74898 && group.i()) {
        group.D()
    } else {
        // Defaults are applied only on this path; when skipped, the current values keep what was
        // passed in.
        if (modifierDefault != 0) {
            currentModifier = c1.h_2.a_2.b
        }
        if (iconDefault != 0) {
            currentIcon = null
        }
        if (colorDefault != 0) {
            currentColor = ColorPalette.buttonContainer
        }
        val sizedModifier = androidx.compose.foundation.layout.e_2.d(currentModifier, 60f)
        val shape = h0.e_2.a(12f)
        val defaultColors = n0.c_2.b(group.E(n0.x_2.a_5) as n0.w_2)
        val disabledContentColor = ColorPalette.buttonContent
        // The given colour is used while the button is disabled.
        val colors = defaultColors.a(defaultColors.a, defaultColors.b, currentColor, disabledContentColor)
        val iconRes = currentIcon
        n0.l_2.a(
            onClick, sizedModifier, showBackground, shape, colors, null, null, null, null,
            y0.c_2.c(1623049083, { rowScope: b0.u0_2, content: q0.k_2, contentChanged: Int ->
                val flags = if ((contentChanged and 6) == 0) {
                    contentChanged or (if (content.K(rowScope)) 4 else 2)
                } else {
                    contentChanged
                }
                // 18 = 16 + 2: skips only with bit 4 set, bit 0 clear and rowScope's slot at 2.
                if ((flags and 0x13) == 18 && content.i()) {
                    content.D()
                } else {
                    val companion = c1.h_2.a_2.b
                    val boxModifier = rowScope.a(androidx.compose.foundation.layout.e_2.c(companion, 1.0f))
                    val measurePolicy = b0.f_2.e(c1.a_2.a_3.a, false)
                    val keyHash = content.G()
                    val locals = content.m()
                    val materialized = c1.g_2.d(boxModifier, content)
                    val factory = b2.g_2.a_2.b_4
                    // When content.j() is null this throws NullPointerException, and nothing below
                    // runs.
                    if (content.j() == null) {
                        androidx.compose.foundation.lazy.layout.q0_2.m()
                        throw NullPointerException()
                    }
                    content.B()
                    if (content.e()) {
                        content.y(factory)
                    } else {
                        content.n()
                    }
                    pb.b_2.u(measurePolicy, content, b2.g_2.a_2.e)
                    pb.b_2.u(locals, content, b2.g_2.a_2.d_4)
                    val setKeyHash = b2.g_2.a_2.f
                    if (content.e() || content.v() != keyHash) {
                        b0.x0_2.k(keyHash, content, keyHash, setKeyHash)
                    }
                    pb.b_2.u(materialized, content, b2.g_2.a_2.c_4)
                    val boxScope = androidx.compose.foundation.layout.a_2.a
                    val textModifier = boxScope.a(companion, c1.a_2.a_3.e)
                    val fontSize = bg.i_2.q(18)
                    val contentColor = ColorPalette.buttonContent
                    AppText.Text(
                        text, textModifier, contentColor, fontSize, null, null, null, 0L, null, 3, 0L, 0, false, 0, 0,
                        null, content, 3456, 1572864, 65008,
                    )
                    // Paired with content.F() after the icon block. Both run whether or not the
                    // icon is shown, so keep them outside the if.
                    content.L(-1495232860)
                    if (iconRes != null && showBackground) {
                        val empty = q0.k_2.a_2.a
                        // Four values come from content.v() in this order. Each is created and
                        // stored only when it equals the empty marker.
                        var transitionSlot = content.v()
                        if (transitionSlot == empty) {
                            transitionSlot = w.j0_2()
                            content.o(transitionSlot)
                        }
                        val transition = transitionSlot as w.j0_2
                        transition.a(content, 0)
                        val easing = w.b0_2.b
                        // With Reverse, the offset swings back and forth between 1 and 16 instead
                        // of restarting at 1.
                        val tween = w.t1_2<Float>(600, 100, easing)
                        val repeatable = com.google.firebase.perf.util.a_2.o(4, 0L, w.r0_2.Reverse, tween)
                        val initialOffset: Float = 1f
                        val targetOffset: Float = 16f
                        var animationSlot = content.v()
                        if (animationSlot == empty) {
                            animationSlot = transition.a_2(initialOffset, targetOffset, repeatable)
                            content.o(animationSlot)
                        }
                        val animation = animationSlot as w.j0_2.a_2<*, *>
                        // Uses `or` rather than `||`, so all three x calls run even after one
                        // returns true.
                        val inputsChanged =
                            content.x(initialOffset) or content.x(targetOffset) or content.x(repeatable)
                        var updateSlot = content.v()
                        if (inputsChanged || updateSlot == empty) {
                            updateSlot = w.k0_2(initialOffset, animation, targetOffset, repeatable)
                            content.o(updateSlot)
                        }
                        content.C(updateSlot as () -> Unit)
                        val transitionChanged = content.x(transition)
                        var disposeSlot = content.v()
                        // Rebuilt when x(transition) is true or nothing is stored, so the dispose
                        // action holds the current transition and animation.
                        if (transitionChanged || disposeSlot == empty) {
                            disposeSlot = w.l0_2(transition, animation)
                            content.o(disposeSlot)
                        }
                        q0.u0_2.b(animation, disposeSlot as (Any?) -> Any?, content)
                        val iconModifier = androidx.compose.foundation.layout.c_2.a(
                            boxScope.a(
                                androidx.compose.foundation.layout.d_2.g(companion, 0.0f, 0.0f, 8f, 0.0f, 11),
                                c1.a_2.a_3.f,
                            ),
                            (animation.c.value as Number).toFloat(),
                        )
                        n0.k0_2.b(
                            f2.b_2.a(iconRes, content, 0), "continue arrow", iconModifier, contentColor, content,
                            3120, 0,
                        )
                    }
                    content.F()
                    content.q()
                }
                Unit
            }, group),
            group,
            ((dirty shr 3) and 0xe) or 0x30000000 or ((dirty shr 6) and 0x380),
            480,
        )
    }
    val restartScope = group.W()
    if (restartScope != null) {
        restartScope.d = ButtonWithIconRestart(
            currentModifier, onClick, label = text, icon = currentIcon, showBackground = showBackground,
            containerColor = currentColor, changed = changed, defaults = defaults,
        )
    }
}

/**
 * Button of fixed height with [colors][shapes] given by the caller, showing an optional leading [icon]
 * followed by [label].
 */
fun TextButton(
    modifier: c1.h_2,
    onClick: () -> Unit,
    label: String,
    icon: Int?,
    shapes: n0.b_2,
    composer: q0.k_2,
    changed: Int,
    defaults: Int,
) {
    val group = composer.h(1291476762)
    // Unlike ButtonWithIcon, modifier has no default here. Its slot is filled from K only when
    // empty.
    var dirty = if ((changed and 6) == 0) {
        (if (group.K(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (group.x(onClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (group.K(label)) 256 else 128)
    }
    val iconDefault = defaults and 8
    var currentIcon = icon
    if (iconDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (group.K(icon)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (group.K(shapes)) 16384 else 8192)
    }
    // 9362 = 2+16+128+1024+8192. There are five slots here, one fewer than ButtonWithIcon, because
    // there is no colour.
    if ((dirty and 0x2493) == 9362 && group.i()) {
        group.D()
    } else {
        group.p0()
        // With bit 0 of changed set and b0() false, D() runs and currentIcon keeps the passed
        // value even when defaulted.
        if ((changed and 1) != 0 && !group.b0()) {
            group.D()
        } else if (iconDefault != 0) {
            currentIcon = null
        }
        group.V()
        val sizedModifier = androidx.compose.foundation.layout.e_2.d(modifier, 60f)
        val shape = h0.e_2.a(12f)
        val iconRes = currentIcon
        n0.l_2.a(
            onClick, sizedModifier, false, shape, shapes, null, null, null, null,
            y0.c_2.c(823712042, { rowScope: b0.u0_2, content: q0.k_2, contentChanged: Int ->
                if ((contentChanged and 0x11) == 16 && content.i()) {
                    content.D()
                } else {
                    val companion = c1.h_2.a_2.b
                    val rowPolicy = b0.r0_2.a(b0.c_2.a, c1.a_2.a_3.j, content, 0)
                    val keyHash = content.G()
                    val locals = content.m()
                    val materialized = c1.g_2.d(companion, content)
                    val factory = b2.g_2.a_2.b_4
                    if (content.j() == null) {
                        androidx.compose.foundation.lazy.layout.q0_2.m()
                        throw NullPointerException()
                    }
                    content.B()
                    if (content.e()) {
                        content.y(factory)
                    } else {
                        content.n()
                    }
                    pb.b_2.u(rowPolicy, content, b2.g_2.a_2.e)
                    pb.b_2.u(locals, content, b2.g_2.a_2.d_4)
                    val setKeyHash = b2.g_2.a_2.f
                    if (content.e() || content.v() != keyHash) {
                        b0.x0_2.k(keyHash, content, keyHash, setKeyHash)
                    }
                    pb.b_2.u(materialized, content, b2.g_2.a_2.c_4)
                    content.L(60334169)
                    if (iconRes != null) {
                        val iconModifier = androidx.compose.foundation.layout.d_2.g(companion, 0.0f, 0.0f, 8f, 0.0f, 11)
                        n0.k0_2.b(f2.b_2.a(iconRes, content, 0), "continue arrow", iconModifier, 0L, content, 432, 8)
                    }
                    content.F()
                    val fontSize = bg.i_2.q(18)
                    AppText.Text(
                        label, null, 0L, fontSize, null, null, null, 0L, null, 3, 0L, 0, false, 0, 0, null, content,
                        3072, 1572864, 65014,
                    )
                    content.q()
                }
                Unit
            }, group),
            group,
            ((dirty shr 3) and 0xe) or 0x30000000 or (dirty and 0xe000),
            484,
        )
    }
    val restartScope = group.W()
    if (restartScope != null) {
        restartScope.d = TextButtonRestart(modifier, onClick, label, currentIcon, shapes, changed, defaults)
    }
}
