/*
 * Shows the paywall that follows onboarding, choosing one of three layouts by a remote-config page
 * type and wiring every layout to the same close, purchase and legal-link handlers. Products come
 * from the subscription view model, and nothing past the back handler is composed until the model
 * emits a pair with a first product. A boolean state, written by the layouts' close-button fade
 * callback, decides what back does. A launched effect keyed on the settings flag runs the
 * continuation logic.
 */
package app.subscription

import android.content.Context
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
import app.analytics2.ClickEvent
import app.di.DMVPracticeRoutesViewModel
import app.di.SubscriptionViewModel
import app.domain.interaction.RemoteConfigKeys
import app.onboarding.subscription.subscriptionContent
import app.onboarding3.PaywallContent
import app.ui.components.ScreenContent
import billing.FeatureFlagState
import com.lorvavia.app.ui.screen.navigation.Screen
import com.lorvavia.app.utils.findActivity
import onboarding.SubscriptionContent
import androidx.compose.runtime.State

@Composable
fun showAfterSubscriptionScreen(
    currentScreen: Screen.OnboardingAfterSubscription,
    onCloseClick: () -> Unit
) {
    ScreenContent(screen = currentScreen)

    val context = LocalContext.current
    val routesViewModel: DMVPracticeRoutesViewModel = hiltViewModel()
    // Remembered so the same instance survives recomposition and is shared by the back handler and
    // the layout that is shown.
    val featureFlags = remember { FeatureFlagState() }
    // True until the close button is fully shown.
    val showDialog = remember { mutableStateOf(true) }

    // Back logs the close and closes, except while the flag disables it and the close button is
    // not shown yet.
    BackHandler {
        // A new action object is built on each back press, so it reads showDialog and the flags as
        // they are at that moment.
        SubscriptionGateAction(featureFlags, showDialog, routesViewModel, currentScreen, onCloseClick).invoke()
    }

    val stepState by remember {
        derivedStateOf { RemoteConfigKeys.OnboardingPageTypeKey.ONBOARDING_AFTER_SUBSCRIPTION_PAGE_TYPE.value }
    }

    val viewModel: SubscriptionViewModel = hiltViewModel()
    val products by viewModel.productPairStates.collectAsState()
    // Returning here skips the paywall until the flow emits a pair, and the collected state
    // recomposes the screen when it does.
    val productList = products ?: return
    // The first subscription is the offer; its plain product of the same period is the full price.
    val discountProduct = productList.first ?: return
    // When the second product is null, the offer is passed as both the main product and the
    // discount product.
    val mainProduct = productList.second ?: discountProduct

    // Keyed on both products so the discount is recomputed when either one changes.
    val productSelection = remember(discountProduct, mainProduct) {
        derivedStateOf {
            // Mode 0 of this lambda is expected to yield an Int, and the cast fails at runtime if
            // it does not.
            SavingsPercentLambda(0, mainProduct, discountProduct)() as Int
        }
    }

    val terms: State<Boolean> = viewModel.settings.collectAsState()

    // Side effects
    LaunchedEffect(terms.value) {
        // Keyed on terms.value, the effect is cancelled and relaunched each time the settings flag
        // changes, and it receives its coroutine scope as this.
        OnboardingAfterSubscriptionContinuation(routesViewModel, currentScreen, onCloseClick, terms)(this)
    }

    // The close lambdas below call through this value, so they always reach the newest
    // onCloseClick even if a layout keeps an older lambda.
    val onLifetimeClick by rememberUpdatedState(newValue = onCloseClick)

    // Delay and alpha are read once while the screen stays in composition, so later config changes
    // are not picked up until the screen is entered again.
    val closeButtonDelay = remember {
        RemoteConfigKeys.CloseButtonDelayKey.ONBOARDING_SECOND_SUBS_CLOSE_BTN_DELAY_MS.value
    }
    val closeButtonAlpha = remember {
        RemoteConfigKeys.CloseButtonAlphaKey.ONBOARDING_SECOND_SUBS_CLOSE_BTN_ALPHA.value
    }


    // Page types other than 1, 2 or 3 show only the screen content, with the back handler still
    // active.
    when (stepState) {
        // Each layout fades in a close button: an alpha of 0.5 keeps showDialog true, and 1.0 sets
        // it to false, which changes what back does. Closing logs ClickClose and then calls
        // onCloseClick.
        1L -> PaywallContent(
            mainProductDetails = mainProduct,
            discountProductDetails = discountProduct,
            discountPercent = productSelection.value,
            featureFlagState = featureFlags,
            closeDelay = closeButtonDelay,
            closeAlpha = closeButtonAlpha,
            onAlphaAnimationValue = {
                showDialog.value = it < 1f
            },
            onBackClick = {
                routesViewModel.trackEvent(ClickEvent.ClickClose(currentScreen))
                onLifetimeClick()
            },
            onProductSelected = { product ->
                context.launchPurchase(viewModel, product.productId)
            },
            onTermsClick = OpenTermsAction(context, 0),
            onPrivacyClick = OpenPrivacyAction(context, 0)
        )

        2L ->  SubscriptionContent(
            discountProductDetails = discountProduct,
            discountPercentage = productSelection.value,
            featureFlagState =  featureFlags,
            closeDelay = closeButtonDelay,
            closeAlpha = closeButtonAlpha,
            onAlphaAnimationValue = {
                showDialog.value = it < 1f
            },
            onClick = {
                routesViewModel.trackEvent(ClickEvent.ClickClose(currentScreen))
                onLifetimeClick()
            },
            onSubscribe = { product ->
                context.launchPurchase(viewModel, product.productId)
            },
            onTermsClick = OpenTermsAction(context, 0),
            onPrivacyClick = OpenPrivacyAction(context, 0)
        )
        3L -> {
            subscriptionContent(
                discountProductDetails = discountProduct,
                discountPercent = productSelection.value,
                featureFlagState = featureFlags,
                closeDelay = closeButtonDelay,
                alpha = closeButtonAlpha,
                onAlphaAnimationValue = { showDialog.value = it < 1f },
                onAnimationEnd = {
                    routesViewModel.trackEvent(ClickEvent.ClickClose(currentScreen))
                    onLifetimeClick()
                },
                onSubscribeClick = { product ->
                    context.launchPurchase(viewModel, product.productId)
                },
                onTermsClick = OpenTermsAction(context, 0),
                onPrivacyClick = OpenPrivacyAction(context, 0)
            )
        }
    }
}

/**
 * Starts billing for productId on the activity behind this context; if no activity is found, the
 * call does nothing.
 */
internal fun Context.launchPurchase(
    viewModel: SubscriptionViewModel,
    productId: String
) {
    findActivity()?.let { activity ->
        viewModel.repository.launchPurchaseFlow(activity, productId)
    }
}
