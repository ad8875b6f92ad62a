/*
 * Converts Play Billing ProductDetails into the app's product states. toProductModel builds a
 * OneTimePurchaseState when a one-time offer exists and otherwise hands off to
 * toSubscriptionModel. That path reads only the first subscription offer: its first paid pricing
 * phase gives the price text, currency and period label, and its first free phase marks the trial.
 */
package app.subscription

import billing.OneTimePurchaseState
import billing.ProductState
import billing.SubscriptionState
import com.android.billingclient.api.ProductDetails
import com.aldatra.billing.R
import app.billing.getPeriod
import app.billing.getPriceAmountMicros
import app.billing.isMonthly
import app.billing.isWeekly
import java.text.NumberFormat
import java.time.Period
import java.util.Currency

fun ProductDetails.toProductModel(): ProductState {
    val offerDetails: ProductDetails.OneTimePurchaseOfferDetails? = oneTimePurchaseOfferDetails
    return if (offerDetails != null) {
        val currencyCode = offerDetails.priceCurrencyCode ?: ""
        // Currency.getInstance throws IllegalArgumentException unless the code is a known ISO 4217
        // code, so a missing code fails here.
        val currency = Currency.getInstance(currencyCode)
        val formatter = NumberFormat.getCurrencyInstance().apply {
            this.currency = currency
        }

        OneTimePurchaseState(
            productId = productId,
            formattedPrice = offerDetails.formattedPrice ?: "",
            currencySymbol = formatter.currency?.symbol ?: currencyCode,
            currencyCode = offerDetails.priceCurrencyCode ?: "",
            priceAmountMicros = offerDetails.priceAmountMicros
        )
    } else {
        toSubscriptionModel()
    }
}

fun ProductDetails.toSubscriptionModel(): SubscriptionState{
    val offerDetails = subscriptionOfferDetails?.get(0)

    // Zero-priced phases are skipped, so a free trial never supplies the shown price; the result
    // is empty when no paid phase exists.
    val formattedPrice = offerDetails
        ?.pricingPhases
        ?.pricingPhaseList
        ?.firstOrNull { it.priceAmountMicros != 0L }
        ?.formattedPrice.orEmpty()

    val price = offerDetails
        ?.pricingPhases
        ?.pricingPhaseList
        ?.firstOrNull { it.priceAmountMicros != 0L }
        ?.run { priceCurrencyCode }.orEmpty()

    val currency = Currency.getInstance(price)

    val formatter = NumberFormat.getCurrencyInstance().apply {
        this.currency = currency
    }

    val period = getPeriod()

    // Integer division of micros truncates, so a weekly 6_990_000 gives 998_571 per day; anything
    // neither weekly nor monthly is spread over 365 days.
    val costPerDay = when {
        isWeekly() -> getPriceAmountMicros() / 7
        isMonthly() -> getPriceAmountMicros() / 30
        else -> getPriceAmountMicros() / 365
    }

    val trial = offerDetails?.pricingPhases?.pricingPhaseList?.firstOrNull { it.priceAmountMicros == 0L }
    // Parses the free phase's ISO-8601 billing period (e.g. P7D, P1W) into days
    val trialDays = trial
        // Weeks fold into days at 7 each, so P1W2D gives 9.
        ?.let { Period.parse(it.billingPeriod).days } ?: 0

    // Set from the phase's presence, so a trial period with no day or week part counts as a trial
    // of 0 days.
    val hasTrial = trial != null

    // Only exact single-unit periods match, so a paid phase of P3M or P6M gets the unknown label.
    val periodDescription = when(offerDetails?.pricingPhases?.pricingPhaseList?.firstOrNull { it.priceAmountMicros != 0L }?.billingPeriod) {
        "P1Y" -> R.string.subs_period_year
        "P1M" -> R.string.subs_period_month
        "P1W" -> R.string.subs_period_week
        else -> R.string.subs_period_unknown
    }

    return SubscriptionState(
        productId = productId,
        formattedPrice = formattedPrice,
        currencySymbol = formatter.currency?.symbol ?: price,
        currencyCode = price,
        priceAmountMicros = getPriceAmountMicros(),
        productPriceAmountMicrosPerDay = costPerDay,
        trialPeriodDays = trialDays,
        hasTrialPeriod = hasTrial,
        periodResId = periodDescription,
        periodType = period
    )
}
