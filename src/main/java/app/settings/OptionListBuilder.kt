/*
 * Turns an array of option strings into lazy list items, rendering each string with the supplied
 * item content.
 */
package app.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

class OptionListBuilder(private val options: Array<String>, private val itemContent: @Composable (LazyItemScope.(String) -> Unit)) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        val options = options
        val nullResultLambda = NullResultLambda
        // A null key identifies items by position; SwitchingLambda with kind 0 returns null, so
        // every item gets the same content type.
        p1.items(options.size, null, SwitchingLambda(0, nullResultLambda, options)) { index ->
            itemContent(options[index])
        }
    }
}
