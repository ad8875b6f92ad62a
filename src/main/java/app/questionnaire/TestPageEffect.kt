/*
 * Effect run after an answer. It reports the review state with the current page, moves the pager
 * forward one page if it can, resets the state to Idle and scrolls back to the top.
 */
package app.questionnaire

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class TestPageEffect(
    private val onAnswer: (ReviewState, Int) -> Unit,
    private val stateHolder: ReviewState,
    private val pagerState: PagerState,
    private val currentItem: MutableState<ReviewState>,
    private val scrollState: ScrollState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onAnswer(stateHolder, pagerState.currentPage)
        // On the last page canScrollForward is false, so the pager stays put, but the reset below
        // still runs.
        if (pagerState.canScrollForward) {
            pagerState.animateScrollToPage(pagerState.currentPage + 1)
        }

        currentItem.value = ReviewState.Idle
        scrollState.animateScrollTo(0)
    }
}
