/*
 * Advances the questionnaire by one step per click, chosen by the ReviewState captured when the
 * handler was built. Idle does nothing. Selected submits the answer and records a Result. Result
 * launches TestPageEffect in the given scope.
 */
package app.questionnaire

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Handles clicks on the questionnaire's confirm / next button */
class SubmitClickHandler(
    val state: ReviewState,
    val onSubmit: (ReviewState, Int) -> Unit,
    val pagerState: PagerState,
    val stateHolder: MutableState<ReviewState>,
    val scope: CoroutineScope,
    val scrollState: ScrollState,
) : () -> Unit {
    override fun invoke() {
        when (val reviewState = state) {
            is ReviewState.Idle -> return
            is ReviewState.Selected -> {
                val currentIndex = pagerState.currentPage
                // The answer is submitted before stateHolder switches to Result; the stored flag
                // is canScrollForward, which is false on the last page.
                onSubmit(reviewState, currentIndex)

                val pagerFlag = pagerState.canScrollForward
                val newState = ReviewState.Result(reviewState.question, reviewState.selectedAnswerLetter, pagerFlag)
                stateHolder.value = newState
            }
            is ReviewState.Result -> {
                // TestPageEffect receives the launched coroutine's scope as its argument.
                scope.launch {
                    TestPageEffect(
                        onAnswer = onSubmit,
                        stateHolder = reviewState,
                        pagerState = pagerState,
                        currentItem = stateHolder,
                        scrollState = scrollState,
                    )(this)
                }
            }
        }
    }
}
