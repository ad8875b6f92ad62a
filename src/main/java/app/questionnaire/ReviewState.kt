/*
 * Models the answer-review flow: nothing chosen, a letter chosen for a question, or a result that
 * is shown with a flag for a further page.
 */
package app.questionnaire

import com.lorvavia.app.domain.entity.Question

sealed class ReviewState {
    data object Idle : ReviewState() {
        override val interactive: Boolean
            get() = false
    }

    data class Selected(val question: Question?, val selectedAnswerLetter: String) : ReviewState()
    data class Result(
        val question: Question?,
        val selectedAnswerLetter: String,
        val hasNextPage: Boolean
    ) :
        ReviewState()

    /**
     * Only Idle overrides this to false; Selected and Result keep true.
     */
    open val interactive: Boolean = true
}
