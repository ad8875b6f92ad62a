/*
 * Producer that publishes baseIndex plus one, so 0 becomes 1.
 */
package app.questionnaire

import androidx.compose.runtime.ProduceStateScope

class IndexStringEffect(private val baseIndex: Int) : suspend (ProduceStateScope<Int>) -> Unit {
    override suspend fun invoke(state: ProduceStateScope<Int>) {
        state.value = baseIndex + 1
    }
}
