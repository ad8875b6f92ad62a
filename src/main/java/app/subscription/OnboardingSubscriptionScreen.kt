/*
 * The onboarding paywall screen collects products, product pairs and the purchase flag from
 * SubscriptionViewModel and passes them to SubscriptionContent. It tracks analytics through
 * DMVPracticeRoutesViewModel. The close button, the back key and the purchase effect all lead to
 * the onCloseClick callback. closeHidden is shared: the top bar's fade writes it, and the close
 * action reads it.
 */
package app.subscription

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.analytics2.UiEvent
import app.di.DMVPracticeRoutesViewModel
import app.di.SubscriptionViewModel
import app.domain.interaction.RemoteConfigKeys
import app.ui.components.ScreenContent
import billing.FeatureFlagState
import billing.SubscriptionState
import com.lorvavia.app.ui.screen.navigation.Screen

/**
 * The onboarding paywall: the first subscription offer next to the main product. [onCloseClick]
 * gets true after a purchase, or on close when there is no product pair for the page after it.
 */
@Composable
fun OnboardingSubscriptionScreen(
    currentScreen: Screen.OnboardingSubscription,
    onCloseClick: (Boolean) -> Unit
) {
    ScreenContent(currentScreen)

    val routesViewModel: DMVPracticeRoutesViewModel = hiltViewModel()
    val subsVm: SubscriptionViewModel = hiltViewModel()
    val productsState = subsVm.products.collectAsState()
    val productPair = subsVm.productPairStates.collectAsState()
    val purchaseCompleted = subsVm.settings.collectAsState()
    // Wrapping the callback lets the purchase effect, which only restarts when the flag changes,
    // still call the newest onCloseClick.
    val onClose = rememberUpdatedState(onCloseClick)

    val featureFlagState = remember { FeatureFlagState() }
    // True until the close button is fully shown.
    val closeHidden = remember { mutableStateOf(true) }
    // Both remote-config values are read once, on first composition, and kept for the screen's
    // lifetime.
    val closeDelay = remember { RemoteConfigKeys.CloseButtonDelayKey.ONBOARDING_FIRST_SUBS_CLOSE_BTN_DELAY_MS.value }
    val defaultProductId = remember { RemoteConfigKeys.ProductIdKey.ONBOARDING_V1_FIRST_SUBSCRIPTION_PRODUCT_ID_KEY.productId() }
    // Keyed on defaultProductId, so the selection starts over at the default if that id changes.
    // Destructuring gives the current value and its setter.
    val (selectedProductId, onSelectProduct) = remember(defaultProductId) { mutableStateOf(defaultProductId) }

    // This is rebuilt on every composition with the current callback. Back and the close button
    // share it, so pressing back behaves exactly like tapping close.
    val closeAction = SubscriptionPurchaseAction(featureFlagState, closeHidden, routesViewModel, currentScreen, onClose.value, productPair)
    BackHandler { closeAction.invoke() }

    // Keyed on the products value, so the empty-data event is sent each time the collected
    // products change to empty, not only once.
    LaunchedEffect(productsState.value) {
        if (productsState.value.isEmpty()) routesViewModel.trackEvent(UiEvent.SubscriptionWithoutDataOpened)
    }

    // A purchase closes the paywall as for a subscriber.
    LaunchedEffect(purchaseCompleted.value) {
        if (purchaseCompleted.value) {
            routesViewModel.trackEvent(UiEvent.SubscriptionSuccess(currentScreen))
            routesViewModel.trackEvent(UiEvent.OnbAnySubscriptionOrPurchaseSuccess(currentScreen))
            // A selected id missing from the map gives null, which is not a SubscriptionState, so
            // only the two general success events are sent.
            if (productsState.value[selectedProductId] is SubscriptionState) {
                routesViewModel.trackEvent(UiEvent.OnbAnySubscriptionSuccess(currentScreen))
            }
            onClose.value(true)
        }
    }

    val context = LocalContext.current

    // The alpha callback keeps closeHidden true until the fade is complete. For example, at alpha
    // 0.5 the button still counts as hidden for closeAction.
    SubscriptionContent(
        productsState.value,
        defaultProductId,
        selectedProductId,
        closeDelay,
        featureFlagState,
        { alpha: Float -> closeHidden.value = alpha < 1f },
        SubscriptionSelectionHandler(routesViewModel, currentScreen, onSelectProduct, productsState),
        { closeAction.invoke() },
        { productId: String -> context.launchPurchase(subsVm, productId) },
        OpenTermsAction(context, 0),
        OpenPrivacyAction(context, 0)
    )
}
