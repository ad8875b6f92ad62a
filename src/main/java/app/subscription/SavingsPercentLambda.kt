package app.subscription

import androidx.datastore.preferences.protobuf.k1_2
import billing.SubscriptionState
import theme.AppColors

class SavingsPercentLambda(
    val kind: Int,
    val first: Any,
    val second: Any
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // This is the percent saved relative to first, truncated toward zero: 10,000,000
                // against 7,500,000 gives 25. A zero first price returns 0 instead of dividing.
                val weeklyAmount = (first as SubscriptionState).priceAmountMicros
                val savings = weeklyAmount - (second as SubscriptionState).priceAmountMicros
                return if (weeklyAmount == 0L) 0 else (savings.toDouble() / weeklyAmount * 100).toInt()
            }
            else -> {
                // The selected option gets the highlight colour and a border
                return if (first as String? == second as String?) {
                    Pair(AppColors.selectedCard, k1_2.d(AppColors.selectedBorder, 1))
                } else {
                    Pair(AppColors.unselectedCard, null)
                }
            }
        }
    }
}
