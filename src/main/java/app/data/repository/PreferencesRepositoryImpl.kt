/*
 * Stores the counters as integers in DataStorePreferencesHelper, with one fixed string key per
 * counter. Each getter and the Flow pass a default value to the helper for use when the key has
 * never been written.
 */
package app.data.repository

import com.lorvavia.app.utils.DataStorePreferencesHelper
import kotlinx.coroutines.flow.Flow

class PreferencesRepositoryImpl(
    private val dataStore: DataStorePreferencesHelper
) : PreferencesRepository {

    override suspend fun setCompletedTests(value: Int) {
        dataStore.putInt("NUMBER_COMPLETED_TESTS_KEY", value)
    }

    override suspend fun getCompletedTests(): Int {
        // Completed tests and home page entries default to 1, while exam tests default to 0. So
        // before any write, getCompletedTests reports 1 and getCompletedExamTests reports 0.
        return dataStore.getInt("NUMBER_COMPLETED_TESTS_KEY", 1)
    }
    override suspend fun setHomePageEntries(value: Int) {
        dataStore.putInt("NUMBER_HOME_PAGE_ENTRIES_KEY", value)
    }

    override suspend fun getHomePageEntries(): Int {
        return dataStore.getInt("NUMBER_HOME_PAGE_ENTRIES_KEY", 1)
    }

    override suspend fun getCompletedExamTests(): Int {
        return dataStore.getInt("NUMBER_COMPLETED_EXAM_TESTS_KEY", 0) // Default: 0
    }

    override fun getCompletedTestsFlow(): Flow<Int> {
        // This shares NUMBER_COMPLETED_TESTS_KEY and the default 1 with getCompletedTests, so the
        // Flow and the getter agree. Changing the key or default in one place means changing it in
        // the other.
        return dataStore.intFlow("NUMBER_COMPLETED_TESTS_KEY", 1) // Initial value 1
    }

    override suspend fun setCompletedExamTests(value: Int) {
        dataStore.putInt("NUMBER_COMPLETED_EXAM_TESTS_KEY", value)
    }
}
