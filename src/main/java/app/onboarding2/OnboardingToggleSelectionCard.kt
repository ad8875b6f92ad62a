/*
 * Composes an onboarding subscription card with a period toggle. It gets three view models: a
 * routes one, the onboarding subscription one and a SubscriptionViewModel. It collects their flows
 * into Compose state and passes that state, plus callbacks, by position to SubscriptionContent.
 * The selected product ID starts from the toggle and lifetime flags and is changed by the toggle
 * and option handlers. Each change reloads that product's details, which, together with the config
 * flag, feed the success effect. Purchases are refreshed on the first composition, and
 * ToggleInvoker runs on every resume.
 */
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
import app.di.SubscriptionViewModel
import app.domain.interaction.RemoteConfigKeys
import app.subscription.OpenPrivacyAction
import app.subscription.OpenTermsAction
import app.subscription.ProductPurchaseLambda
import app.ui.components.ScreenContent
import com.lorvavia.app.ui.screen.navigation.Screen
import com.lorvavia.app.utils.findActivity
import billing.FeatureFlagState
import billing.ProductState

@Composable
fun OnboardingToggleSelectionCard(
    currentScreen: Screen.OnboardingToggleSubscription,
    onCloseClick: (Boolean) -> Unit
) {
    ScreenContent(currentScreen)

    // checkNotNull throws IllegalStateException with this message when no owner is provided in the
    // composition, so the screen fails fast instead of creating an unscoped view model.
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

    // Plain collectAsState keeps collecting while the composable is in composition, even when the
    // lifecycle is stopped, unlike the lifecycle-aware collections below.
    val connectionState = subsViewModel.purchasedProductState.collectAsState()

    // Scoped to the hosting activity when there is one, so the instance is shared
    val activity = LocalContext.current.findActivity()

    val toggleSubscriptionViewModel: SubscriptionViewModel = if (activity != null) {
        hiltViewModel(viewModelStoreOwner = activity)
    } else {
        // Without an activity, the instance is scoped to the local owner, so it is not shared with
        // other screens in the activity.
        hiltViewModel(
            viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
        )
    }

    val mainProduct = subsViewModel.mainProductState.collectAsStateWithLifecycle()
    // The State objects, not just their values, are passed to ToggleInvoker and
    // OptionChangeHandler, so those helpers can read the value current at call time.
    val hasPurchasedAnySubscription by mainProduct
    val discountProduct = subsViewModel.discountProductState.collectAsStateWithLifecycle()
    val onboardingLifetimeSubscriptionState by discountProduct
    val subscriptionState = subsViewModel.configFlag.collectAsState()

    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        // ON_RESUME also fires on the first resume after entering composition, so this runs at
        // least once, and a new invoker is built each time.
        ToggleInvoker(routesViewModel, mainProduct, discountProduct).invoke()
    }

    // With a constant key, purchases are refreshed once per entry into composition and not on
    // recomposition.
    LaunchedEffect(true) {
        toggleSubscriptionViewModel.refresh()
    }

    // Holds the latest onCloseClick, so remembered actions that capture this State call the
    // current lambda after recomposition.
    val currentOnCloseClick = rememberUpdatedState(onCloseClick)
    val subscriptionPeriodState = subsViewModel.toggleFlow.collectAsStateWithLifecycle()
    val subscriptionPeriod by subscriptionPeriodState

    // Initial selection is recomputed whenever the toggle flips
    val initialOption = remember(subscriptionPeriod) {
        when {
            // The default toggle outranks lifetime; with both true, the first subscription ID is
            // chosen. Because defaultToggleState is not a remember key, a change to it alone does
            // not recompute this.
            subsViewModel.defaultToggleState.value -> subsViewModel.firstSubscriptionProductId
            subsViewModel.lifetimeEnabled -> subsViewModel.lifetimeProductId
            else -> subsViewModel.secondSubscriptionProductId
        }
    }

    // Keyed on initialOption, so a toggle flip resets any choice the user made back to the new
    // initial option.
    val (selectedOption, setSelectedOption) = remember(initialOption) { mutableStateOf(initialOption) }

    // Null until the selected product's details come, and reloaded each time the selection changes.
    val product = produceState<ProductState?>(null, selectedOption) {
        PurchasedProductCollector(subsViewModel, selectedOption).collect(this)
    }

    // Does nothing until the purchase flag is true and a product is known, and runs again whenever
    // product changes after that.
    LaunchedEffect(subscriptionState.value, product.value) {
        ToggleSubscriptionSuccessEffect(routesViewModel, currentScreen, onCloseClick, subscriptionState, product)
    }

    val features = remember { FeatureFlagState() }
    val context = LocalContext.current

    SubscriptionContent(
        hasPurchasedAnySubscription,
        onboardingLifetimeSubscriptionState,
        selectedOption,
        RemoteConfigKeys.CloseButtonDelayKey.ONBOARDING_FIRST_SUBS_CLOSE_BTN_DELAY_MS.value,
        features,
        subscriptionPeriod,
        { isEnabled: Boolean ->
            SubscriptionToggleHandler(subsViewModel, currentScreen, routesViewModel).invoke(isEnabled)
            // Runs after the toggle handler; true selects the first subscription ID and false the
            // second, so the lifetime product is never chosen from here.
            setSelectedOption(if (isEnabled) subsViewModel.firstSubscriptionProductId else subsViewModel.secondSubscriptionProductId)
        },
        OptionChangeHandler(
            subsViewModel,
            routesViewModel,
            currentScreen,
            setSelectedOption,
            mainProduct,
            discountProduct,
            subscriptionPeriodState
        ),
        SubscriptionToggleAction(routesViewModel, currentScreen, connectionState, currentOnCloseClick),
        remember(context, subsViewModel) { ProductPurchaseLambda(context, subsViewModel, 1) },
        remember(context) { OpenTermsAction(context, 1) },
        remember(context) { OpenPrivacyAction(context, 1) },
        remember(routesViewModel, currentScreen, connectionState) {
            // Kept across recompositions until routesViewModel, currentScreen or connectionState
            // changes; onCloseClick is read through the State, so it need not be a key.
            SubscriptionToggleAction(routesViewModel, currentScreen, connectionState, currentOnCloseClick)
        }
    )
}
