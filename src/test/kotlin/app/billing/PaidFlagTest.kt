/*
 * Robolectric tests of the paid flag exposed by SubscriptionViewModel, which reads a
 * BillingClientWrapper store through BillingV6Repository and BillingCase. One test tries to buy
 * every catalog product and refreshes, then expects the flag to stay false with no products and no
 * product pairs. The other marks a product bought in the store and expects the flag to turn on.
 * settle lets main-looper work run while a test waits.
 */
package app.billing

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.di.SubscriptionViewModel
import app.domain.interaction.BillingCase
import com.google.firebase.FirebaseApp
import com.lorvavia.app.billing.BillingOptions
import com.lorvavia.app.billing.module.BillingCallbacks
import com.lorvavia.app.billing.products.ProductCatalog
import com.lorvavia.app.billing.products.PurchaseCallbackImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaidFlagTest {
    // What FirebaseInitProvider does at process start, which Robolectric does not run.
    private val firebase = FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())

    // Built as AppComponent (provider 3) and ViewModelComponent (provideDataSource, provider 10) build it.
    private val store = BillingClientWrapper(
        ApplicationProvider.getApplicationContext(),
        ProductCatalog.primaryProducts,
        ProductCatalog.secondaryProducts,
        emptyArray(),
        BillingOptions(),
        BillingCallbacks(),
        PurchaseCallbackImpl(),
    )
    /**
     * Property initializers run in order, so FirebaseApp is initialized before the store and this
     * view model are built.
     */
    private val viewModel = SubscriptionViewModel(BillingCase(BillingV6Repository(store)))

    /**
     * Idles the main looper every 20 ms until until() holds or millis have passed, which gives
     * about 25 rounds for 500 ms. On timeout it simply returns and leaves the verdict to the
     * assertions.
     */
    private fun settle(millis: Long, until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        while (!until() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun unpaidStoreSellsNothingAndTheFlagStaysFalse() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        (ProductCatalog.primaryProducts + ProductCatalog.secondaryProducts).forEach {
            viewModel.repository.launchPurchaseFlow(activity, it.name)
        }
        runBlocking { viewModel.refresh() }
        // The wait is for a flip this test expects not to happen, so it runs the full 500 ms to
        // give a late change a chance to show.
        settle(500) { viewModel.settings.value }

        assertFalse(viewModel.settings.value)
        assertTrue(viewModel.products.value.isEmpty())
        assertNull(viewModel.productPairStates.value)
    }

    @Test
    fun productMarkedBoughtInTheStoreTurnsTheFlagOn() {
        assertFalse(viewModel.settings.value)

        // markPurchased on the store is the only change here, so a true flag within 3000 ms, about
        // 150 rounds, comes from it.
        viewModel.repository.billingRepository.dataSource.markPurchased(ProductCatalog.secondaryProducts[0].name)
        settle(3000) { viewModel.settings.value }

        assertTrue(viewModel.settings.value)
    }
}
