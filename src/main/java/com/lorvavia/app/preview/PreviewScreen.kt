/*
 * Renders the preview screen as a Box that layers the cropped background image under the shared
 * onboarding layout. The layout's header holds the title and the centred description, and its
 * button reads Continue. The screen does no navigation itself: pressing the button calls
 * onNavigateNext with Screen.VehicleSelector, and the caller decides what follows. currentScreen
 * is passed only to ScreenContent.
 */
package com.lorvavia.app.preview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.onboarding.OnboardingScreenCommonComponent
import app.onboarding.OnboardingTitle
import app.ui.components.ScreenContent
import app.ui.components.TextComposables
import app.ui.theme.ColorPalette
import com.lorvavia.app.R
import com.lorvavia.app.ui.screen.navigation.Screen

/**
 * First screen of a new user: the background picture under the title and description, and
 * Continue, which starts onboarding with the vehicle picker.
 */
@Composable
fun PreviewScreen(
    currentScreen: Screen.Preview,
    onNavigateNext: (Screen) -> Unit
) {
    ScreenContent(screen = currentScreen)

    Box(modifier = Modifier.fillMaxSize()) {
        // As the Box's first child the image is drawn first, so it sits beneath the onboarding
        // component that follows it.
        Image(
            painter = painterResource(id = R.drawable.preview_background),
            contentDescription = "preview_background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // With enabled fixed to true, the button works as soon as the screen shows. content is
        // empty, so only the header and the button appear. The header runs in a column scope,
        // which is what lets align centre the description horizontally.
        OnboardingScreenCommonComponent(
            buttonText = stringResource(id = R.string.continue_text),
            enabled = true,
            onClick = { onNavigateNext(Screen.VehicleSelector) },
            header = {
                OnboardingTitle(stringResource(id = R.string.preview_title))
                TextComposables.TextWithColor(
                    text = stringResource(id = R.string.preview_description),
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .align(Alignment.CenterHorizontally),
                    color = ColorPalette.descriptionTextColor,
                    textAlign = TextAlign.Center
                )
            },
            content = {}
        )
    }
}
