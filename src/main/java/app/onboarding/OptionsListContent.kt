/*
 * Builds an option-picker screen inside a ConstraintLayout scope: a header column holding both
 * caller content slots, a scrollable list of options below it, and a continue button pinned to the
 * bottom of the screen. The list runs all the way to the parent's bottom rather than stopping at
 * the button. The button therefore floats above the list's end, and OptionsListBuilder's trailing
 * spacer lets the last option scroll clear of it.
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.components.ButtonWithIcon
import app.ui.components.withScrollEdgeFade
import app.ui.theme.ColorPalette
import com.lorvavia.app.R

@Composable
fun OptionsListContent(
    constraintScope: ConstraintLayoutScope,
    backAction: () -> Unit,
    options: Array<String>,
    selection: @Composable LazyItemScope.(String) -> Unit,
    continueAction: () -> Unit,
    label: String,
    enabled: Boolean,
    topContent: @Composable ColumnScope.() -> Unit,
    bottomContent: @Composable ColumnScope.() -> Unit
) {
    with(constraintScope) {

        val (topRef, bottomRef, arrowRef) = createRefs()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(WindowInsets.statusBars.asPaddingValues())
                .constrainAs(topRef, OptionTopConstraint)
        ) {
            topContent()
            bottomContent()
        }

        // One state object feeds both the edge fade and the LazyColumn, so the fade tracks the
        // list's actual scroll position.
        val listState = rememberLazyListState()

        // Navigation-bar insets go into contentPadding, which insets the content rather than the
        // viewport, so items can scroll under the system bar.
        LazyColumn(
            modifier = withScrollEdgeFade(listState)
                .fillMaxWidth()
                .constrainAs(bottomRef, BelowAnchorConstraint(topRef)),
            state = listState,
            contentPadding = WindowInsets.navigationBars.asPaddingValues(),
            content = OptionsListBuilder(options, selection)
        )

        // Declared after the list, so it draws on top of the list where the two overlap.
        ButtonWithIcon(
            modifier = Modifier
                .constrainAs(arrowRef, BottomEdgeConstraint)
                .padding(horizontal = 12.dp)
                .padding(vertical = 8.dp)
                .padding(WindowInsets.navigationBars.asPaddingValues()),
            onClick = continueAction,
            text = label,
            icon = R.drawable.ic_continue_arrow,
            enabled = enabled,
            color = ColorPalette.paletteColor30
        )
    }
}
