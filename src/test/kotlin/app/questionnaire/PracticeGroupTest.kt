/*
 * Drives the basic practice groups screen through Robolectric and Compose semantics. It checks
 * four things: the score, stored answers and review of a finished test; a test quit midway; locked
 * groups past the open share; and the result texts just below three quarters. Each test starts
 * from openBasicGroups, which plants a Timber tree that collects every log message, launches the
 * activity through the ReturningUser helper, opens the basic groups and keeps the activity's
 * QuestionnairesViewModel. Tests read the opened session and its answers straight from the session
 * DAO, and wait on log lines for work that shows nothing on screen.
 */
package app.questionnaire

import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.lorvavia.app.MainActivity
import com.lorvavia.app.QuestionnairesViewModel
import com.lorvavia.app.R
import com.lorvavia.app.domain.entity.Question
import com.lorvavia.app.ui.screen.navigation.GroupType
import com.lorvavia.app.utils.takePercentOf
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import timber.log.Timber
import screen.main.ReturningUser

/** Basic practice groups of an unpaid user: a group's test, its result and review, closing a test. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PracticeGroupTest {
    private val user = ReturningUser()
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var viewModel: QuestionnairesViewModel
    /**
     * A copy-on-write list, so messages appended from other threads can be read by waitUntil on
     * the test thread without a concurrent-modification error.
     */
    private val logs = CopyOnWriteArrayList<String>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            logs += message
        }
    }

    @Before
    fun openBasicGroups() {
        // Planted before launch, so the log lines of start-up and of the whole test land in logs.
        Timber.plant(tree)
        user.saveSettings()
        scenario = user.launch()
        user.click(hasContentDescription("Basic Questions"))
        user.waitFor(hasText("Test 1"))
        // Taken only after the groups screen shows, through the activity's ViewModelProvider, so
        // the tests load questions from the same instance the screen uses.
        scenario.onActivity { viewModel = ViewModelProvider(it)[QuestionnairesViewModel::class.java] }
    }

    @After
    fun close() {
        // Timber's trees are global, so each test uproots its own tree to keep later tests from
        // collecting into this list.
        Timber.uproot(tree)
        scenario.close()
        user.forget()
    }

    /**
     * A node matches when any part of its Text semantics begins with prefix; a node without Text
     * gets an empty list and never matches.
     */
    private fun startsWith(prefix: String) = SemanticsMatcher("text starts with $prefix") { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith(prefix) }
    }

    /**
     * The !! fails the test at once if opening a test left no opened session.
     */
    private fun openedSession() = runBlocking { user.component.sessionDaoProvider.get().getCurrentOpenedSession()!!.uuid }

    /**
     * Only rows with a non-empty answerLetter count as answered; the filter runs on the list after
     * runBlocking returns.
     */
    private fun storedAnswers(sessionId: String) = runBlocking {
        user.component.sessionDaoProvider.get().getQuestionHistoryListBySessionId(sessionId)
    }.filter { it.answerLetter.isNotEmpty() }

    /**
     * The first letter from A to D that differs from the correct one: answer "A" gives "B", and
     * any other answer gives "A".
     */
    private fun wrong(question: Question) = listOf("A", "B", "C", "D").first { it != question.answer }

    /**
     * Presses back through the activity's dispatcher on the main thread, as the system back key
     * would.
     */
    private fun back() = scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun answeringAGroupToTheEndShowsItsScoreStoresItsAnswersAndTheCardShowsItsProgress() {
        user.click(hasText("Test 1"))
        user.waitFor(hasText("Confirm"))
        val sessionId = openedSession()
        // Keeps only the Question of each pair; the loop below relies on this being the order the
        // screen asks them.
        val questions = runBlocking { viewModel.loadQuestionList(sessionId) }.map { it.second }
        // The first three answered right, the rest wrong: pick, confirm, then Next or Finish.
        questions.forEachIndexed { index, question ->
            user.waitFor(hasText(question.question))
            // Options are found by their "letter: " prefix, so indexes 0 to 2 pick question.answer
            // and later ones a wrong letter.
            user.click(startsWith("${if (index < 3) question.answer else wrong(question)}: "))
            user.click(hasText("Confirm"))
            user.click(hasText(if (index == questions.lastIndex) "Finish" else "Next"))
        }

        // The first finished test asks for the in-app review (Play's review flow), is reported as
        // completed, and is counted (the count is stored on its own coroutine: wait for it, so that
        // it lands before forget()).
        user.waitUntil { "requestReviewFlow complete" in logs }
        // The trailing space keeps names such as action_complete_10 from matching.
        user.waitUntil { logs.any { it.startsWith("logEvent action_complete_1 ") } }
        user.waitUntil { runBlocking { user.component.preferencesRepositoryProvider.get().getCompletedTests() } == 2 }

        // Integer division rounds down: with 10 questions 300 / 10 = 30, with 27 questions 300 /
        // 27 = 11.
        val percent = 3 * 100 / questions.size
        user.waitFor(hasText("$percent%"))
        user.waitFor(hasText("3 correct"))
        user.waitFor(hasText("${questions.size - 3} incorrect"))
        val stored = storedAnswers(sessionId)
        // Every question has a stored answer and exactly three are correct, matching the three
        // answered right above.
        assertEquals(questions.size, stored.size)
        assertEquals(3, stored.count { it.isAnswerCorrect })

        // The review lists each question; a wrong one opens on the chosen and the correct answer.
        user.click(hasText("Review"))
        questions.forEachIndexed { index, question ->
            if (index > 0) user.scrollToIndex(index)
            user.waitFor(hasText(question.question, substring = true))
        }
        // Index 3 is the first question answered wrong.
        val wrongOne = questions[3]
        user.scrollToIndex(3)
        user.click(hasText(wrongOne.question, substring = true))
        user.waitFor(startsWith("${wrong(wrongOne)}: "))
        user.waitFor(startsWith("${wrongOne.answer}: "))

        // Back to the result, then back to the groups: the card shows the share answered right.
        back()
        user.waitFor(hasText("Review"))
        back()
        // Both matchers must hold on one node: the Test 1 card shows the result's percentage.
        user.waitFor(hasText("Test 1") and hasText("$percent%"))
    }

    @Test
    fun closingATestMidwayStoresNoAnswers() {
        user.click(hasText("Test 1"))
        user.waitFor(hasText("Confirm"))
        val sessionId = openedSession()
        val first = runBlocking { viewModel.loadQuestionList(sessionId) }.first().second
        user.click(startsWith("${first.answer}: "))
        user.click(hasText("Confirm"))
        // Back in the middle of a test leads to a prompt whose Quit leaves the test unfinished.
        back()
        user.click(hasText("Quit"))
        user.waitFor(hasText("Test 1"))

        assertTrue(storedAnswers(sessionId).isEmpty())
        // The session is still ended: its end time is set although none of its answers were kept.
        assertNotEquals(0L, runBlocking { user.component.sessionDaoProvider.get().getSessionByUuid(sessionId) }!!.endTimestamp)
    }

    @Test
    fun groupsPastTheAvailablePercentageAreLockedAndOpenSubscription() {
        val groups = runBlocking { viewModel.loadGroupQuestions(GroupType.BASIC) }.size
        // percentage_available_tests defaults to 50.
        val open = groups.takePercentOf(50)
        // Cards are named from Test 1 at index 0, so index open - 1 holds the last open card and
        // index open the first locked one.
        user.scrollToIndex(open - 1)
        user.waitFor(hasText("Test $open") and hasText("0%"))
        user.scrollToIndex(open)
        user.click(hasText("Test ${open + 1}") and hasContentDescription("lock"))
        user.waitFor(hasText("subscription", substring = true, ignoreCase = true))
    }

    @Test
    fun aScoreJustBelowThreeQuartersGetsTheNormalResultTexts() {
        // 20 of 27 right is 0.7407: above 0.74, just below the success texts at 0.75.
        scenario.onActivity {
            // Replaces the whole content with the result alone, with no-op callbacks, so only
            // ResultContent chooses the texts.
            it.setContent { ResultContent(mutableStateOf(ProgressState(20, 7, 20f / 27)), {}, {}, {}, {}) }
        }
        // Read from resources, so the check follows whatever text the string holds.
        user.waitFor(hasText(RuntimeEnvironment.getApplication().getString(R.string.test_result_normal_text_title)))
    }
}
