/*
 * Center content for the progress ring: the progress as a percentage label when showPercent is
 * set, otherwise a lock icon.
 */
package app.questionnaire

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import app.ui.components.TextComposables
import app.ui.theme.EmptyProgressTextColor
import app.ui.theme.ProgressTextColor
import com.lorvavia.app.R

@Composable
fun CircleProgressContent(showPercent: Boolean, progress: State<Int>) {
        if (showPercent) {
            TextComposables.RenderText(
                    progress.value.toString() + "%",
                    textColor = if (progress.value == 0) EmptyProgressTextColor else ProgressTextColor,
                    fontSize = 10.sp,
            )
        } else {
            Icon(
            painterResource(R.drawable.ic_lock),
            "lock",
    )
        }
}
