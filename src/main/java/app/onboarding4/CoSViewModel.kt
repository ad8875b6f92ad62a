/*
 * Exposes the onboarding chance-of-success percentage to Compose screens and writes the user's
 * answers through the repository of the injected CoSProcessCase. Two StateFlows run
 * CoSPercentComputation on the IO dispatcher. One emits the computed percent. The other compares
 * it with each value from percentFlow and formats the change as a signed percent string. Three
 * Compose int states hold the latest answers; each starts at -1 and is set just before its
 * repository save, by saveSelection here or by the save actions that receive this view model.
 */
package app.onboarding4

import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.cos.CoSPercentComputation
import app.domain.cos.CoSProcessCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

@HiltViewModel
class CoSViewModel @Inject constructor(
    val coSProcessCase: CoSProcessCase
) : ViewModel() {

    // Signed difference between the freshly computed percent and the stored one
    val improvementInPercentageFlow = coSProcessCase.percentFlow
        .mapLatest { previous ->
            val newPercentage = withContext(Dispatchers.IO) {
                // mapLatest cancels this computation when percentFlow emits again before it
                // finishes, so only the newest stored value produces a string.
                CoSPercentComputation(coSProcessCase).process()
            }
            val improvement = newPercentage - previous
            // For example, a computed 80 against 65 gives "+15%", against 80 gives "0%" and
            // against 90 gives "-10%"; the minus sign comes from the Int itself.
            if (improvement > 0) "+$improvement%" else "$improvement%"
        }
        .stateIn(
            viewModelScope + Dispatchers.Default,
            SharingStarted.WhileSubscribed(5000),
            "0%"
        )

    val handbookPercent = mutableIntStateOf(-1)

    val previousPercent = mutableIntStateOf(-1)

    val agePercent = mutableIntStateOf(-1)

    /**
     * Emits one value. WhileSubscribed(5000) cancels the block five seconds after the last
     * collector leaves, and a later collector reruns the computation.
     */
    val coSPercentFlow = flow {
        val percent = withContext(Dispatchers.IO) {
            CoSPercentComputation(
                coSProcessCase = coSProcessCase
            ).process()
        }
        emit(percent)
    }.stateIn(
        scope = viewModelScope + Dispatchers.Default,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = 0
    )

    fun resetCoSPreviousPercent() {
        // The call returns at once; the write of 0 finishes later in viewModelScope.
        viewModelScope.launch {
            coSProcessCase.repository.saveCoSPercentOfPreviousSession(0)
        }
    }

    /**
     * Stores the license answer; the license screen reads it back from previousPercent.
     */
    suspend fun saveSelection(percent: Int) {
        // The state is set before the suspending save, so readers see the new value even while the
        // save is still running or if it fails.
        previousPercent.intValue = percent
        coSProcessCase.repository.saveCoSPercentOfLicense(percent)
    }
}
