/*
 * Returns a column-scoped content lambda that draws a crescent progress indicator filled to
 * startValue divided by endValue, with the icon id forwarded as its check mark. A label sits
 * centered beneath the indicator.
 */
package app.onboarding4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.CrescentProgress
import app.ui.components.TextComposables

@Composable
internal fun OnboardingStepContent(
    iconRes: Int,
    label: String,
    startValue: Int,
    endValue: Int
): (@Composable ColumnScope.() -> Unit) = {
    val progressFraction = remember(startValue, endValue) { derivedStateOf { startValue.toFloat() / endValue } }
    CrescentProgress(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 48.dp, vertical = 16.dp),
        progressFraction = progressFraction.value,
        checkMarkIcon = iconRes
    )
    TextComposables.TextWithMaxLines(
        text = label,
        modifier = Modifier
            .padding(top = 16.dp)
            .padding(horizontal = 36.dp)
            .align(Alignment.CenterHorizontally),
        textAlign = TextAlign.Center
    )
}
