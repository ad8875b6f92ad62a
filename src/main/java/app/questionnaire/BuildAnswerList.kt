/*
 * Produces the question's answers as letter-to-text pairs in A to D order for a produceState
 * block, skipping any answer that is null or empty.
 */
package app.questionnaire

import androidx.compose.runtime.ProduceStateScope
import com.lorvavia.app.domain.entity.Question

class BuildAnswerList(
    private val question: Question
) {
    suspend fun ProduceStateScope<List<Pair<String, String?>>>.invoke() {
        val answers = mutableListOf<Pair<String, String?>>()
        if (!question.answerA.isNullOrEmpty()) {
            answers.add("A" to question.answerA)
        }
        if (!question.answerB.isNullOrEmpty()) {
            answers.add("B" to question.answerB)
        }
        if (!question.answerC.isNullOrEmpty()) {
            answers.add("C" to question.answerC)
        }
        if (!question.answerD.isNullOrEmpty()) {
            answers.add("D" to question.answerD)
        }
        // Published once after all four checks; if every answer is blank, the state becomes an
        // empty list.
        value = answers
    }

}
