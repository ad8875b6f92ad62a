package app.onboarding2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.di.DMVPracticeRoutesViewModel
import app.di.ToggleSubscriptionViewModel
import app.domain.interaction.RemoteConfigKeys
import app.questionnaire.AnswerClickAction
import app.subscription.OpenPrivacyAction
import app.subscription.OpenTermsAction
import app.subscription.ProductPurchaseLambda
import com.lorvavia.app.ui.components.ScreenContent
import com.lorvavia.app.ui.screen.navigation.Screen
import com.lorvavia.app.utils.findActivity
import billing.FeatureFlagState
import billing.ProductState

@Composable
fun OnboardingToggleSelectionCard(
    currentScreen: Screen.OnboardingToggleSubscription,
    onCloseClick: (Boolean) -> Unit
) {
    ScreenContent(currentScreen, null)

    // Composition throws here if no ViewModelStoreOwner is provided.
    val routesViewModel = hiltViewModel<DMVPracticeRoutesViewModel>(
        viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
    )

    val subsViewModel: OnboardingToggleSubscriptionViewModel = hiltViewModel(
        viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
    )

    val connectionState = subsViewModel.connectionState.collectAsState()

    // Scoped to the hosting activity when there is one, so the instance is shared
    val activity = LocalContext.current.findActivity()

    val toggleSubscriptionViewModel: ToggleSubscriptionViewModel = if (activity != null) {
        hiltViewModel(viewModelStoreOwner = activity)
    } else {
        // Without an activity in the context, this falls back to the local owner and is not shared
        // at activity scope.
        hiltViewModel(
            viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
        )
    }

    val hasPurchasedAnySubscription by subsViewModel.firstProduct.collectAsStateWithLifecycle()
    val onboardingLifetimeSubscriptionState by subsViewModel.secondProduct.collectAsStateWithLifecycle()
    val subscriptionState by subsViewModel.purchaseCompleted.collectAsState()

    // Runs on every resume with the values collected at that moment.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        routesViewModel.onScreenResumed(hasPurchasedAnySubscription, onboardingLifetimeSubscriptionState)
    }

    // With a constant key, products load once per entry into composition and not on recomposition.
    LaunchedEffect(true) {
        toggleSubscriptionViewModel.loadProducts()
    }

    val currentOnCloseClick by rememberUpdatedState(onCloseClick)
    val subscriptionPeriod by subsViewModel.isToggleEnabled.collectAsStateWithLifecycle()

    // Initial selection is recomputed whenever the toggle flips
    val initialOption = remember(subscriptionPeriod) {
        // Toggle state wins over the alternative product, and the default applies only when both
        // are false.
        when {
            subsViewModel.toggleState.value -> subsViewModel.toggledProductId
            subsViewModel.useAlternativeProduct -> subsViewModel.alternativeProductId
            else -> subsViewModel.defaultProductId
        }
    }

    // A manual pick survives recomposition but is reset whenever initialOption changes.
    val (selectedOption, setSelectedOption) = remember(initialOption) { mutableStateOf(initialOption) }

    // Null until getProductState returns, and reloaded each time the selection changes.
    val product by produceState<ProductState?>(null, selectedOption) {
        value = subsViewModel.getProductState(selectedOption)
    }

    // Does nothing until the purchase flag is true, and runs again whenever product changes after
    // that.
    LaunchedEffect(subscriptionState, product) {
        if (subscriptionState) {
            routesViewModel.onSubscriptionPurchased(currentScreen, product)
            onCloseClick(true)
        }
    }

    // Remembered so the same flag state is kept across recompositions.
    val features = remember { FeatureFlagState(0) }
    val context = LocalContext.current

    SubscriptionContent(
        hasPurchasedAnySubscription,
        onboardingLifetimeSubscriptionState,
        selectedOption,
        RemoteConfigKeys.CloseButtonDelayKey.ONBOARDING_FIRST_SUBS_CLOSE_BTN_DELAY_MS.value,
        features,
        subscriptionPeriod,
        { productId ->
            subsViewModel.selectProduct(productId)
            routesViewModel.logProductSelected(currentScreen, productId)
        },
        { isEnabled ->
            subsViewModel.setToggleEnabled(isEnabled)
            // Flipping the toggle always resets the pick to the toggled or default product, never
            // to the alternative one.
            setSelectedOption(if (isEnabled) subsViewModel.toggledProductId else subsViewModel.defaultProductId)
            routesViewModel.logToggleChanged(
                currentScreen,
                isEnabled,
                hasPurchasedAnySubscription,
                onboardingLifetimeSubscriptionState,
                subscriptionPeriod
            )
        },
        {
            // Reads the connection state when the click happens, not at composition.
            routesViewModel.onRetryClick(currentScreen, connectionState.value, currentOnCloseClick)
        },
        remember(context, subsViewModel) { ProductPurchaseLambda(context, subsViewModel, 1) },
        remember(context) { OpenTermsAction(context, 1) },
        remember(context) { OpenPrivacyAction(context, 1) },
        remember(routesViewModel, currentScreen, connectionState, onCloseClick) {
            AnswerClickAction(routesViewModel, currentScreen, onCloseClick, connectionState)
        }
    )
}
