/*
 * Builds the practice question lists and scores them against the answer history. Questions for the
 * saved settings are split into sign and basic sets and cut into groups of GROUP_SIZE. Each group
 * is paired with the share of its questions that the history marks correct. Only the withContext
 * wrappers move work to the IO dispatcher; getQuestions and countCorrectAnswers rely on their
 * callers for that.
 */
package app.domain.interaction

import app.data.repository.ContentRepository
import app.data.repository.FileRepository
import app.data.repository.HistoryRepository
import app.data.repository.SpecificContentRepository
import com.lorvavia.app.domain.entity.Question
import com.lorvavia.app.domain.entity.QuestionListAndProgressCompleted
import com.lorvavia.app.domain.entity.toDomain
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QuestionnaireCase(
    val settingsDataCase: SettingsDataCase,
    private val contentDatabaseRepository: ContentRepository,
    private val specificContentDatabaseRepository: SpecificContentRepository,
    val historyDatabaseRepository: HistoryRepository,
    private val fileRepository: FileRepository
) {
    suspend fun clearHistory() = withContext(Dispatchers.IO) {
        historyDatabaseRepository.clearHistory()
    }

    suspend fun countCorrectAnswers(questions: List<Question>): Int {
        // Looks up the history by each question's dmvId; a question with no stored correct
        // response adds nothing to the count.
        val questionIds = questions.map {
            it.dmvId
        }.toIntArray()
        return historyDatabaseRepository.getQuestionResponseByIdArray(questionIds).count { it.isAnswerCorrect }
    }

    suspend fun transformTo(questions: List<Question>): QuestionListAndProgressCompleted =
        withContext(Dispatchers.IO) {
            // For 10 questions with 7 correct, progress is 7 / 10 = 0.7; the 1f factor keeps this
            // from being integer division.
            val correct = countCorrectAnswers(questions)
            // Share of the given questions that were answered correctly
            val progress = (1f * correct) / questions.size
            QuestionListAndProgressCompleted(questions, progress)
        }

    /**
     * Every question of the saved state, vehicle type and language, basic and sign ones; none
     * while no state is saved.
     */
    suspend fun getQuestions(): List<Question> {
        val settings = settingsDataCase.getAppSettings()
        // With no saved state the result is empty, so the sign list and its groups are empty too.
        val state = settings.state ?: return emptyList()
        return contentDatabaseRepository.getQuestionListByVehicleStateAndLang(
            settings.vehicleType,
            settings.language,
            state.id,
            Int.MAX_VALUE,
            0
        ).map { it.toDomain() }
    }

    suspend fun getSignQuestions() = withContext(Dispatchers.IO) {
        getQuestions().filter { it.sign }
    }

    suspend fun getNotSignsQuestions() = withContext(Dispatchers.IO) {
        NotSignQuestionsContinuation(this@QuestionnaireCase)()
    }

    /** Practice groups of basic questions, each with the share already answered correctly. */
    suspend fun getQuestionGroups(): List<QuestionListAndProgressCompleted> =
        getNotSignsQuestions().chunked(GROUP_SIZE).map { transformTo(it) }

    /**
     * chunked keeps the order and yields no empty chunk, so 23 sign questions give groups of 10,
     * 10 and 3, and none of them divides by zero in transformTo.
     */
    suspend fun getSignQuestionGroups(): List<QuestionListAndProgressCompleted> =
        getSignQuestions().chunked(GROUP_SIZE).map { transformTo(it) }

    suspend fun getInputStreamImage(fileName: String): InputStream? = withContext(Dispatchers.IO) {
        fileRepository.openAsset(fileName)
    }

    companion object {
        /** Questions in one practice group. */
        const val GROUP_SIZE = 10
    }
}
