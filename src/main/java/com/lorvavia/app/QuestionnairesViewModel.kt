/*
 * Drives a questionnaire run by loading question groups for a group type and starting a session
 * that saves its question list and clears earlier answers. Each answer goes into an observable
 * list, and ending the session stores those answers before closing it. Answers live only in
 * memory, so startSession must come before saveAnswer, and endSession must follow for them to be
 * saved. Exam sets are drawn at random from sign and non-sign pools, and non-premium users see
 * only a remote-configured share of cards.
 */
package com.lorvavia.app

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorvavia.app.domain.entity.Question
import com.lorvavia.app.domain.entity.QuestionListAndProgressCompleted
import com.lorvavia.app.domain.entity.QuestionResponse
import com.lorvavia.app.domain.entity.toDb
import com.lorvavia.app.ui.screen.navigation.GroupType
import com.lorvavia.app.utils.takePercentOf
import app.domain.cos.CoSProcessCase
import app.domain.interaction.QuestionnaireCase
import app.domain.interaction.RemoteConfigKeys
import app.domain.interaction.SessionCase
import java.io.InputStream
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QuestionnairesViewModel(
  private val questionnaireCase: QuestionnaireCase,
  private val sessionCase: SessionCase,
  private val coSProcessCase: CoSProcessCase
) : ViewModel() {

  /**
   * Read once on first access, so later remote config changes are not seen by this view model.
   */
  val percentageAvailableTests by lazy {
    RemoteConfigKeys.AvailableTestsPercentageKey.PERCENTAGE_AVAILABLE_TESTS.value.toInt()
  }

  /**
   * Snapshot list, so Compose readers recompose when answers are added; startSession clears it and
   * endSession reads it.
   */
  val questionResponseStateList = SnapshotStateList<QuestionResponse>()

  suspend fun endSession(
    sessionId: String,
    saveResult: Boolean
  ) {
    // With no answers or saveResult false nothing is stored, but the session is still ended below.
    if (questionResponseStateList.isNotEmpty() && saveResult) {
      val settings = sessionCase.preferences.getAppSettings()
      val currentState = settings.state
      // Responses are stored only while a state is selected
      if (currentState != null) {
        val result =
          questionResponseStateList.mapTo(ArrayList()) {
            it.toDb(sessionId, settings.vehicleType, settings.language, currentState.id)
          }
        sessionCase.sessionRepository.saveQuestionHistoryList(result)
      }
    }
    sessionCase.sessionRepository.endSession(sessionId)
  }

  suspend fun getLastCompletedSession() =
    sessionCase.getLastCompletedSession()

  fun isCardAvailable(
    isPremium: Boolean,
    groupQuestionListSize: Int,
    index: Int
  ): Boolean {
    // Premium opens every card. A percentage of 0 still leaves the first card open. Otherwise the
    // first size.takePercentOf(percent) cards are open.
    return when {
      isPremium -> true
      percentageAvailableTests == 0 -> index == 0
      else -> {
        // index in 0 until availableCount means a count of 0 opens no card, and negative indices
        // are never open.
        val availableCount = groupQuestionListSize.takePercentOf(percentageAvailableTests)
        index in 0 until availableCount
      }
    }
  }

  suspend fun loadGroupQuestions(groupType: GroupType): List<QuestionListAndProgressCompleted> =
    withContext(Dispatchers.IO) {
      when (groupType) {
        GroupType.BASIC -> questionnaireCase.getQuestionGroups()
        GroupType.SIGN -> questionnaireCase.getSignQuestionGroups()
        GroupType.EXAM -> listOf(getQuestionsForExam())
      }
    }

  suspend fun loadQuestionList(sessionId: String) =
    sessionCase.getQuestionListForSession(sessionId)

  fun saveAnswer(
    question: Question?,
    answerLetter: String
  ) {
    // The add runs in a coroutine in viewModelScope, so it happens after this call returns and
    // does not run if the scope is cancelled first.
    viewModelScope.launch {
      // A null question records nothing. isAnswerCorrect is an exact string comparison, so letter case
      // matters.
      question?.let { currentQuestion ->
        questionResponseStateList.add(
          QuestionResponse(
            question = currentQuestion,
            answerLetter = answerLetter,
            isAnswerCorrect = currentQuestion.answer == answerLetter
          )
        )
      }
    }
  }

  suspend fun startSession(questionList: List<Question>): String {
    // The previous percent is updated first. The answers are then cleared so a new run starts
    // empty. The new session id is then used to save the question list.
    coSProcessCase.updateCoSPreviousPercent()
    questionResponseStateList.clear()
    val sessionId = sessionCase.sessionRepository.startSession()
    sessionCase.saveQuestionListToHistory(questionList, sessionId)
    return sessionId
  }

  /**
   * Return question list which contains 46 questions,
   * 30% of them picked from the sign questions
   */
  suspend fun getQuestionsForExam(): QuestionListAndProgressCompleted = withContext(Dispatchers.IO) {
    val signsQuestionGroups = questionnaireCase.getSignQuestions()
    val notSignsQuestionGroups = questionnaireCase.getNotSignsQuestions()

    // 46 * 0.3 = 13.8 rounds to 14 sign questions, leaving 32 others. random() picks with
    // replacement, so a question can repeat, and an empty pool adds nothing, giving fewer than 46.
    val signQuestionCount = (EXAM_COUNT_QUESTIONS * 0.3f).roundToInt()
    val notSignQuestionCount = EXAM_COUNT_QUESTIONS - signQuestionCount

    val shuffledSigns = mutableListOf<Question>()

    repeat(signQuestionCount) {
      if (signsQuestionGroups.isNotEmpty()) shuffledSigns.add(signsQuestionGroups.random())
    }

    repeat(notSignQuestionCount) {
      if (notSignsQuestionGroups.isNotEmpty()) shuffledSigns.add(notSignsQuestionGroups.random())
    }

    // Shuffling mixes the two blocks, since all sign picks were added first; progress starts at 0.
    val finalShuffled = shuffledSigns.toMutableList().apply { shuffle() }
    QuestionListAndProgressCompleted(finalShuffled, 0f)
  }

  suspend fun getInputStreamImage(fileName: String): InputStream? {
    return questionnaireCase.getInputStreamImage(fileName)
  }

  companion object {
    private const val EXAM_COUNT_QUESTIONS = 46
  }
}
