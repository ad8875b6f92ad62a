/*
 * Declares storage of onboarding percentages: per-source writes, a flow of the previous-session
 * value, and one summed total.
 */
package app.cos.data

import kotlinx.coroutines.flow.Flow

interface CoSRepository {
    suspend fun saveCoSPercentOfLicense(value: Int)
    suspend fun saveCoSPercentOfHandbook(value: Int)
    fun observePreviousSessionPercent(): Flow<Int>
    suspend fun saveCoSPercentOfPreviousSession(value: Int)
    suspend fun saveCoSPercentOfAge(value: Int)
    suspend fun getCoSOnboardingTotalPercent(): Int
}
