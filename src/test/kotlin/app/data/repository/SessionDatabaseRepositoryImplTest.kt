/*
 * Robolectric test of SessionDatabaseRepositoryImpl over a Room AppDatabase. It starts a session,
 * saves one question history for it, ends it, and checks that the session becomes the last
 * completed one with its history intact. The database is closed after each test.
 */
package app.data.repository

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.lorvavia.app.data.database.AppDatabase
import com.lorvavia.app.data.database.history.entity.DbQuestionHistory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionDatabaseRepositoryImplTest {
    // Built as AppComponent builds app.db (provider 20).
    private val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java, "app.db").build()
    private val repository = SessionDatabaseRepositoryImpl(db.sessionDao())

    @After
    fun close() = db.close()

    @Test
    fun startedAndEndedSessionIsTheLastCompletedOne() = runBlocking {
        // Before any session has been started there is no completed one.
        assertNull(repository.getLastCompletedSession())
        val id = repository.startSession()
        repository.saveQuestionHistoryList(arrayListOf(DbQuestionHistory(id, 7, "en", "car", 1, true, "A", 1L)))
        assertNull("an open session is not completed", repository.getLastCompletedSession())

        repository.endSession(id)

        // After endSession the session counts as completed, and its end time is not earlier than
        // its start time.
        val last = repository.getLastCompletedSession()!!
        assertEquals(id, last.uuid)
        assertTrue(last.endTimestamp >= last.startTimestamp)
        // Only the one saved row, question 7, is linked to the session.
        assertEquals(listOf(7), repository.getQuestionHistoryListBySessionId(id).map { it.questionId })
    }
}
