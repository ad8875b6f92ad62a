/*
 * Wraps LeafIntroSection in a column-scoped content lambda that sits 24.dp from the top and is
 * centered horizontally, and passes showLeaves through unchanged.
 */
package app.onboarding4

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LeafBranchGraphicContent(
    showLeaves: Boolean,
): (@Composable ColumnScope.() -> Unit) = {
    LeafIntroSection(
        modifier = Modifier
            .padding(top = 24.dp)
            .align(Alignment.CenterHorizontally),
        showLeaves = showLeaves
    )
}
