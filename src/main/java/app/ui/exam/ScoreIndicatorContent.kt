/*
 * Draws the text in the middle of the crescent progress indicator. invoke takes the BoxScope of
 * the enclosing Box and uses it to centre a Column there. The Column shows the value from
 * rememberAutoIntAnimation for score, followed by a percent sign, above a dimmed label.
 */
package app.ui.exam

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.ui.components.TextComposables
import app.ui.components.rememberAutoIntAnimation
import app.ui.theme.ScoreTextColor
import com.lorvavia.app.R

/**
 * Content of the crescent progress indicator: the score in percent above its label.
 */
class ScoreIndicatorContent(
    @JvmField val score: Int,
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        // The displayed number comes from rememberAutoIntAnimation, not from score itself.
        val displayedScore = rememberAutoIntAnimation(score)
        // align is only reachable within BoxScope, which is why with(scope) is used.
        Column(
            modifier = with(scope) { Modifier.wrapContentSize().align(Alignment.Center) },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = buildAnnotatedString {
                    // A score of 75 renders as a bold 75 at 48sp followed by a medium % at 32sp,
                    // both in ScoreTextColor.
                    withStyle(SpanStyle(color = ScoreTextColor, fontSize = 48.sp, fontWeight = FontWeight.Bold)) {
                        append(displayedScore.toString())
                    }
                    withStyle(SpanStyle(color = ScoreTextColor, fontSize = 32.sp, fontWeight = FontWeight.Medium)) {
                        append("%")
                    }
                },
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
            )
            // The label reuses the score colour at 60 percent alpha and 12sp, so it reads as
            // secondary to the number.
            TextComposables.BodyText(
                text = stringResource(R.string.current_score),
                color = ScoreTextColor.copy(alpha = 0.6f),
                fontSize = 12.sp,
            )
        }
    }
}
