/*
 * Combines the stored onboarding percent with the latest test score. The work runs on the Default
 * dispatcher, and the history is loaded on IO. If onboarding already reached 100, the result is
 * 100 and the history is never read. Otherwise the score is scaled to the remaining share and
 * added to the previous percent. When nothing was stored before and Remote Config sets a positive
 * speed-up, the score is instead multiplied by that speed-up and capped at the remote limitation.
 */
package app.domain.cos

import app.domain.interaction.LatestQuestionHistoryLoader
import app.domain.interaction.RemoteConfigKeys
import com.lorvavia.app.domain.entity.QuestionStatistic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The chance of success from the onboarding answers and the latest test history. It is only
 * computed here; CoSProcessCase.updateCoSPreviousPercent saves it.
 */
class CoSPercentComputation(private val coSProcessCase: CoSProcessCase) {

    suspend fun process(): Int = withContext(context = Dispatchers.Default) {
        val previousSessionPercent = coSProcessCase.repository.getCoSOnboardingTotalPercent()
        // Calculate the remaining percentage if there is anything left to complete
        val remainingPercent = 100.minus(other = previousSessionPercent).coerceIn(minimumValue = 0, maximumValue = 100)
        // A previous percent of 100 or more leaves nothing to add; for example, 100 gives a
        // remaining share of 0 and a result of 100.
        if (remainingPercent == 0) {
            return@withContext 100
        }
        // Only the database read moves to IO; the arithmetic below runs back on Default.
        val statistic: QuestionStatistic = withContext(context = Dispatchers.IO) {
            LatestQuestionHistoryLoader(preferences = coSProcessCase.preferences)
        }
        // No questions gives 0 instead of dividing by zero; e.g. 15 of 20 correct gives 75.
        val percentage = statistic.totalQuestions.takeIf { questions ->
            questions != 0
        }?.toFloat()?.let { totalQuestions ->
            statistic.totalCorrectQuestions.div(other = totalQuestions).times(other = 100)
        } ?: 0f
        // Scales the score to the remaining share: previous 40 and score 75 give round(75 * 60
        // / 100) = 45.
        val upcomingTestSuccessPercentage = percentage.times(other = remainingPercent).div(other = 100).let {
            // Round the value to the nearest integer
            kotlin.math.round(x = it)
        }.toInt()
        // Get the speed-up chance
        val speedUpChance = RemoteConfigKeys.TestLimitKey.SPEED_UP_CHANCE_SUCCESS.value.toInt()
        // The speed-up applies only when the previous percent is 0 and the remote chance is
        // positive.
        if (
            previousSessionPercent == 0 && speedUpChance > 0
        ) {
            // The limitation is read only on this path. An upcoming score at or above it skips the
            // multiplier and is only capped to 0..100, so a limitation of 50 with a score of 60
            // gives 60.
            val limitation = RemoteConfigKeys.TestLimitKey.SPEED_UP_CHANCE_SUCCESS_PERCENT_LIMITATION.value.toInt()
            when {
                upcomingTestSuccessPercentage < limitation -> {
                    // Return upcoming session success percent
                    // Apply speed up chance success
                    val chanceCalculation = upcomingTestSuccessPercentage.times(other = speedUpChance)
                    // Never exceeds the limitation; e.g. 30 times 2 with a limitation of 50
                    // gives 50.
                    chanceCalculation.coerceIn(minimumValue = 0, maximumValue = limitation)
                }
                else -> {
                    // Return upcoming session success percent
                    upcomingTestSuccessPercentage.coerceIn(minimumValue = 0, maximumValue = 100)
                }
            }
        } else {
            // This path also covers a previous percent of 0 when the speed-up is 0 or less, which
            // gives the upcoming score alone.
            val result = previousSessionPercent.plus(other = upcomingTestSuccessPercentage)
            // E.g. 40 + 45 = 85; the cap keeps the total at 100 or below.
            result.coerceIn(minimumValue = 0, maximumValue = 100)
        }
    }
}
