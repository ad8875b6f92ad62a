/*
 * Returns a column-scoped content lambda with two horizontally centered texts: a title formatted
 * with "92%" and a subtitle formatted with "43%" in a palette color.
 */
package app.onboarding4

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.TextComposables
import app.ui.theme.ColorPalette
import com.lorvavia.app.R

@Composable
internal fun PassTestComparisonContent(): (@Composable ColumnScope.() -> Unit) = {
    TextComposables.TextWithMaxLines(
        text = stringResource(R.string.onboarding_pass_test_comparison_title, "92%"),
        modifier = Modifier
            .padding(top = 16.dp)
            .padding(horizontal = 42.dp)
            .align(Alignment.CenterHorizontally),
        textAlign = TextAlign.Center
    )
    TextComposables.TextWithColor(
        text = stringResource(R.string.onboarding_pass_test_comparison_subtitle, "43%"),
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .align(Alignment.CenterHorizontally),
        color = ColorPalette.paletteColor32,
        textAlign = TextAlign.Center
    )
}
