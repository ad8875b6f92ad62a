/*
 * Opens the two packaged content databases through Room from their assets and checks what the DAO
 * queries return. It covers filtering by state, vehicle and language, lookups by lists of ids, and
 * whether every sign question's image opens as an asset. Each test opens and closes its own
 * database. The ids and counts asserted are properties of the packaged content, so they change
 * when the assets do.
 */
package com.lorvavia.app.data.database

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.repository.FileRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The packaged content databases, opened as AppComponent opens them (providers 14 and 17). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentDatabasesTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * createFromAsset copies the asset only when no database file of this name exists yet.
     */
    private fun contentDatabase() = Room.databaseBuilder(context, ContentDatabase::class.java, "content.db")
        .createFromAsset("databases/content.db")
        .build()

    @Test
    fun questionsOfAStateVehicleAndLanguage() = runBlocking {
        val db = contentDatabase()
        val dao = db.contentDataDao()
        // The state must exist, and its id is used for every California query below.
        val california = dao.getStateByAbbr("CA")!!
        assertEquals(5, california.id)

        val carEn = dao.getQuestionListByVehicleStateAndLang("car", "en", california.id, Int.MAX_VALUE, 0)
        val ids = carEn.map { it.dmvId }
        assertTrue(carEn.all { it.lang == "en" })
        // California's car list must hold its own question 1301, but neither Texas' question 1302
        // nor motorcycle question 1201.
        assertTrue("California's own question", 1301 in ids)
        assertFalse("Texas' own question", 1302 in ids)
        assertFalse("motorcycle question", 1201 in ids)
        assertEquals(20, carEn.count { it.sign })
        // Beside exactly 20 sign questions, there must be at least 42 that are not signs.
        assertTrue(carEn.size - 20 >= 42)

        val texas = dao.getStateByAbbr("TX")!!
        val motorcycleEs = dao.getQuestionListByVehicleStateAndLang("motorcycle", "es", texas.id, Int.MAX_VALUE, 0)
        assertTrue(motorcycleEs.all { it.lang == "es" })
        // Texas motorcycle questions in Spanish must include both the motorcycle question 1201 and
        // Texas' 1302, and must not include car question 1101.
        assertTrue(motorcycleEs.map { it.dmvId }.containsAll(listOf(1201, 1302)))
        assertFalse("car question", motorcycleEs.any { it.dmvId == 1101 })

        val byId = dao.getQuestionListByListOfDmvId(listOf(1001, 2001), "es")
        // Looking up 1001 and 2001 in Spanish must return exactly those two ids.
        assertEquals(setOf(1001, 2001), byId.map { it.dmvId }.toSet())
        db.close()
    }

    @Test
    fun signQuestionImagesOpenFromAssets() = runBlocking {
        val db = contentDatabase()
        // State id 10 is passed directly, not looked up by abbreviation.
        val signs = db.contentDataDao().getQuestionListByVehicleStateAndLang("car", "en", 10, Int.MAX_VALUE, 0)
            .filter { it.sign }
        val files = FileRepositoryImpl(context)
        assertTrue(signs.isNotEmpty())
        for (question in signs) {
            // A sign question without an image throws at the !!. For the rest, the asset must
            // open, and the image path is the failure message.
            assertNotNull(question.image, files.openAsset(question.image!!)?.use { it.read() })
        }
        db.close()
    }

    @Test
    fun specificQuestionsOfALanguage() = runBlocking {
        val db = Room.databaseBuilder(context, SpecificContentDatabase::class.java, "specificContent.db")
            .createFromAsset("databases/specificContent.db")
            .build()
        val dao = db.specificContentDataDao()
        val spanish = dao.getSpecificQuestionListByLang("es", 100, 0)
        assertTrue(spanish.isNotEmpty())
        assertTrue(spanish.all { it.lang == "es" })
        val first = spanish.first()
        // Looking up the first question's id in the same language must return exactly that one
        // question, equal in every field.
        assertEquals(listOf(first), dao.getSpecificQuestionListByListOfDmvId(listOf(first.dmvId), "es"))
        db.close()
    }
}
