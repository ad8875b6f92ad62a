/*
 * Handles two onboarding clicks in one callable whose untyped arguments change meaning with the
 * mode number. One mode logs a subscription close and reports whether an error is shown; the other
 * saves a chosen option's value and moves to the next screen.
 */
package app.subscription

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import app.analytics2.ClickEvent
import app.di.DMVPracticeRoutesViewModel
import app.onboarding4.CoSViewModel
import com.lorvavia.app.ui.screen.navigation.Screen
import kotlinx.coroutines.launch

internal class OnboardingClickAction(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val fourth: Any,
    private val popque: Int
) : () -> Unit {
    // popque 0 handles the subscription close click, any other value the option selection
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke() {
        when (popque) {
            0 -> {
                val routesViewModel = first as DMVPracticeRoutesViewModel
                routesViewModel.trackEvent(ClickEvent.ClickClose(second as Screen.OnboardingSubscription))
                // The callback then gets false when an error pair is stored and true when the
                // state holds null.
                val isHavingError = (third as MutableState<Pair<String, Boolean>?>).value != null
                (fourth as State<(Boolean) -> Unit>).value(!isHavingError)
            }

            else -> {
                val options = first as SnapshotStateList<Pair<String, Int>>
                val key = fourth as String
                // For options [("a", 3), ("b", 5)] and key "b", the value is 5; a key with no
                // match gives 0.
                val selectedValue = options.firstOrNull { it.first == key }?.second ?: 0
                val viewModel = second as CoSViewModel
                viewModel.viewModelScope.launch {
                    viewModel.saveSelection(selectedValue)
                }
                (third as (Screen) -> Unit).invoke(Screen.ChanceSuccessAge)
            }
        }
    }

}
