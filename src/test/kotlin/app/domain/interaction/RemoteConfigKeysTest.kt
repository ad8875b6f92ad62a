/*
 * Checks that Remote Config answers each typed key with the app's in-app default once Firebase has
 * been set up by hand and RemoteConfigKeys.loadConfig has finished. The load runs on an IO
 * coroutine while the test thread pumps the Robolectric main looper, because the fetch completes
 * only when its main-thread listeners run. The keys are read only after the load has been awaited,
 * so they reflect the loaded config.
 */
package app.domain.interaction

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigKeysTest {
    @Test
    fun loadedConfigServesTheInAppDefaults() {
        // Robolectric creates no manifest providers, so FirebaseInitProvider's work is done here.
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext<Application>())
        // The load is started as a Deferred before any pumping, so the loop below has pending
        // listeners to deliver.
        val load = CoroutineScope(Dispatchers.IO).async { RemoteConfigKeys.loadConfig(ignoreMinimumFetchInterval = false) }
        // The fetch's listeners run on the main looper.
        repeat(500) { if (!load.isCompleted) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        // await returns once the load is done, or rethrows the exception it failed with; it does
        // not pump the looper itself.
        runBlocking { load.await() }

        // Each assertion reads its key only after the await, so it sees what the loaded config
        // serves rather than a value from before the load.
        assertEquals("premium_weekly_trial", RemoteConfigKeys.ProductIdKey.ONBOARDING_V1_FIRST_SUBSCRIPTION_PRODUCT_ID_KEY.productId())
        assertEquals(1f, RemoteConfigKeys.CloseButtonAlphaKey.ONBOARDING_SECOND_SUBS_CLOSE_BTN_ALPHA.value)
        assertFalse(RemoteConfigKeys.FeatureFlagKey.DRIVING_TEST_ROUTE_ENABLED.value)
    }
}
