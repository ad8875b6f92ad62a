/*
 * Returns a box-scoped content lambda that shows a percentage in the center of its box, as a large
 * number followed by a smaller percent sign. The integer passed in goes to
 * rememberAutoIntAnimation, and the value that call returns is the one drawn, so the caller only
 * supplies the target.
 */
package app.onboarding4

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.ui.components.rememberAutoIntAnimation
import app.ui.theme.ColorPalette

@Composable
internal fun CrescentProgressContent(
    progressPercentage: Int
): (@Composable BoxScope.() -> Unit) = {
    val displayedPercentage = rememberAutoIntAnimation(progressPercentage)
    Column(
        modifier = Modifier
            .wrapContentSize()
            .align(Alignment.Center),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The two spans in one Text share a baseline and a color and differ only in size and
        // weight: a value of 75 shows a 64.sp bold "75" followed by a 48.sp medium "%".
        Text(
            text = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        color = ColorPalette.progressPercentageColor,
                        fontSize = 64.sp,
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    // The number counts up from 0 to progressPercentage.
                    append(displayedPercentage.toString())
                }
                withStyle(
                    SpanStyle(
                        color = ColorPalette.progressPercentageColor,
                        fontSize = 48.sp,
                        fontWeight = FontWeight.Medium
                    )
                ) {
                    append("%")
                }
            },
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center
        )
    }
}
