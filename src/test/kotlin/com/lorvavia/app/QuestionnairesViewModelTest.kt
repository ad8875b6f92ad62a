/*
 * Builds QuestionnairesViewModel by hand from real Room databases and DataStore-backed settings
 * under a plain Application, with no injection. It checks session scoring, history statistics,
 * group progress and how exams are made up, all against the packaged content. JUnit creates a
 * fresh instance for each test, so each test opens its own three databases in the field
 * initialisers, and close releases them afterwards. Each test saves state, vehicle and language
 * first, because the view model's queries are filtered by them.
 */
package com.lorvavia.app

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.cos.data.CoSRepositoryImpl
import app.data.repository.ContentDatabaseRepositoryImpl
import app.data.repository.FileRepositoryImpl
import app.data.repository.HistoryDatabaseRepositoryImpl
import app.data.repository.SessionDatabaseRepositoryImpl
import app.data.repository.SettingsRepositoryImpl
import app.data.repository.SpecificContentDatabaseRepositoryImpl
import app.domain.cos.CoSProcessCase
import app.domain.interaction.QuestionnaireCase
import app.domain.interaction.SessionCase
import app.domain.interaction.SettingsDataCase
import com.lorvavia.app.data.database.AppDatabase
import com.lorvavia.app.data.database.ContentDatabase
import com.lorvavia.app.data.database.SpecificContentDatabase
import com.lorvavia.app.data.database.history.entity.DbQuestionStatistic
import com.lorvavia.app.ui.screen.navigation.GroupType
import com.lorvavia.app.utils.DataStorePreferencesHelper
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The view model wired as ViewModelComponent (index 7) and AppComponent wire it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuestionnairesViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Copied from the packaged asset, so every count asserted below depends on that content.
     */
    private val contentDb = Room.databaseBuilder(context, ContentDatabase::class.java, "content.db")
        .createFromAsset("databases/content.db").build()
    private val specificDb = Room.databaseBuilder(context, SpecificContentDatabase::class.java, "specificContent.db")
        .createFromAsset("databases/specificContent.db").build()
    /**
     * Has no asset: the database holding sessions and history starts out empty.
     */
    private val appDb = Room.databaseBuilder(context, AppDatabase::class.java, "app.db").build()
    private val helper = DataStorePreferencesHelper(context)
    private val settingsRepository = SettingsRepositoryImpl(helper)
    private val contentRepository = ContentDatabaseRepositoryImpl(contentDb.contentDataDao())
    private val specificRepository = SpecificContentDatabaseRepositoryImpl(specificDb.specificContentDataDao())
    private val settingsDataCase = SettingsDataCase(settingsRepository, contentRepository)
    /**
     * The view model and CoSProcessCase both receive this same QuestionnaireCase instance.
     */
    private val questionnaireCase = QuestionnaireCase(
        settingsDataCase,
        contentRepository,
        specificRepository,
        HistoryDatabaseRepositoryImpl(appDb.historyDao()),
        FileRepositoryImpl(context),
    )
    private val viewModel = QuestionnairesViewModel(
        questionnaireCase,
        SessionCase(settingsDataCase, SessionDatabaseRepositoryImpl(appDb.sessionDao()), contentRepository, specificRepository),
        CoSProcessCase(CoSRepositoryImpl(helper), questionnaireCase),
    )

    // Robolectric creates no manifest providers, so FirebaseInitProvider's work is done here.
    @Before
    fun initFirebase() {
        FirebaseApp.initializeApp(context)
    }

    /**
     * California, car and English select which questions every view model call below returns.
     */
    private fun saveSettings() = runBlocking {
        settingsRepository.saveStateAbbr("CA")
        settingsRepository.saveVehicle("car")
        settingsRepository.saveLanguage("en")
    }

    @After
    fun close() {
        contentDb.close()
        specificDb.close()
        appDb.close()
    }

    @Test
    fun answersOfASessionAreCountedCorrectAndIncorrect() = runBlocking {
        saveSettings()
        // The questions of the first basic group become the session's content.
        val group = viewModel.loadGroupQuestions(GroupType.BASIC).first().questionList
        val sessionId = viewModel.startSession(group)
        // The second element of each pair is the question, and the pairs must come back in the
        // order the session was started with.
        assertEquals(group, viewModel.loadQuestionList(sessionId).map { it.second })

        viewModel.saveAnswer(group[0], group[0].answer)
        viewModel.saveAnswer(group[1], group[1].answer)
        // The third answer is made wrong: "B" when the correct one is "A", otherwise "A".
        viewModel.saveAnswer(group[2], if (group[2].answer == "A") "B" else "A")
        viewModel.endSession(sessionId, saveResult = true)

        val historyDao = appDb.historyDao()
        // Questions of the session left unanswered are not counted.
        assertEquals(DbQuestionStatistic(3, 2, 1), historyDao.getLatestQuestionHistoryByVehicleStateAndLang("car", "en", 5))
        // A state with no session gives zero counts rather than no result.
        assertEquals(DbQuestionStatistic(0, 0, 0), historyDao.getLatestQuestionHistoryByVehicleStateAndLang("car", "en", 44))
        // The session just ended with saveResult true is reported as the last completed one.
        assertEquals(sessionId, viewModel.getLastCompletedSession()!!.uuid)
        // The first group's progress reads 0.2 after this session.
        assertEquals(0.2f, viewModel.loadGroupQuestions(GroupType.BASIC).first().progress)

        // Only the latest answer to a question counts.
        val retry = viewModel.startSession(listOf(group[2]))
        viewModel.saveAnswer(group[2], group[2].answer)
        viewModel.endSession(retry, saveResult = true)
        // The counts go from 3, 2, 1 to 3, 3, 0: the new correct answer replaces the earlier wrong
        // one instead of adding a fourth.
        assertEquals(DbQuestionStatistic(3, 3, 0), historyDao.getLatestQuestionHistoryByVehicleStateAndLang("car", "en", 5))
    }

    @Test
    fun examHas46QuestionsThirtyPercentSigns() = runBlocking {
        saveSettings()
        val exam = viewModel.getQuestionsForExam().questionList
        assertEquals(46, exam.size)
        // 14 of 46 is about 30 percent, the share the test name asks for.
        assertEquals(14, exam.count { it.sign })
        // Every question in every sign group must be a sign question.
        assertTrue(viewModel.loadGroupQuestions(GroupType.SIGN).all { group -> group.questionList.all { it.sign } })
    }
}
