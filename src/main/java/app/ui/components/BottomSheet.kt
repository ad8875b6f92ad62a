/*
 * Shows a white modal Material 3 sheet only while the shared BottomSheetState reports visible.
 * Dismissal is fed back into that state, which removes the sheet.
 */
package app.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheet(
    modifier: Modifier,
    state: BottomSheetState,
    content: @Composable ColumnScope.() -> Unit
) {
    // Skipping the partial stop means the sheet moves only between hidden and fully expanded.
    // Being remembered, the state survives recomposition.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // Reading the State here makes every setSheetValue call recompose this function.
    if (state.visibleState.value) {
        // Dismissal hides the remembered state, then clears the value to NONE, which drops the
        // sheet from composition.
        ModalBottomSheet(
            onDismissRequest = {
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    // invokeOnCompletion also runs when hide is cancelled. The isVisible check
                    // keeps the value in that case, so a sheet still on screen is not removed.
                    if (!sheetState.isVisible) state.setSheetValue(BottomSheetState.SheetValue.NONE)
                }
            },
            modifier = modifier,
            sheetState = sheetState,
            containerColor = Color.White,
            contentColor = MaterialTheme.colorScheme.onSurface,
            dragHandle = null,
            content = content
        )
    }
}
