/*
 * Asks the billing data source to refresh purchases, reached through the billing case.
 */
package app.domain.interaction

class RefreshPurchasesContinuation(
    private val billingCase: BillingCase
) {
    suspend operator fun invoke() {
        billingCase.billingRepository.dataSource.refreshPurchases()
    }
}
