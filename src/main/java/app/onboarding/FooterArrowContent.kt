/*
 * Lays out a three-part screen inside a ConstraintLayout scope: a header column under the status
 * bar, a body column stretched to fill the space between the header and a bottom arrow button, and
 * that button pinned to the bottom of the parent. The caller supplies both column contents, the
 * button label, its enabled state and the button's click action.
 */
package app.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.components.ButtonWithIcon
import app.ui.theme.ColorPalette
import com.lorvavia.app.R

@Composable
fun FooterArrowContent(
    constraintScope: ConstraintLayoutScope,
    leadingAction: () -> Unit,
    trailingAction: () -> Unit,
    label: String,
    enabled: Boolean,
    topContent: @Composable ColumnScope.() -> Unit,
    bottomContent: @Composable ColumnScope.() -> Unit
) {
    with(constraintScope) {

        // One reference each for the header, body and button; the body's constraint needs both the
        // header and button references.
        val (topRef, bottomRef, arrowRef) = createRefs()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(WindowInsets.statusBars.asPaddingValues())
                .constrainAs(topRef, HeaderTopConstraint)
        ) {
            topContent()
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(bottomRef, TopBottomConstraint(topRef, arrowRef))
        ) {
            bottomContent()
        }

        // Padding comes after constrainAs, so the navigation-bar inset and margins pad inside the
        // constrained bounds, lifting the button above the system bar.
        ButtonWithIcon(
            modifier = Modifier
                .constrainAs(arrowRef, FullEdgeConstraint)
                .padding(horizontal = 12.dp)
                .padding(vertical = 8.dp)
                .padding(WindowInsets.navigationBars.asPaddingValues()),
            onClick = trailingAction,
            text = label,
            icon = R.drawable.ic_continue_arrow,
            enabled = enabled,
            color = ColorPalette.paletteColor30
        )
    }
}
