/*
 * Draws a two-bar comparison inside a caller's ConstraintLayout scope. PercentageWithLeaves
 * receives 43 for the self-study bar and 92 for the app bar, and each bar has a caption below it.
 * A divider is attached under the left bar. Each bar's height fraction and the alpha passed to its
 * content are Animatables. A suspend animation object, launched once when the body enters
 * composition, drives them in order. The constraint objects put the captions at the bottom, stand
 * each bar on its caption and place the two bars side by side, 16dp apart.
 */
package app.onboarding4

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.lorvavia.app.R
import app.ui.components.TextComposables
import app.ui.theme.ColorPalette

@Composable
fun PassTestComparisonBody(
    scope: ConstraintLayoutScope,
    visible: Boolean
) {
    with(scope) {
        val (leftRef, rightRef, leftTextRef, rightTextRef, dividerRef) = createRefs()

        // When visible is true, both values start at 0, so the bar grows from nothing and then
        // fades its content in. When visible is false, they start at their final values, 1 and
        // 0.4, so the bar shows already complete.
        val leftAlpha = remember { Animatable(if (visible) .0f else 1f) }
        val leftCardHeight = remember { Animatable(if (visible) .0f else .4f) }
        // A constant key means the effect starts once on first composition and is not restarted by
        // recompositions.
        LaunchedEffect(
            key1 = "animationLeftBox"
        ) {
            ComparisonAlphaAnimation(
                firstAlpha = leftCardHeight,
                secondAlpha = leftAlpha
            ).invoke()
        }
        Box(modifier = Modifier
            .width(82.dp)
            .fillMaxHeight(leftCardHeight.value)
            .clip(RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp))
            .background(
                Brush.verticalGradient(
                    listOf(ColorPalette.paletteColor34, ColorPalette.paletteColor34)
                )
            )
            .constrainAs(leftRef, StartEndConstraints(rightRef, leftTextRef))
        ) {
            PercentageWithLeaves(43, false, leftAlpha)
        }
        TextComposables.RenderText(
            text = stringResource(id = R.string.onboarding_pass_test_comparison_self_study),
            modifier = Modifier
                .padding(vertical = 8.dp)
                .constrainAs(leftTextRef, EndAlignedConstraints(leftRef)),
            textColor = ColorPalette.paletteColor31,
        )

        val rightAlpha = remember { Animatable(if (visible) .0f else 1f) }
        val rightCardHeight = remember { Animatable(if (visible) .0f else .9f) }
        LaunchedEffect(
            key1 = "animationLeftBox"
        ) {
            LicenseAlphaAnimation(
                firstAlpha = rightCardHeight,
                secondAlpha = rightAlpha
            ).invoke()
        }
        Box(modifier = Modifier
            .width(82.dp)
            .fillMaxHeight(rightCardHeight.value)
            .clip(RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp))
            .background(
                Brush.verticalGradient(
                    listOf(ColorPalette.paletteColor32, ColorPalette.paletteColor33)
                )
            )
            .constrainAs(rightRef, SplitLayoutConstraints(leftRef, rightTextRef))
        ) {
            PercentageWithLeaves(92, true, rightAlpha)
        }
        TextComposables.RenderText(
            text = stringResource(R.string.onboarding_pass_test_comparison_with_our_app),
            modifier = Modifier
                .padding(vertical = 8.dp)
                .constrainAs(rightTextRef, BottomAlignedConstraints(rightRef)),
            textColor = ColorPalette.paletteColor31,
        )

        HorizontalDivider(
            modifier = Modifier.constrainAs(dividerRef) {
                // Only the top is constrained, so the divider is placed just below the left bar's
                // base.
                top.linkTo(leftRef.bottom)
            },
            thickness = 1.dp,
            color = ColorPalette.paletteColor03
        )
    }
}
