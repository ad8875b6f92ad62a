package app.di

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class IncrementCompletedExamTestLambda(val viewModel: ToggleSubscriptionViewModel) {
    /**
     * Counts the exam in the preferences first; the view model's count is launched without waiting
     * for it.
     */
    suspend operator fun invoke() { viewModel.animationCallback.play(); viewModel.viewModelScope.launch { incrementCompletedExamTest(viewModel) } }
}

/**
 * The view model's count of finished exams follows the stored one.
 */
internal suspend fun incrementCompletedExamTest(viewModel: ToggleSubscriptionViewModel) {
    viewModel.examCount.intValue = viewModel.animationCallback.preferencesRepository.getCompletedExamTests()
}
