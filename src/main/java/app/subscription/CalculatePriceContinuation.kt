/*
 * Turns a product's micro-unit price into a display string prefixed with its currency symbol and
 * writes it into scope.value. For a recurring product that is not the selection, the shown price
 * is the daily price scaled to the reference product's week, month or year.
 */
package app.subscription

import billing.BillingPeriod
import model.ProductInfo

internal class CalculatePriceContinuation(
    private val state: ProductInfo,
    private val selection: String,
    private val previousSelection: ProductInfo?,
) : suspend (q0.y1<String>) -> Unit {

    override suspend fun invoke(scope: q0.y1<String>) {
        var priceRaw: Float = state.priceMicros / 1_000_000f
        var baseRaw: Float = state.dailyPriceMicros / 1_000_000f
        // Other recurring products show their per-day price scaled to the reference product's period
        if (state.productId != selection &&
            !state.isOneTime
        ) {
            // For example, a daily price of 0.5 with a WEEK reference gives 3.5. A null
            // previousSelection, or any other period unit, keeps the full price.
            if (previousSelection?.periodUnit == BillingPeriod.PeriodUnit.WEEK) {
                priceRaw = baseRaw * 7f
            } else if (previousSelection?.periodUnit == BillingPeriod.PeriodUnit.MONTH) {
                priceRaw = baseRaw * 30f
            } else if (previousSelection?.periodUnit == BillingPeriod.PeriodUnit.YEAR) {
                priceRaw = baseRaw * 365f
            }
        }
        // For example, 4_990_000 micros becomes "4.99" after the symbol. The separator follows the
        // default locale.
        scope.value = state.currencySymbol + String.format("%.2f", priceRaw)
        return
    }
}
