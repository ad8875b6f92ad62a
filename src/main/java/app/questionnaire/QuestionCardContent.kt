/*
 * Card body with a 60 dp circular progress ring that holds a percentage or a lock, and under it a
 * label built from the group number.
 */
package app.questionnaire

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.CircleProgressIndicator
import app.ui.components.TextComposables
import app.ui.theme.EmptyProgressColor
import com.lorvavia.app.R

@Composable
fun QuestionCardContent(
    spacing: Float,
    groupNumber: Int,
    progress: State<Int>,
    showProgress: Boolean
) {
        // Inline expansion of a centered Column layout node
        Column(Modifier.fillMaxWidth(), Arrangement.Center, Alignment.CenterHorizontally) {
            // The modifier starts empty, so the ring gets only its fixed size.
            val modifier = Modifier
            val sizeModifier = modifier.size(60.dp)
            // The stroke width is 4 and is converted to dp in the call below.
            val strokeWidth = 4f
            // An empty ring, at progress 0, uses EmptyProgressColor. Any other value, for example
            // 35, uses the theme's primary color.
            val color = if (progress.value == 0) {
                EmptyProgressColor
            } else {
                MaterialTheme.colorScheme.primary
            }
            // spacing is passed through unchanged, and the fourth argument is always false here.
            CircleProgressIndicator(sizeModifier, spacing, strokeWidth.dp, false, color = color) {
                CircleProgressContent(showProgress, progress)
            }

                // groupNumber fills the placeholder of the formatted group_tests string.
                TextComposables.RenderLabel(
                        stringResource(R.string.group_tests, groupNumber)
                )
        }
}
