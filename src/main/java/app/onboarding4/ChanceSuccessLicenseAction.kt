/*
 * Click handler that looks up the slide index recorded for its route, starts saving that index
 * through the view model, and then navigates to the license step.
 */
package app.onboarding4

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.lorvavia.app.ui.screen.navigation.Screen
import kotlinx.coroutines.launch

internal data class ChanceSuccessLicenseAction(
    private val slideIndexes: SnapshotStateList<Pair<String, Int>>,
    private val viewModel: CoSViewModel,
    private val onNavigate: (Screen) -> Unit,
    private val screenRoute: String
) : () -> Unit {
    override fun invoke() {
        // Takes the index paired with screenRoute, or 0 if no pair matches: with [("a", 3)], route
        // "a" gives 3 and route "b" gives 0.
        val currentCase = slideIndexes
            .firstOrNull { it.first == screenRoute }
            ?.second ?: 0
        // Launched without waiting, so navigation happens at once, before the save finishes.
        viewModel.viewModelScope.launch {
            SaveHandbookPercentAction(viewModel, currentCase)()
        }
        onNavigate(Screen.ChanceSuccessLicense)
    }
}
