/*
 * Classifies a subscription by reading its first offer and that offer's first pricing phase with a
 * nonzero price.
 */
package app.billing

import com.android.billingclient.api.ProductDetails

fun ProductDetails.isWeekly(): Boolean {
    // Free phases are skipped, so a product with a free trial followed by weekly billing still
    // counts as weekly.
    return subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList
        ?.firstOrNull { it.priceAmountMicros != 0L }
        ?.billingPeriod == "P1W"
}

fun ProductDetails.isMonthly(): Boolean {
    return subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList
        ?.firstOrNull { it.priceAmountMicros != 0L }
        ?.billingPeriod == "P1M"
}

enum class SubscriptionPeriod {
    WEEK,
    MONTH,
    YEAR,
}

/**
 * Any product that is neither weekly nor monthly falls to YEAR, including products without
 * subscription offers.
 */
fun ProductDetails.getPeriod(): SubscriptionPeriod {
    return when {
        isWeekly() -> SubscriptionPeriod.WEEK
        isMonthly() -> SubscriptionPeriod.MONTH
        else -> SubscriptionPeriod.YEAR
    }
}

fun ProductDetails.getPriceAmountMicros(): Long {
    // Returns 0 when there is no paid phase.
    return subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList
        ?.firstOrNull { it.priceAmountMicros != 0L }
        ?.priceAmountMicros ?: 0L
}

fun ProductDetails.getOfferToken(): String {
    return subscriptionOfferDetails?.get(0)?.offerToken ?: ""
}
