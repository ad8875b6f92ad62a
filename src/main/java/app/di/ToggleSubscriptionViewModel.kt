/*
 * Keeps the home-screen counters as Compose state and flow state. Before the first refresh they
 * hold their defaults: empty statistics, zero exams used, and the remote attempt count read at
 * construction. refresh then fills them from the question history, the stored exam count and
 * Remote Config. The completed-tests count is collected eagerly in viewModelScope from the moment
 * the view model is created. incrementCompletedExamTest delegates to a separate lambda object
 * built around this instance.
 */
package app.di

import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.interaction.LatestQuestionHistoryLoader
import app.domain.interaction.QuestionnaireCase
import app.domain.interaction.ReminderScheduler
import app.domain.interaction.RemoteConfigKeys
import app.notification.ContextHolder
import com.lorvavia.app.domain.entity.QuestionStatistic
import com.lorvavia.app.utils.InAppReviewManager
import datastore.AnimationCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import tracking.EventTracker

/**
 * The home screen's figures: the answer statistics, the exam attempts used out of those Remote
 * Config grants, and the count of finished tests that the in-app review follows.
 */
class ToggleSubscriptionViewModel internal constructor(
    private val questionnaireCase: QuestionnaireCase,
    val animationCallback: AnimationCallback,
    val inAppReviewManager: InAppReviewManager,
    reminderScheduler: ReminderScheduler,
    val contextHolder: ContextHolder,
    val eventTracker: EventTracker,
) : ViewModel() {

    /**
     * This stays an empty statistic until refresh loads the latest history.
     */
    val statistic = MutableStateFlow(QuestionStatistic())

    /** Exams finished so far: the attempts used. */
    val examCount = mutableIntStateOf(0)

    /** The exam attempts an unpaid user has (Remote Config exam_number_attempts). */
    val examTotal = mutableIntStateOf(RemoteConfigKeys.TestLimitKey.EXAM_NUMBER_ATTEMPTS.value.toInt())

    /** Tests finished so far, as stored: 1 until the first one is counted. */
    val countHolder: StateFlow<Int> = animationCallback.preferencesRepository.getCompletedTestsFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * Each call re-reads all three values in turn. examTotal is read again so that a changed
     * Remote Config value reaches the screen.
     */
    suspend fun refresh() {
        statistic.value = LatestQuestionHistoryLoader(questionnaireCase)
        examCount.intValue = animationCallback.preferencesRepository.getCompletedExamTests()
        examTotal.intValue = RemoteConfigKeys.TestLimitKey.EXAM_NUMBER_ATTEMPTS.value.toInt()
    }

    /**
     * Builds the helper around this view model and invokes it at once; what it changes is decided
     * inside the helper.
     */
    suspend fun incrementCompletedExamTest() = IncrementCompletedExamTestLambda(this)()
}
