/*
 * Accepts a text layout result and discards it, returning Unit.
 */
package app.ui.components

import androidx.compose.ui.text.TextLayoutResult

class NoOpConsumer : (TextLayoutResult) -> Unit {
    override fun invoke(it: TextLayoutResult) = Unit
}
