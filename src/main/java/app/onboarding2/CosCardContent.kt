/*
 * Lays out card contents inside a ConstraintLayout scope: one card is an icon beside a stacked
 * title and subtitle, and the other shows a progress percentage, a chart image chosen by range,
 * and an optional caption with a tappable info icon. Both functions create their own refs and
 * place every child with constrainAs, so they must run inside a ConstraintLayout content lambda.
 * The icon reuses the ConstrainAnchors rule.
 */
package app.onboarding2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.components.TextComposables
import com.lorvavia.app.R

@Composable
private fun ConstraintLayoutScope.iconCardContent(
    icon: Int,
    title: String,
    subtitle: String
) {
    // The icon sits on the left, and both text refs start at its end so the text stays to its
    // right.
    val (roadTest, description, image) = createRefs()
    Icon(
        painter = painterResource(id = icon),
        contentDescription = "icon",
        modifier = Modifier
            .padding(end = 12.dp)
            .constrainAs(image, ConstrainAnchors)
    )
    // Title and description link to each other's edges, so ConstraintLayout treats them as one
    // vertical chain anchored at the parent top.
    TextComposables.titleText(
        text = title,
        mod = Modifier.constrainAs(roadTest) {
            top.linkTo(parent.top)
            start.linkTo(image.end)
            bottom.linkTo(description.top)
        }
    )
    TextComposables.descriptionText(
        text = subtitle,
        mod = Modifier.constrainAs(description) {
            top.linkTo(roadTest.bottom)
            start.linkTo(image.end)
        }
    )
}

@Composable
private fun ConstraintLayoutScope.cosCardContent(
    progress: Int,
    afterTest: String,
    onInfoPressed: () -> Unit
) {
    // The header row and percentage stack on the left, the chart is pinned top-end, and the info
    // row hangs below the chart, aligned to its end.
    val (cos, progressText, progressChart, infoRow) = createRefs()
    Row(
        modifier = Modifier.constrainAs(cos) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_shield_tick),
            contentDescription = "ic_shield_tick"
        )
        TextComposables.titleText(text = stringResource(R.string.main_cos_card_title))
    }
    // Shows the raw progress value with a percent sign, so 42 renders as "42%", placed under the
    // header row.
    TextComposables.headlineText(
        text = "$progress%",
        mod = Modifier.constrainAs(progressText) {
            top.linkTo(cos.bottom)
            start.linkTo(parent.start)
        },
        fontSize = 32.sp
    )

    // Chart image for the progress bucket
    val icon = when (progress) {
        in 0..11 -> R.drawable.ic_cos_chart_one
        in 12..22 -> R.drawable.ic_cos_chart_two
        in 23..33 -> R.drawable.ic_cos_chart_three
        in 34..44 -> R.drawable.ic_cos_chart_four
        in 45..55 -> R.drawable.ic_cos_chart_five
        in 56..66 -> R.drawable.ic_cos_chart_six
        in 67..77 -> R.drawable.ic_cos_chart_seven
        in 78..88 -> R.drawable.ic_cos_chart_eight
        else -> R.drawable.ic_cos_chart_nine
    }

    // Each bucket spans 11 values; progress 50 falls in 45..55 and shows the fifth chart, while
    // any value outside 0..88 uses the ninth.
    Image(
        painter = painterResource(id = icon),
        contentDescription = "ic_cos_chart",
        modifier = Modifier.constrainAs(progressChart) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }
    )

    // The fixed 20dp height holds even when the row is empty, so the space under the chart stays
    // the same.
    Row(
        modifier = Modifier
            .height(20.dp)
            .padding(bottom = 4.dp)
            .constrainAs(infoRow) {
                top.linkTo(progressChart.bottom)
                end.linkTo(progressChart.end)
            },
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When afterTest is empty, neither the caption nor the info icon is drawn, so
        // onInfoPressed can never be triggered.
        if (afterTest.isNotEmpty()) {
            TextComposables.captionText(
                text = stringResource(R.string.main_cos_card_after_test, afterTest),
                fontSize = 10.sp
            )

            // The 4dp padding on every side makes an 8dp gap between caption and icon.
            Spacer(modifier = Modifier.padding(4.dp))

            Image(
                painter = painterResource(id = R.drawable.ic_info_square),
                contentDescription = "ic_info_square",
                modifier = Modifier.clickable {
                    onInfoPressed()
                }
            )
        }
    }
}
