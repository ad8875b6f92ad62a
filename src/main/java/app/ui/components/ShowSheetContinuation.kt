/*
 * Suspends until the wrapped sheet state's show call returns, so it must be called from a
 * coroutine.
 */
package app.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
class ShowSheetContinuation(private val sheetState: SheetState) {
    suspend fun showSheet() {
        sheetState.show()
    }
}
