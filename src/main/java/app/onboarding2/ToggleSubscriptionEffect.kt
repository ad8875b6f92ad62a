package app.onboarding2

import app.di.ToggleSubscriptionViewModel

/**
 * Suspends until viewModel.refresh() returns, so it must be called from a coroutine.
 */
suspend fun ToggleSubscriptionEffect(viewModel: ToggleSubscriptionViewModel) {
    viewModel.refresh()
}
