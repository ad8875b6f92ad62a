/*
 * Deferred producer: kind 0 passes the text to the payload callback, kind 1 picks a colour and an
 * optional border by comparing the text with the payload, and any other kind builds a serial
 * descriptor named by the text.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.buildSerialDescriptor

class DeferredValueLambda(
    private val text: String,
    private val payload: Any,
    private val kind: Int,
) : () -> Any? {
    /**
     * The two-argument form fixes kind at 0, so invoking it only hands the text to the callback.
     */
    constructor(text: String, callback: (String) -> Unit) : this(text, callback, 0)

    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (payload as (String) -> Unit)(text)
                Unit
            }
            1 -> {
                // Matching strings get a 1dp border. Otherwise the border is null.
                if (text == payload as String) {
                    val start = ColorPalette.paletteColor11
                    Pair(start, BorderStroke(1.dp, ColorPalette.paletteColor01))
                } else {
                    Pair(ColorPalette.paletteColor12, null)
                }
            }
            else -> {
                val value = payload as zi.l1_2
                buildSerialDescriptor(text, xi.k_2.d_2, builder = zi.k1_2(value))
            }
        }
    }
}
