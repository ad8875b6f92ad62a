/*
 * Composable subscription screen that gets two Hilt view models from the same store owner,
 * collects the product map and purchase-completion flag, and passes them to SubscriptionContent
 * together with the selection and callbacks. Back press and the close callback both log ClickClose
 * before closing. An empty product map logs an analytics event. A completed purchase logs success
 * and closes the screen.
 */
package app.subscription

import app.analytics2.ClickEvent
import app.analytics2.UiEvent
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import billing.FeatureFlagState
import billing.OneTimePurchaseState
import billing.SubscriptionState
import com.lorvavia.app.ui.screen.navigation.Screen
import app.ui.components.ScreenContent
import app.di.DMVPracticeRoutesViewModel
import app.di.SubscriptionViewModel

@Composable
fun SubscriptionScreen(
    currentScreen: Screen.Subscription,
    onCloseClick: () -> Unit
) {
    ScreenContent(currentScreen)

    // checkNotNull throws IllegalStateException with this message when no owner is provided; both
    // view models are scoped to this owner.
    val viewModelStoreOwner = checkNotNull(
        LocalViewModelStoreOwner.current
    ) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }

    val vm: DMVPracticeRoutesViewModel = hiltViewModel(
        viewModelStoreOwner = viewModelStoreOwner,
    )

    // Set by the alpha callback below: true while the reported alpha is under 1.
    val toggled = remember { mutableStateOf(false) }

    BackHandler {
        vm.trackEvent(ClickEvent.ClickClose(currentScreen))
        onCloseClick()
    }

    val subsVm: SubscriptionViewModel = hiltViewModel(
        viewModelStoreOwner = viewModelStoreOwner
    )
    val productsState = subsVm.products.collectAsState()
    val purchaseCompleted = subsVm.settings.collectAsState()

    // Keyed on the product map, so it reruns on every new value and logs only while the map is
    // empty.
    LaunchedEffect(productsState.value) {
        if (productsState.value.isEmpty()) vm.trackEvent(UiEvent.SubscriptionWithoutDataOpened)
    }

    // Reruns each time the flag changes; a true value logs success and closes.
    LaunchedEffect(purchaseCompleted.value) {
        SubscriptionCloseSuspendLambda(vm, currentScreen, onCloseClick, purchaseCompleted).invokeSuspend()
    }

    // Lets the close callback call the latest onCloseClick even if a new lambda is passed on
    // recomposition.
    val onClose by rememberUpdatedState(onCloseClick)

    val defaultProductId = remember { derivedStateOf { "" } }
    // The selection state is re-created from defaultProductId whenever that value changes.
    val (selectedProductId, onSelectProduct) = remember(defaultProductId.value) {
        mutableStateOf(defaultProductId.value)
    }

    val context = LocalContext.current

    val selectionState = remember { FeatureFlagState() }

    SubscriptionContent(
        productsState.value,
        defaultProductId.value,
        selectedProductId,
        0L,
        selectionState,
        { alpha: Float -> toggled.value = alpha < 1f },
        { productId: String ->
            onSelectProduct(productId)
            // Looks up the tapped id in the product map to choose the click event; an id not in
            // the map logs nothing.
            when (productsState.value[productId]) {
                is OneTimePurchaseState -> vm.trackEvent(ClickEvent.ClickLifetime(currentScreen))
                is SubscriptionState -> vm.trackEvent(ClickEvent.ClickFirstSubs(currentScreen))
                else -> {}
            }
        },
        {
            vm.trackEvent(ClickEvent.ClickClose(currentScreen))
            onClose()
        },
        { productId: String -> context.launchPurchase(subsVm, productId) },
        OpenTermsAction(context, 0),
        OpenPrivacyAction(context, 0)
    )
}
