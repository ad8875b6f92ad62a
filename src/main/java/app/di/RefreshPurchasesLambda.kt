/*
 * Runs a new RefreshPurchasesContinuation built from the view model's billing repository,
 * switching to the IO dispatcher for the call.
 */
package app.di

import app.domain.interaction.RefreshPurchasesContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RefreshPurchasesLambda(val viewModel: SubscriptionViewModel) {
    suspend operator fun invoke() { withContext(Dispatchers.IO) { RefreshPurchasesContinuation(viewModel.repository)() } }
}
