/*
 * Returns the questionnaire's questions that are not signs and have no image.
 */
package app.domain.interaction

import com.lorvavia.app.domain.entity.Question

class NotSignQuestionsContinuation(
    private val repository: QuestionnaireCase
) {
    suspend operator fun invoke() = repository.getQuestions().filter { question: Question ->
        !question.sign && question.image == null
    }
}
