/*
 * Publishes one answer's text for a letter into a produceState block; any letter other than A, B
 * or C reads answer D, and a null answer becomes an empty string.
 */
package app.questionnaire

import androidx.compose.runtime.ProduceStateScope
import com.lorvavia.app.domain.entity.Question

class AnswerTextLoader(
    private val letter: String,
    private val question: Question
) {
    suspend fun ProduceStateScope<String>.invoke() {
        value = when (letter) {
            "A" -> question.answerA
            "B" -> question.answerB
            "C" -> question.answerC
            else -> question.answerD
        }.orEmpty()
    }
}
