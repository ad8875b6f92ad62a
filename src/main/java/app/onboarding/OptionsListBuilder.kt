package app.onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

class OptionsListBuilder(
    private val options: Array<String>,
    private val selection: @Composable LazyItemScope.(String) -> Unit
) : (LazyListScope) -> Unit {

    /**
     * Adds one item per option plus a trailing spacer, so an empty array yields only the spacer.
     */
    override fun invoke(scope: LazyListScope) {
        val size = options.size
        
        // Each index resolves to the content type null through NullKeyProvider.
        val contentTypeProvider = DispatchLambda(0, NullKeyProvider, options)
        
        val itemContent = OptionItemContent(options, selection)
        
        scope.items(size, contentType = contentTypeProvider) { index ->
            itemContent(this, index)
        }
        
        // Add the spacerLambda item
        scope.item(content = SpacerComposables.spacerLambda)
    }
}
