/*
 * Follows the same lookup, save and navigate flow as the license action, but stores the index
 * through SaveAgePercentAction and moves to the loading screen.
 */
package app.onboarding4

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.lorvavia.app.ui.screen.navigation.Screen
import kotlinx.coroutines.launch

internal data class ChanceSuccessLoadingAction(
    private val slideIndexes: SnapshotStateList<Pair<String, Int>>,
    private val viewModel: CoSViewModel,
    private val onNavigate: (Screen) -> Unit,
    private val screenRoute: String
) : () -> Unit {
    override fun invoke() {
        val currentCase = slideIndexes
            .firstOrNull { it.first == screenRoute }
            ?.second ?: 0
        // viewModelScope ties the save to the view model rather than to the composition, so
        // leaving the screen does not cancel it, and navigation does not wait for it.
        viewModel.viewModelScope.launch {
            SaveAgePercentAction(viewModel, currentCase)()
        }
        onNavigate(Screen.ChanceSuccessLoading)
    }
}
