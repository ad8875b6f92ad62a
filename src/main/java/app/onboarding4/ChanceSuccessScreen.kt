/*
 * Builds the intro screen of the chance-of-success flow. ChanceSuccessContent shows the shared
 * screen content followed by the button. ChanceSuccessButton wraps the common onboarding layout,
 * filling its title slot and its body with ChanceSuccessPreview, a centred image above a
 * description. Pressing the button passes the handbook screen to the navigation callback.
 */
package app.onboarding4

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorvavia.app.R
import com.lorvavia.app.ui.screen.navigation.Screen
import app.ui.components.TextComposables
import app.ui.components.ScreenContent
import app.onboarding.OnboardingScreenCommonComponent
import app.onboarding.OnboardingTitle

@Composable
fun ChanceSuccessPreview(
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_chance_success_preview),
            contentDescription = "ic_chance_success_preview"
        )
        // Padding of 16dp on every side makes this empty Spacer take 32dp between the image and
        // the description.
        Spacer(modifier = Modifier.padding(16.dp))
        TextComposables.RenderDescriptionText(
            text = stringResource(id = R.string.onboarding_chance_success_preview_description),
            textSize = 18.sp,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun ChanceSuccessContent(
    currentScreen: Screen.ChanceSuccessPreview,
    onNavigateNext: (Screen) -> Unit
) {
    ScreenContent(currentScreen)
    // Always leads to the first question, the handbook, whichever preview screen is passed in.
    ChanceSuccessButton { onNavigateNext(Screen.ChanceSuccessHandbook) }
}

@Composable
internal fun ChanceSuccessButton(
    onClick: () -> Unit
) {
    // enabled is fixed to true, so the button can be pressed as soon as the screen shows. The two
    // trailing lambdas are passed by position, so swapping them would swap the title and the body.
    OnboardingScreenCommonComponent(
        buttonText = stringResource(id = R.string.lets_go_text),
        enabled = true,
        onClick = onClick,
        {
            OnboardingTitle(stringResource(id = R.string.onboarding_chance_success_preview_title))
        },
        { ChanceSuccessPreview(Modifier.fillMaxSize().padding(horizontal = 24.dp)) }
    )
}
