/*
 * Renders an onboarding screen that warns about a toggle. It shows a heading and first description
 * at the top, a one-shot Lottie animation with an image in the middle, and a second description
 * above a continue button at the bottom. ToggleWarningScreen loads and plays the animation, and
 * NavigateNextScreen arranges all parts in a ConstraintLayout. NavigateNextScreen calls the
 * supplied callback when the button is tapped.
 */
package app.onboarding2

import app.ui.components.ButtonWithIcon
import app.ui.components.TextComposables
import app.ui.theme.ColorPalette
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lorvavia.app.R

@Composable
fun ToggleWarningScreen(modifier: Modifier) {
    // The composition is null until the raw resource has loaded, and the remembered result
    // survives recompositions.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            R.raw.toggle_button
        )
    )
    // With iterations = 1 the progress runs from 0 to 1 a single time and then stays at the end,
    // so the animation does not loop.
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = 1,
    )

    // Progress is passed as a lambda so each new frame value is read when drawing, without
    // recomposing this function.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier,
    )
}


@Composable
fun NavigateNextScreen(
    onNavigateNext: () -> Unit
) {
    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {
        // The references are linked bottom-up: the button sits on the parent bottom, desc2 rests
        // on the button, and the animation column fills the gap between the title and desc2.
        val (title, lottieAnim, desc2, continueButton) = createRefs()

        // Status-bar padding keeps the heading clear of the system bar, and this column is pinned
        // only at its top.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(WindowInsets.statusBars.asPaddingValues())
                .constrainAs(title) {
                    top.linkTo(parent.top)
                }
        ) {
            // The spacer takes its size only from padding, 16 dp per side, so it adds 32 dp of
            // height before the title's own 42 dp top padding.
            Spacer(modifier = Modifier.padding(16.dp))
            TextComposables.TextWithMaxLines(
                stringResource(R.string.onb_toggle_warning_title),
                modifier = Modifier
                    .padding(top = 42.dp)
                    .align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
            )
            TextComposables.TextWithLineHeight(
                stringResource(id = R.string.onb_toggle_warning_description_one),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .align(Alignment.CenterHorizontally),
                color = ColorPalette.paletteColor08
            )
        }

        // Animation area stretches between the title and the second description
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(lottieAnim) {
                    top.linkTo(title.bottom, margin = 16.dp)
                    bottom.linkTo(desc2.top)
                    // The column's height is the space from 16 dp below the title down to the top
                    // of desc2, and Arrangement.Center centers the animation and image vertically
                    // inside it.
                    height = Dimension.fillToConstraints
                }
        ) {
            ToggleWarningScreen(
                modifier = Modifier.fillMaxWidth()
            )
            Image(
                painter = painterResource(R.drawable.ic_onboarding_toggle_warning),
                contentDescription = "ic_onboarding_driver_license_two",
            )
        }

        TextComposables.TextWithLineHeight(
            stringResource(id = R.string.onb_toggle_warning_description_two),
            modifier = Modifier
                .constrainAs(desc2) {
                    // desc2 has no top link, so its own height sets how far up it reaches from 12
                    // dp above the button, and it is inset 24 dp on each side.
                    bottom.linkTo(continueButton.top, margin = 12.dp)
                    start.linkTo(parent.start, margin = 24.dp)
                    end.linkTo(parent.end, margin = 24.dp)
                },
            textAlign = TextAlign.Center,
            color = ColorPalette.paletteColor08
        )

        // The padding comes after constrainAs, so the 12 dp sides, the 8 dp bottom and the
        // navigation-bar inset shrink the button inside its constrained box and keep it above the
        // system navigation bar.
        ButtonWithIcon(
            modifier = Modifier
                .constrainAs(continueButton) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .padding(horizontal = 12.dp)
                .padding(bottom = 8.dp)
                .padding(WindowInsets.navigationBars.asPaddingValues()),
            onClick = onNavigateNext,
            text = stringResource(R.string.continue_text),
            enabled = true,
            color = ColorPalette.paletteColor04
        )
    }
}
