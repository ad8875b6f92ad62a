/*
 * Fills a lazy list with one row per option followed by a fixed-height trailing spacer, so three
 * options produce four list entries.
 */
package app.onboarding

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class OptionsListBuilder(
    private val options: Array<String>,
    private val selection: @Composable LazyItemScope.(String) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val size = options.size
        
        // Every row gets the same null content type, since NullKeyProvider ignores the option it
        // is given.
        val contentTypeProvider = { index: Int -> NullKeyProvider(options[index]) }
        
        val itemContent = OptionItemContent(options, selection)
        
        // No key is passed, so rows are identified by their position.
        scope.items(size, contentType = contentTypeProvider) { index ->
            itemContent(this, index)
        }
        
        // The spacer is as tall as the Continue button with its padding, which overlaps the list's end
        scope.item { Spacer(modifier = Modifier.height(76.dp)) }
    }
}
