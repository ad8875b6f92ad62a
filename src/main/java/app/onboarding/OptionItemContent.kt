/*
 * Renders one list row by passing options[index] to the selection composable; an index outside the
 * array throws ArrayIndexOutOfBoundsException.
 */
package app.onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class OptionItemContent(
    private val options: Array<String>,
    private val selection: @Composable LazyItemScope.(String) -> Unit
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val item = options[index]
        scope.selection(item)
    }
}
