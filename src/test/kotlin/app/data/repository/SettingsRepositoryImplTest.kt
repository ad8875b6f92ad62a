/*
 * Robolectric test that SettingsRepositoryImpl stores the state, vehicle and language through
 * DataStorePreferencesHelper and reads them back as flows. It then checks that SettingsDataCase
 * combines those saved values with the content database into one AppSettings.
 */
package app.data.repository

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.domain.interaction.SettingsDataCase
import com.lorvavia.app.data.database.ContentDatabase
import com.lorvavia.app.domain.entity.AppSettings
import com.lorvavia.app.domain.entity.State
import com.lorvavia.app.utils.DataStorePreferencesHelper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsRepositoryImplTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun savedStateVehicleAndLanguageReadBack() = runBlocking {
        val repository = SettingsRepositoryImpl(DataStorePreferencesHelper(context))
        repository.saveStateAbbr("TX")
        repository.saveVehicle("motorcycle")
        repository.saveLanguage("es")

        // first() takes the flow's current value, so each check sees what the matching save wrote.
        assertEquals("TX", repository.observeStateAbbr().first())
        assertEquals("motorcycle", repository.observeVehicle().first())
        assertEquals("es", repository.observeLanguage().first())
        // A second helper shares the process' one DataStore of Settings.PREFS.
        assertEquals("es", SettingsRepositoryImpl(DataStorePreferencesHelper(context)).observeLanguage().first())

        // As the use cases read them: the state comes from the content database.
        val contentDb = Room.databaseBuilder(context, ContentDatabase::class.java, "content.db")
            .createFromAsset("databases/content.db")
            .build()
        // SettingsDataCase resolves the saved TX to a State row from content.db, which is built
        // from the bundled asset, and adds the saved vehicle and language.
        val settings = SettingsDataCase(repository, ContentDatabaseRepositoryImpl(contentDb.contentDataDao())).getAppSettings()
        assertEquals(AppSettings(State(44, "Texas", "TX"), "motorcycle", "es"), settings)
        contentDb.close()
    }
}
