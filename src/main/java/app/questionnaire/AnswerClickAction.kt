/*
 * Builds a no-argument click callback whose behaviour depends on which constructor built it. Each
 * constructor fills the same generic fields with different types, and invoke casts them back for
 * its branch. The review constructor edits the selection held in the shared state, and the
 * view-model constructor only reads that state.
 */
package app.questionnaire

import androidx.compose.runtime.MutableState
import app.analytics2.ClickEvent
import app.di.DMVPracticeRoutesViewModel
import com.lorvavia.app.domain.entity.Question
import com.lorvavia.app.ui.screen.navigation.Screen

/**
 * Click handler shared by two actions: kind 0 toggles the selected answer,
 * kind 1 tracks a close click and reports whether nothing is held in the state.
 */
@Suppress("UNCHECKED_CAST")
class AnswerClickAction : () -> Unit {
    /**
     * Fixed by the constructor: 1 from the view-model constructor and 0 from the review
     * constructor; invoke branches on it.
     */
    private val kind: Int
    /**
     * Holds a ReviewState for kind 0 and a DMVPracticeRoutesViewModel for kind 1; key and payload
     * switch meaning in the same way.
     */
    private val source: Any?
    private val key: Any?
    private val payload: Any?
    private val state: MutableState<Any?>

    constructor(
        viewModel: DMVPracticeRoutesViewModel,
        screen: Screen.OnboardingToggleSubscription,
        onResult: (Boolean) -> Unit,
        state: MutableState<*>
    ) {
        kind = 1
        source = viewModel
        key = screen
        payload = onResult
        this.state = state as MutableState<Any?>
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                val current = source as ReviewState
                val letter = key as String
                val question = payload as Question?
                if (current is ReviewState.Selected) {
                    // Tapping the letter that is already selected clears the selection, and any
                    // other letter replaces it: with "B" selected, tapping "B" gives Idle and
                    // tapping "C" gives Selected(question, "C").
                    if (current.selectedAnswerLetter == letter) {
                        state.value = ReviewState.Idle
                    } else {
                        state.value = ReviewState.Selected(question, letter)
                    }
                } else {
                    // Idle and Result both start a fresh selection.
                    state.value = ReviewState.Selected(question, letter)
                }
            }
            else -> {
                val event = ClickEvent.ClickClose(key as Screen.OnboardingToggleSubscription)
                (source as DMVPracticeRoutesViewModel).trackEvent(event)
                // A non-null value that is not a Pair throws ClassCastException here.
                val isEmpty = (state.value as Pair<*, *>?) == null
                (payload as (Boolean) -> Unit).invoke(isEmpty)
            }
        }
    }

    constructor(
        current: ReviewState,
        letter: String,
        state: MutableState<*>,
        question: Question?
    ) {
        kind = 0
        source = current
        key = letter
        this.state = state as MutableState<Any?>
        payload = question
    }
}
