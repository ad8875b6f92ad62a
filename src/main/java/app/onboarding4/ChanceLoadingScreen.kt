/*
 * Shows the page that follows the last question: a centred column with a title, a subtitle, a
 * Lottie animation and a description. The animation plays once, and when it ends the screen calls
 * onNavigateNext with the result screen. The effect that navigates watches only the animation
 * state, so the layout below plays no part in the timing.
 */
package app.onboarding4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.ScreenContent
import app.ui.components.TextComposables
import app.ui.theme.ColorPalette
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lorvavia.app.R
import com.lorvavia.app.ui.screen.navigation.Screen

object ChanceLoadingScreen {

    /**
     * Shown after the last question: plays the loading animation once, then moves on to the
     * result.
     */
    @Composable
    fun LoadingScreen(currentScreen: Screen.ChanceSuccessLoading, onNavigateNext: (Screen) -> Unit) {
        ScreenContent(screen = currentScreen)

        // rememberLottieComposition parses the raw resource asynchronously, so composition stays
        // null until loading finishes. Both the animation state and the LottieAnimation below take
        // that null until then.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading))
        // With iterations = 1 the animation reaches its end once and stays there.
        val animationState = animateLottieCompositionAsState(composition, iterations = 1)

        // isAtEnd already holds while the animation is still loading: go on once it has played.
        LaunchedEffect(animationState.isAtEnd) {
            if (animationState.composition != null && animationState.isAtEnd) {
                // The target is fixed. Because the effect is keyed only on isAtEnd, it fires on
                // each change of that flag. With a single iteration, the false-to-true change
                // after playback happens once, so navigation is asked for once.
                onNavigateNext(Screen.ChanceSuccessYourResult)
            }
        }

        // System-bar insets keep the content clear of the status and navigation bars, and 24 dp
        // more is added on each side. Children are centred on both axes.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(WindowInsets.systemBars.asPaddingValues())
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // TextWithMaxLines starts from headlineLarge, so the title is the largest text on this
            // page.
            TextComposables.TextWithMaxLines(
                text = stringResource(R.string.onboarding_chance_success_loading_title),
                textAlign = TextAlign.Center
            )
            // TextWithColor starts from titleMedium; only the colour and centring are overridden
            // here.
            TextComposables.TextWithColor(
                text = stringResource(R.string.onboarding_chance_success_loading_subtitle),
                color = ColorPalette.descriptionTextColor,
                textAlign = TextAlign.Center
            )
            // Progress is passed as a lambda, so it is read when the animation draws and each
            // frame can update the picture without rebuilding the column. The 120 dp square has 32
            // dp above and below it.
            LottieAnimation(
                composition = composition,
                progress = { animationState.progress },
                modifier = Modifier.padding(vertical = 32.dp).size(120.dp)
            )
            // bodyMedium drawn at 18 sp, centred.
            TextComposables.RenderDescriptionText(
                text = stringResource(R.string.onboarding_chance_success_loading_description),
                textSize = 18.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
