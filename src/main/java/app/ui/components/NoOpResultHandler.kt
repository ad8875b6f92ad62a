/*
 * Text layout callback that discards every layout result it receives.
 */
package app.ui.components

import androidx.compose.ui.text.TextLayoutResult

class NoOpResultHandler : Function1<TextLayoutResult, Unit> {
    override fun invoke(it: TextLayoutResult) { }
}
