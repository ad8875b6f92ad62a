/*
 * Fills a lazy staggered grid with one cell per item. Each cell is rendered by
 * QuestionItemContent, which gets the whole list, the click callback and both shared states.
 */
package app.questionnaire

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance

class StaggeredGridContent(
    private val items: List<Any?>,
    private val onItemClick: (Any?) -> Unit,
    private val selectedState: MutableState<Any?>,
    private val scrollState: MutableState<Any?>
) : (LazyStaggeredGridScope) -> Unit {
    override fun invoke(lazyStaggeredGridScope: LazyStaggeredGridScope) {
        // The cell count is items.size when this block runs. The cells then index into that same
        // list, so it must not shrink in the meantime.
        lazyStaggeredGridScope.items(
                count = items.size,
                key = androidx.compose.foundation.lazy.layout.a1_2(items, 1),
                itemContent = composableLambdaInstance(
                        284833944,
                        true,
                        QuestionItemContent(items, onItemClick, selectedState, scrollState)
                )
        )
    }
}
