/*
 * Runs the app as a returning user, whose settings are saved before each test and reset after it,
 * then checks the home screen's history statistics and its exam card. Each test first writes its
 * data through the session DAO or the preferences repository. It then launches through
 * ReturningUser, whose waitFor pumps the main looper until a semantics node matches, so each
 * expected text either appears or fails the test after the retry limit. Because the data is
 * written before launch, the screen reads it on its first load.
 */
package screen.main

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.lifecycle.ViewModelProvider
import com.lorvavia.app.QuestionnairesViewModel
import com.lorvavia.app.data.database.history.entity.DbQuestionHistory
import com.lorvavia.app.data.database.history.entity.DbSession
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import timber.log.Timber

/** A returning user starts on the home screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeScreenTest {
    /**
     * JUnit makes a new instance for each test method, so every test has its own ReturningUser
     * over the one shared application.
     */
    private val user = ReturningUser()

    @Before
    fun saveSettings() = user.saveSettings()

    @After
    fun forget() = user.forget()

    @Test
    fun showsTheStatisticsOfTheAnswersInTheHistory() {
        // runBlocking finishes the inserts before launch, so the first read of the history already
        // sees them.
        runBlocking {
            user.component.sessionDaoProvider.get().run {
                insertSession(DbSession("s1", 1, 2))
                // CA is state 5; the unanswered row of a started session is not an answer.
                insertQuestionHistoryList(listOf(
                    DbQuestionHistory("s1", 1, "en", "car", 5, true, "A", 1),
                    DbQuestionHistory("s1", 2, "en", "car", 5, true, "B", 1),
                    DbQuestionHistory("s1", 3, "en", "car", 5, false, "C", 1),
                    DbQuestionHistory("s1", 4, "en", "car", 5, false, "", 1),
                ))
            }
        }
        user.launch().use {
            // Two of the three rows with an answer carry true, which gives "2 / 3"; the fourth row
            // counts in neither number.
            user.waitFor(hasText("2 / 3"))
            user.waitFor(hasText("Basic Questions"))
            user.waitFor(hasText("Sign Questions"))
            user.waitFor(hasText("Exam Questions"))
        }
    }

    @Test
    fun theExamCardStartsASessionAndShowsItsFirstQuestion() {
        val clicks = mutableListOf<String>()
        val analytics = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (tag == "FirebaseAnalytics" && "btn_" in message) clicks += message
            }
        }
        Timber.plant(analytics)
        user.launch().use { scenario ->
            user.click(hasContentDescription("Exam Questions"))
            user.waitFor(hasText("Confirm"))
            // The card's click event reaches analytics.
            Timber.uproot(analytics)
            // The tree was uprooted first, so a failing assertion here cannot leave it planted for
            // later tests; the captured list serves as the failure message.
            assertTrue(clicks.toString(), clicks.any { "btn_home_exam" in it })

            // The exam card's click must have opened a session; !! fails the test if none is open.
            val session = runBlocking { user.component.sessionDaoProvider.get().getCurrentOpenedSession() }!!
            lateinit var viewModel: QuestionnairesViewModel
            // onActivity runs on the main thread with the live MainActivity, whose view model
            // store supplies the QuestionnairesViewModel.
            scenario.onActivity { viewModel = ViewModelProvider(it)[QuestionnairesViewModel::class.java] }
            // The list is loaded for the same session uuid, so its first entry and its size are
            // what the screen is expected to show.
            val questions = runBlocking { viewModel.loadQuestionList(session.uuid) }
            user.waitFor(hasText(questions.first().second.question))
            user.waitFor(hasText("${questions.size}"))
        }
    }

    @Test
    fun withNoExamAttemptsLeftTheExamCardOpensTheNoAttemptsSheet() {
        // exam_number_attempts defaults to 3: three finished exams use every attempt.
        runBlocking { user.component.preferencesRepositoryProvider.get().setCompletedExamTests(3) }
        user.launch().use {
            // The exam card is locked in the same sense: every attempt used.
            user.waitFor(hasContentDescription("lock"))
            user.click(hasContentDescription("Exam Questions"))
            user.waitFor(hasText("No attempts left"))
            // No session is open after the click, so the locked card only opened the sheet and
            // started nothing.
            assertNull(runBlocking { user.component.sessionDaoProvider.get().getCurrentOpenedSession() })
        }
    }
}
