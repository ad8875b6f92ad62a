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
import androidx.compose.runtime.setValue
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

/**
 * Shows the post-onboarding subscription offer in one of three layouts chosen by stepState, and
 * intercepts the system back press.
 */
@Composable
fun showAfterSubscriptionScreen(
    currentScreen: Screen.OnboardingAfterSubscription,
    onCloseClick: () -> Unit
) {
    ScreenContent(screen = currentScreen, null)

    val context = LocalContext.current
    val routesViewModel: DMVPracticeRoutesViewModel = hiltViewModel()
    val featureFlags = remember { FeatureFlagState(0) }
    var showDialog by remember { mutableStateOf(true) }

    // Back-press priority: the deactivation-paywall flag wins. Next, the post-onboarding flag logs
    // the close, navigates to Main popping this route, then closes. Otherwise it only closes.
    BackHandler {
        when {
            featureFlags.isDeactivationPaywallEnable == true -> {
                showDialog = true
            }

            featureFlags.showPostOnboardingSubs == true -> {
                routesViewModel.logClickEvent(ClickEvent.ClickClose(currentScreen))
                routesViewModel.navigateToWithBackPop(Screen.Main, currentScreen.route)
                onCloseClick()
            }

            else -> {
                onCloseClick()
            }
        }
    }

    // Computed inside derivedStateOf so the layout type is re-evaluated only when state it reads
    // changes, not on every recomposition.
    val stepState by remember {
        derivedStateOf { secondSubscriptionScreenType() }
    }

    val viewModel: SubscriptionViewModel = hiltViewModel()
    val products by viewModel.productPairStates.collectAsState()
    // Returns early until products are loaded. Nothing below, including the settings effect, runs
    // while the value is null, but the BackHandler above is already active.
    val productList = products ?: return

    // Keyed on both products so the initial selection is recomputed when either one changes.
    val productSelection = remember(productList.first, productList.second) {
        derivedStateOf {
            initialProductIndex(productList.first, productList.second)
        }
    }

    val terms by viewModel.settings.collectAsState()

    // Side effects
    LaunchedEffect(terms) {
        // Restarts each time settings emits a new value; the previous run is cancelled.
        settingsEffect(routesViewModel, currentScreen, onCloseClick, terms)
    }

    // Close callbacks go through this holder, so they always call the latest onCloseClick even if
    // the child keeps an older lambda.
    val onLifetimeClick by rememberUpdatedState(newValue = onCloseClick)

    // Remote config values are read once and held while the screen stays composed; later changes
    // apply only after it is recreated.
    val closeButtonDelay = remember {
        RemoteConfigKeys.CloseButtonDelayKey.ONBOARDING_SECOND_SUBS_CLOSE_BTN_DELAY_MS.value
    }
    val closeButtonAlpha = remember {
        RemoteConfigKeys.CloseButtonAlphaKey.ONBOARDING_SECOND_SUBS_CLOSE_BTN_ALPHA.value
    }


    // Any stepState other than 1, 2 or 3 renders no paywall.
    when (stepState) {
        1L -> PaywallContent(
            subscriptionProduct = productList.first,
            lifetimeProduct = productList.second,
            selectedProductIndex = productSelection.value,
            featureFlags = featureFlags,
            closeButtonDelay = closeButtonDelay,
            closeButtonAlpha = closeButtonAlpha,
            onDialogDismiss = {
                showDialog = false
            },
            onClose = {
                routesViewModel.logClickEvent(ClickEvent.ClickClose(currentScreen))
                onLifetimeClick()
            },
            onPurchaseClick = { productId ->
                context.launchPurchase(viewModel, productId)
            },
            onTermsClick = {
                context.openTermsOfUse()
            },
            onPrivacyClick = {
                context.openPrivacyPolicy()
            }
        )

        2L ->  SubscriptionContent(
            products = productList.second,
            selectedProductIndex = productSelection.value,
            featureFlags =  featureFlags,
            closeButtonDelay = closeButtonDelay,
            closeButtonAlpha = closeButtonAlpha,
            onDialogDismiss = {
                showDialog = false
            },
            onClose = {
                routesViewModel.logClickEvent(ClickEvent.ClickClose(currentScreen))
                onLifetimeClick()
            },
            onPurchaseClick = { productId ->
                context.launchPurchase(viewModel, productId)
            },
            onTermsClick = {
                context.openTermsOfUse()
            },
            onPrivacyClick = {
                context.openPrivacyPolicy()
            }
        )
        3L -> {
            subscriptionContent(
                products = productList.second,
                selectedProductIndex = productSelection.value,
                featureFlags = featureFlags,
                closeButtonDelay = closeButtonDelay,
                closeButtonAlpha = closeButtonAlpha,
                onClose = { showDialog =false},
                onCloseClick = {
                    routesViewModel.logClickEvent(ClickEvent.ClickClose(currentScreen))
                    onLifetimeClick()
                },
                onPurchaseClick = { productId ->
                    context.launchPurchase(viewModel, productId)
                },
                onTermsClick = {
                    context.openTermsOfUse()
                },
                onPrivacyClick = {
                    context.openPrivacyPolicy()
                }
            )
        }
    }
}

/**
 * Does nothing when the context has no backing Activity.
 */
fun Context.launchPurchase(
    viewModel: SubscriptionViewModel,
    productId: String
) {
    findActivity()?.let { activity ->
        viewModel.repository.launchPurchaseFlow(activity, productId)
    }
}
