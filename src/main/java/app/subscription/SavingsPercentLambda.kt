/*
 * Computes one of two values, chosen by kind. Kind 0 returns the percentage by which the second
 * subscription's price is below the first's. Any other kind compares two product ids and returns
 * the card colour with an optional border.
 */
package app.subscription

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.unit.dp
import billing.SubscriptionState
import app.ui.theme.AppColors

class SavingsPercentLambda(
    val kind: Int,
    val first: Any,
    val second: Any
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val weeklyAmount = (first as SubscriptionState).priceAmountMicros
                val savings = weeklyAmount - (second as SubscriptionState).priceAmountMicros
                // Truncates to a whole percent: 10_000_000 against 7_000_000 gives 30; a zero base
                // returns 0 instead of dividing by it.
                return if (weeklyAmount == 0L) 0 else (savings.toDouble() / weeklyAmount * 100).toInt()
            }
            else -> {
                // The selected option gets the highlight colour and a border
                return if (first as String? == second as String?) {
                    Pair(AppColors.selectedCard, BorderStroke(1.dp, AppColors.selectedBorder))
                } else {
                    Pair(AppColors.unselectedCard, null)
                }
            }
        }
    }
}
