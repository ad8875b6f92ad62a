package app.domain.cos

import app.cos.data.CoSRepository
import app.domain.interaction.QuestionnaireCase
import kotlinx.coroutines.flow.Flow

class CoSProcessCase(
    val repository: CoSRepository,
    val preferences: QuestionnaireCase
) {

    val percentFlow: Flow<Int> = this.repository.observePreviousSessionPercent()

    suspend fun updateCoSPreviousPercent() {
        // Calculates a percentage based on user statistics and the previous session percentage
        val newPercent = CoSPercentComputation(coSProcessCase = this).process()
        // Saved after the calculation, back on the caller's context.
        this.repository.saveCoSPercentOfPreviousSession(newPercent)
    }

}
