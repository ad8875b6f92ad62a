/*
 * Logs SubscriptionSuccess for the screen and then closes, but only when purchaseCompleted reads
 * true at call time; otherwise it does nothing.
 */
package app.subscription

import app.analytics2.UiEvent
import androidx.compose.runtime.State
import com.lorvavia.app.ui.screen.navigation.Screen
import app.di.DMVPracticeRoutesViewModel

class SubscriptionCloseSuspendLambda(
    val viewModel: DMVPracticeRoutesViewModel,
    val screen: Screen.Subscription,
    val onClose: () -> Unit,
    val purchaseCompleted: State<Boolean>
) {
    suspend fun invokeSuspend() {
        if (purchaseCompleted.value) {
            viewModel.trackEvent(UiEvent.SubscriptionSuccess(screen))
            onClose()
        }
    }
}
