package app.onboarding2

import androidx.compose.runtime.ProduceStateScope
import app.billing.SubscriptionPeriod
import billing.SubscriptionState

/**
 * Returns a produceState block, so a product of 4_990_000 micros shows as the symbol followed by
 * 4.99 in the default locale's format.
 */
internal fun calculatePrice(
    product: SubscriptionState,
    comparedProduct: SubscriptionState?
): suspend ProduceStateScope<String>.() -> Unit = {
    var priceValue = product.priceAmountMicros.toFloat() / 1_000_000f // price in float
    val priceInOneDay = product.productPriceAmountMicrosPerDay.toFloat() / 1_000_000f // price in float

    // For a different product without trial, show the daily price scaled to the compared product's period
    if (product.productId != comparedProduct?.productId && !product.hasTrialPeriod) {
        // A null compared product falls to else and keeps the full price. At 0.50 per day against
        // YEAR the price is 182.50.
        when (comparedProduct?.periodType) {
            SubscriptionPeriod.WEEK -> {
                priceValue = 7 * priceInOneDay
            }
            SubscriptionPeriod.MONTH -> {
                priceValue = 30 * priceInOneDay
            }
            SubscriptionPeriod.YEAR -> {
                priceValue = 365 * priceInOneDay
            }
            else -> {}
        }
    }
    value = product.currencySymbol + String.format("%.2f", priceValue)
}
