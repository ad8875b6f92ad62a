/*
 * Draws the score badge inside a Box. It shows a large percentage worked out by
 * ProgressPercentAction, then the correct and incorrect counts from the same ProgressState, each
 * on its own line. Only the percentage goes through derived state; the counts are read directly on
 * every composition.
 */
package app.questionnaire

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorvavia.app.R
import app.ui.components.TextComposables
import app.ui.theme.ColorPalette

/**
 * BoxScope receiver is required for align(Alignment.Center), so this must be called inside a Box.
 */
@Composable
fun BoxScope.ScoreBadgeContent(state: ProgressState) {

    // Keyed on state.progress, so the text is rebuilt when progress changes; other reads inside
    // the action update it only if they are snapshot state.
    val progressText by remember(state.progress) {
        // Each time it is evaluated, a new ProgressPercentAction is built around the current state
        // and invoked. Its result is inserted before the percent sign; for example, a result of 75
        // shows as 75%.
        derivedStateOf { ProgressPercentAction(state)() }
    }
    // fillMaxWidth plus align(Center) centres the column in the Box. Arrangement.Top stacks the
    // three texts from the column's top with only the 6 dp spacer between the first two.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.Center),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The percent sign is appended here, so the action's result must be the bare number.
        TextComposables.TextWithMaxLines(
            text = "$progressText%",
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = ColorPalette.paletteColor01,
            fontSize = 32.sp,
            textAlign = TextAlign.Center
        )
        // Gap separating the percentage from the correct and incorrect counts.
        Spacer(Modifier.height(6.dp))
        // The count is printed as is, followed by a space and the localized word. For example, 12
        // correct answers shows 12, then the R.string.correct text. It uses paletteColor15, while
        // the incorrect line below uses paletteColor18.
        TextComposables.TextWithSoftWrap(
            "${state.correctQuestions} ${stringResource(id = R.string.correct)}",
            color = ColorPalette.paletteColor15,
            textAlign = TextAlign.Center
        )
        TextComposables.TextWithSoftWrap(
            "${state.incorrectQuestions} ${stringResource(R.string.incorrect)}",
            color = ColorPalette.paletteColor18,
            textAlign = TextAlign.Center
        )
    }
}
