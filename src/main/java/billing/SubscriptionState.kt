/*
 * Describes a subscription product, with its pricing and trial details, and derives string
 * resource ids from its period type. Each derived id is picked once, at construction, by a when
 * over periodType, so a WEEK, MONTH or YEAR subscription gets the matching weekly, monthly or
 * yearly string. The derived ids are declared outside the primary constructor, so data class
 * equality ignores them, while copy rebuilds them from the copied periodType.
 */
package billing

import app.billing.SubscriptionPeriod
import com.lorvavia.app.R

data class SubscriptionState(
    override val productId: String,
    val formattedPrice: String?,
    val currencySymbol: String?,
    val currencyCode: String?,
    val priceAmountMicros: Long,
    val productPriceAmountMicrosPerDay: Long,
    val trialPeriodDays: Int,
    val hasTrialPeriod: Boolean,
    val periodResId: Int,
    val periodType: SubscriptionPeriod,
) : ProductState(
    productId = productId,
    formattedPrice = formattedPrice,
    currencySymbol = currencySymbol,
    currencyCode = currencyCode,
) {

    /**
     * For example, MONTH yields R.string.subscription_monthly_access. Because this is a when
     * expression, it must cover every SubscriptionPeriod value or the code does not compile.
     */
    val accessResId: Int =
        when (periodType) {
            SubscriptionPeriod.WEEK -> R.string.subscription_weekly_access
            SubscriptionPeriod.MONTH -> R.string.subscription_monthly_access
            SubscriptionPeriod.YEAR -> R.string.subscription_yearly_access
        }

    val priceResId: Int =
        when (periodType) {
            SubscriptionPeriod.WEEK -> R.string.subscription_week_price
            SubscriptionPeriod.MONTH -> R.string.subscription_month_price
            SubscriptionPeriod.YEAR -> R.string.subscription_year_price
        }

    val perPeriodResId: Int =
        when (periodType) {
            SubscriptionPeriod.WEEK -> R.string.per_week
            SubscriptionPeriod.MONTH -> R.string.per_month
            SubscriptionPeriod.YEAR -> R.string.per_year
        }

    val descriptionResId: Int =
        when (periodType) {
            SubscriptionPeriod.WEEK -> R.string.subscriptions_weekly_description
            SubscriptionPeriod.MONTH -> R.string.subscriptions_monthly_description
            SubscriptionPeriod.YEAR -> R.string.subscriptions_yearly_description
        }

    /**
     * This is the trial variant of descriptionResId. Callers choose between the two, because
     * hasTrialPeriod is not read in this class.
     */
    val descriptionWithTrialResId: Int =
        when (periodType) {
            SubscriptionPeriod.WEEK -> R.string.subscriptions_weekly_description_with_trial
            SubscriptionPeriod.MONTH -> R.string.subscriptions_monthly_description_with_trial
            SubscriptionPeriod.YEAR -> R.string.subscriptions_yearly_description_with_trial
        }
}
