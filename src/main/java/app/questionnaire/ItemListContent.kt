/*
 * Fills a lazy list in one of two modes chosen by kind. Kind 0 passes the items through ef.w_2.E0
 * and renders each entry with QuestionHistoryItem; any other kind renders the items as given with
 * QuestionListRow.
 */
package app.questionnaire

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.list.QuestionListRow

class ItemListContent(private val items: List<Any?>, private val itemContent: Function<*>, private val kind: Int) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // itemContent must be a ComposableLambda for kind 0 and a one-argument function otherwise,
        // or the casts below fail at runtime.
        if( kind == 0 ) {
                // In this mode the count and keys come from orderedItems, but QuestionHistoryItem
                // receives both orderedItems and the original items.
                val orderedItems = ef.w_2.E0(items as Iterable<*>)

                lazyListScope.items(
                        count = orderedItems.size,
                        key = HistoryItemKey(orderedItems, 0),
                        itemContent = composableLambdaInstance(
                                -1091073711,
                                true, QuestionHistoryItem(orderedItems, items, itemContent as ComposableLambda)
                        )
                )
        } else {
            lazyListScope.items(
                    count = items.size,
                    key = a1.n_2(items, 4),
                    itemContent = composableLambdaInstance(
                            -1091073711,
                            true, QuestionListRow(items, itemContent as (Any?) -> Unit)
                    )
            )
        }
    }
}
