/*
 * Persists each onboarding percentage as an integer under its own preference key through the
 * DataStore helper, running every suspend call on the IO dispatcher. The previous-session value
 * can also be observed as a flow whose upstream runs on IO, and the total is read back by summing
 * stored keys.
 */
package app.cos.data

import com.lorvavia.app.utils.DataStorePreferencesHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class CoSRepositoryImpl(
    private val dataStore: DataStorePreferencesHelper
) : CoSRepository {

    override suspend fun saveCoSPercentOfLicense(value: Int) = withContext(Dispatchers.IO) {
        dataStore.putInt("COS_PERCENT_OF_LICENSE_KEY", value)
    }

    override suspend fun saveCoSPercentOfHandbook(value: Int) = withContext(Dispatchers.IO) {
        dataStore.putInt("COS_PERCENT_OF_HANDBOOK_KEY", value)
    }

    override fun observePreviousSessionPercent(): Flow<Int> =
        dataStore.intFlow("COS_PERCENT_OF_PREVIOUS_SESSION_KEY").flowOn(Dispatchers.IO)

    override suspend fun saveCoSPercentOfPreviousSession(value: Int) = withContext(Dispatchers.IO) {
        dataStore.putInt("COS_PERCENT_OF_PREVIOUS_SESSION_KEY", value)
    }

    override suspend fun saveCoSPercentOfAge(value: Int) = withContext(Dispatchers.IO) {
        dataStore.putInt("COS_PERCENT_OF_AGE_KEY", value)
    }

    /**
     * Sums handbook, license and age only; the previous-session key is observed by the flow but is
     * not counted in this total.
     */
    override suspend fun getCoSOnboardingTotalPercent(): Int = withContext(Dispatchers.IO) {
        val p1 = dataStore.getInt("COS_PERCENT_OF_HANDBOOK_KEY")
        val p2 = dataStore.getInt("COS_PERCENT_OF_LICENSE_KEY")
        val p4 = dataStore.getInt("COS_PERCENT_OF_AGE_KEY")
        p1 + p2 + p4
    }
}
