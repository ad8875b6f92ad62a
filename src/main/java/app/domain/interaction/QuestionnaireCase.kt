package app.domain.interaction

import app.data.repository.ContentRepository
import app.data.repository.FileRepository
import app.data.repository.HistoryRepository
import app.data.repository.SpecificContentRepository
import com.lorvavia.app.domain.entity.Question
import com.lorvavia.app.domain.entity.QuestionListAndProgressCompleted
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QuestionnaireCase(
    private val settingsDataCase: SettingsDataCase,
    private val contentDatabaseRepository: ContentRepository,
    private val specificContentDatabaseRepository: SpecificContentRepository,
    private val historyDatabaseRepository: HistoryRepository,
    private val fileRepository: FileRepository
) {
    /**
     * History is cleared on the IO dispatcher, so callers may invoke this from the main thread.
     */
    suspend fun clearHistory() = withContext(Dispatchers.IO) {
        historyDatabaseRepository.clearHistory()
    }

    /**
     * Counts only stored responses marked correct whose ids match the questions' dmvId values.
     */
    suspend fun countCorrectAnswers(questions: List<Question>): Int {
        val questionIds = questions.map {
            it.dmvId
        }.toIntArray()
        return historyDatabaseRepository.getQuestionResponseByIdArray(questionIds).count { it.isAnswerCorrect }
    }

    suspend fun transformTo(questions: List<Question>): QuestionListAndProgressCompleted =
        withContext(Dispatchers.IO) {
            // 1f forces float division: 3 correct of 4 gives 0.75, not integer 0. An empty list
            // gives 0f / 0, which is NaN.
            val correct = countCorrectAnswers(questions)
            // Share of the given questions that were answered correctly
            val progress = (1f * correct) / questions.size
            QuestionListAndProgressCompleted(questions, progress)
        }
}
