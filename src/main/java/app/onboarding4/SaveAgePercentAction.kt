/*
 * Sets agePercent on the given view model, then suspends until the repository has saved that
 * percent.
 */
package app.onboarding4

class SaveAgePercentAction(
    private val viewModel: CoSViewModel,
    private val percent: Int
) {

    suspend operator fun invoke() {
        with(viewModel) {
            agePercent.intValue = percent
            coSProcessCase.repository.saveCoSPercentOfAge(percent)
        }
    }
}
