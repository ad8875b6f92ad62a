/*
 * Handles a tap on one of two purchase options. The tapped product id is matched to the currently
 * selected or the other option state. The trial toggle is switched when a trial was on and the
 * match has no trial, and a click event is sent by product kind. Only then is onSelected called
 * with the raw id. The three State values are read at tap time, so the handler follows the latest
 * options and toggle without being rebuilt.
 */
package app.onboarding2

import androidx.compose.runtime.State
import app.analytics2.ClickEvent
import app.di.DMVPracticeRoutesViewModel
import billing.OneTimePurchaseState
import billing.ProductState
import billing.SubscriptionState
import com.lorvavia.app.ui.screen.navigation.Screen
import kotlinx.coroutines.flow.update

internal class OptionChangeHandler(
    private val viewModel: OnboardingToggleSubscriptionViewModel,
    private val eventSender: DMVPracticeRoutesViewModel,
    private val screen: Screen.OnboardingToggleSubscription,
    private val onSelected: (String) -> Unit,
    private val selectedOptionState: State<ProductState?>,
    private val otherOptionState: State<ProductState?>,
    private val trialEnabledState: State<Boolean>
) : (String) -> Unit {
    override fun invoke(option: String) {
        var selectedSub = selectedOptionState.value
        val otherSub = otherOptionState.value
        // The selected state wins if both share the id; an unknown id gives null, so no toggle
        // change or event, yet onSelected still runs.
        selectedSub = when (option) {
            selectedSub?.productId -> selectedSub
            otherSub?.productId -> otherSub
            else -> null
        }
        // Picking an option without a trial switches the enabled trial toggle off
        if (trialEnabledState.value && (selectedSub is OneTimePurchaseState || selectedSub is SubscriptionState && !(selectedSub.hasTrialPeriod))) {
            // This flips the view model's toggle, while the condition reads trialEnabledState.
            viewModel.defaultToggleState.update {
                !it
            }
        }
        when (selectedSub) {
            is OneTimePurchaseState -> {
                eventSender.trackEvent(ClickEvent.ClickLifetime(screen = screen))
            }
            is SubscriptionState -> {
                eventSender.trackEvent(
                    ClickEvent.ClickFirstSubs(
                        screen = screen
                    )
                )
            }
            else -> Unit
        }
        onSelected(option)
    }
}
