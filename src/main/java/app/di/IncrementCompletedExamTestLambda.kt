package app.di

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class IncrementCompletedExamTestLambda(val viewModel: ToggleSubscriptionViewModel) {
    /**
     * Plays the animation first; the increment is launched without waiting for it to finish.
     */
    suspend operator fun invoke() { viewModel.animationCallback.play(); viewModel.viewModelScope.launch { incrementCompletedExamTest(viewModel) } }
}
