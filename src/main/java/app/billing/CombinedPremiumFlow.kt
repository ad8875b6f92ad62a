/*
 * Merges several Boolean flows into one that is true while any source's latest value is true.
 */
package app.billing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class CombinedPremiumFlow(
    private val flows: Array<Flow<Boolean>>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emits nothing until every source has emitted at least once.
        combine(*flows) {
            it.any { it }
        }.collect(collector)
    }
}
