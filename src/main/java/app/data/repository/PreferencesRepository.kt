/*
 * Declares stored integer counters for completed tests, home page entries and exam tests, plus a
 * Flow of the completed-test count.
 */
package app.data.repository

import kotlinx.coroutines.flow.Flow

interface PreferencesRepository {
    suspend fun setCompletedTests(value: Int)
    suspend fun getCompletedTests(): Int
    suspend fun setHomePageEntries(value: Int)
    suspend fun getHomePageEntries(): Int
    suspend fun getCompletedExamTests(): Int
    fun getCompletedTestsFlow(): Flow<Int>
    suspend fun setCompletedExamTests(value: Int)
}
