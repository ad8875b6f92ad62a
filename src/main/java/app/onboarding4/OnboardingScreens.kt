/*
 * Builds the pass-test comparison onboarding screen. The screen composable turns the navigation
 * callback into a remembered dispatcher and hands it to a continue button. That button places the
 * comparison text and the leaf graphic inside the shared onboarding layout. The graphic stacks two
 * percentage rows in a ConstraintLayout: the first is pinned to the top, and the second is placed
 * under it. Each row fades through its own Animatable. The 92 and 43 figures are literals here and
 * also in PassTestComparisonContent's strings, so they have to be changed together.
 */
package app.onboarding4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.onboarding.OnboardingScreenCommonComponent
import app.ui.components.ScreenContent
import app.ui.theme.ColorPalette
import com.lorvavia.app.R
import com.lorvavia.app.ui.screen.navigation.Screen
import app.subscription.ActionDispatcher

@Composable
internal fun LeafIntroSection(
    modifier: Modifier,
    showLeaves: Boolean
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxSize()
            .height(260.dp)
    ) {
        // There is one ref per percentage row, and the second row is anchored to the first row's
        // bottom edge through ConstraintBlock.
        val (bestRef, averageRef) = createRefs()
        // Both Animatables start at 1f, so each row draws fully opaque until its value changes.
        // remember keeps them across recompositions.
        val bestAnimation = remember { Animatable(1f) }
        val averageAnimation = remember { Animatable(1f) }
        Box(
            modifier = Modifier.constrainAs(bestRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
            }
        ) {
            PercentageWithLeaves(percentage = 92, showLeaves = showLeaves, selectionState = bestAnimation)
        }
        // Shown below the first percentage, centered horizontally.
        Box(modifier = Modifier.constrainAs(averageRef, ConstraintBlock(bestRef))) {
            PercentageWithLeaves(percentage = 43, showLeaves = false, selectionState = averageAnimation)
        }
    }
}

@Composable
internal fun ContinueButton(
    enabled: Boolean,
    onClick: () -> Unit
) {
    // The two content lambdas are created by calling their builder functions here and are passed
    // positionally after onClick: the comparison text comes first, then the leaf graphic with
    // leaves shown.
    OnboardingScreenCommonComponent(
        buttonText = stringResource(R.string.continue_text),
        enabled = true,
        onClick = onClick,
        PassTestComparisonContent(),
        LeafBranchGraphicContent(showLeaves = true)
    )
}

@Composable
internal fun PassTestComparisonScreen(
    currentScreen: Screen.PassTestComparison,
    onNavigateNext: (Screen) -> Unit
) {
    ScreenContent(currentScreen)
    // The key is onNavigateNext, so the dispatcher is rebuilt only when a different callback
    // arrives, not on every recomposition.
    val onContinue = remember(onNavigateNext) {
        ActionDispatcher(
            onNavigateNext,
            1
        )
    }
    ContinueButton(
        enabled = false,
        onClick = { onContinue() }
    )
}

@Composable
internal fun PercentageWithLeaves(
    percentage: Int,
    showLeaves: Boolean,
    selectionState: Animatable<Float, AnimationVector1D>
) {
    Row(
        modifier = Modifier
            .graphicsLayer { alpha = selectionState.value }
            .padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When showLeaves is true, leaf images frame the text on both sides. When it is false, the
        // row holds only the percentage.
        if (showLeaves) {
            Image(
                painter = painterResource(R.drawable.ic_leaf_branch),
                contentDescription = "ic_leaf_branch_left"
            )
        }
        Text(
            text = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        color = ColorPalette.percentageTextColor,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                ) {
                    // The number and its % sign are separate spans, so the digits can be drawn at
                    // 18.sp and the sign at 12.sp with the same weight and color.
                    append(percentage.toString())
                }
                withStyle(
                    SpanStyle(
                        color = ColorPalette.percentageTextColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                ) {
                    append("%")
                }
            }
        )
        if (showLeaves) {
            // Horizontally mirrored branch on the other side of the percentage.
            Image(
                painter = painterResource(R.drawable.ic_leaf_branch),
                contentDescription = "ic_leaf_branch_left",
                modifier = Modifier.graphicsLayer(scaleX = -1f, scaleY = 1f)
            )
        }
    }
}
