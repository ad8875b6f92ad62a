package app.subscription

import billing.OneTimePurchaseState
import billing.ProductState
import billing.SubscriptionState
import com.android.billingclient.api.ProductDetails
import com.aldatra.billing.R
import products.isMonthly
import products.isWeekly
import products.offerToken
import products.period
import products.priceAmountMicros
import java.text.NumberFormat
import java.util.Currency
import java.util.Objects

fun ProductDetails.toProductModel(): ProductState {
    val offerDetails: ProductDetails.OneTimePurchaseOfferDetails? = oneTimePurchaseOfferDetails
    // A product with a one-time offer maps to a one-time purchase. Anything else goes through the
    // subscription mapping.
    return if (offerDetails != null) {
        val currencyCode = offerDetails.priceCurrencyCode ?: ""
        val currency = Currency.getInstance(currencyCode)
        val formatter = NumberFormat.getCurrencyInstance().apply {
            this.currency = currency
        }

        OneTimePurchaseState(
            productId = productId,
            priceText = offerDetails.formattedPrice ?: "",
            formattedPriceText = formatter.currency?.symbol ?: currencyCode,
            currencyCode = offerDetails.priceCurrencyCode ?: "",
            priceAmountMicros = offerDetails.priceAmountMicros
        )
    } else {
        toSubscriptionModel()
    }
}

fun ProductDetails.toSubscriptionModel(): SubscriptionState{
    // Only the first subscription offer is read. Any later offers are ignored.
    val offerDetails = subscriptionOfferDetails?.get(0)

    // The first non-zero phase is taken as the paid price, which skips a free phase. If there is
    // no such phase, the text is empty.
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

    val period = period

    // Per-day cost in micros uses integer division. For example, 9,990,000 weekly gives 1,427,142.
    // A period that is neither weekly nor monthly is divided by 365.
    val costPerDay = when {
        isWeekly -> priceAmountMicros / 7
        isMonthly -> priceAmountMicros / 30
        else -> priceAmountMicros / 365
    }

    // A zero-priced phase marks the trial. Without one, trialDays is 0 and hasTrial is false.
    val trial = offerDetails?.pricingPhases?.pricingPhaseList?.firstOrNull { it.priceAmountMicros == 0L }
    // Parses the free phase's ISO-8601 billing period (e.g. P7D, P1W) into days
    val trialDays = trial
        ?.let {
            val text = it.billingPeriod
            Objects.requireNonNull(text, "text")
            val matcher = w6.a_2.e.matcher(text)
            if (!matcher.matches()) {
                throw c2.j0_2.f(text)
            }
            val sign = if ("-" == matcher.group(1)) -1 else 1
            val yearsText = matcher.group(2)
            val monthsText = matcher.group(3)
            val weeksText = matcher.group(4)
            val daysText = matcher.group(5)
            // A match where every component is absent is rejected.
            if (yearsText == null && monthsText == null && daysText == null && weeksText == null) {
                throw c2.j0_2.f(text)
            }
            val parsed = try {
                val years = w6.a_2.a(sign, text, yearsText)
                val months = w6.a_2.a(sign, text, monthsText)
                val weeks = w6.a_2.a(sign, text, weeksText)
                // Weeks fold into days at 7 each, so P1W2D gives 9. The exact operations throw
                // ArithmeticException on overflow instead of wrapping.
                val days = Math.addExact(w6.a_2.a(sign, text, daysText), Math.multiplyExact(weeks, 7))
                if ((years or months or days) == 0) w6.a_2.d else w6.a_2(years, months, days)
            } catch (e: NumberFormatException) {
                // Number-format failures are rethrown with the period text attached.
                throw c2.i0_2.f(text, e)
            }
            parsed.c
        } ?: 0

    val hasTrial = trial != null

    // Only exact one-unit periods get a label. P3M or P6M falls through to the unknown label.
    val periodDescription = when(offerDetails?.pricingPhases?.pricingPhaseList?.firstOrNull { it.priceAmountMicros != 0L }?.billingPeriod) {
        "P1Y" -> R.string.subs_period_year
        "P1M" -> R.string.subs_period_month
        "P1W" -> R.string.subs_period_week
        else -> R.string.subs_period_unknown
    }
    val offerToken = offerToken

    return SubscriptionState(
        productId = productId,
        priceText = formattedPrice,
        formattedPriceText = formatter.currency?.symbol ?: price,
        priceAmountMicros = priceAmountMicros,
        pricePerDayAmountMicros = costPerDay,
        trialDays = trialDays,
        hasTrialPeriod = hasTrial,
        periodRes = periodDescription,
        period = period,
        offerToken = offerToken
    )
}
