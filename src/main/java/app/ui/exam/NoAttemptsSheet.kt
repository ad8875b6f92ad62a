/*
 * Shows the bottom sheet for when no exam attempts remain. NoAttemptsResultScreen passes the
 * NoAttemptsResult screen entry to ScreenContent and then draws NoAttemptsBottomSheet. The sheet's
 * one action is a subscribe button wired to the caller's callback. It keeps no state and has no
 * close icon, so onSubscribeClick is the only callback it exposes.
 */
package app.ui.exam

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.ButtonWithIcon
import app.ui.components.ScreenContent
import app.ui.components.TextComposables.TextWithColor
import app.ui.components.TextComposables.TitleText
import com.lorvavia.app.R
import com.lorvavia.app.ui.screen.navigation.Screen
import app.ui.theme.ColorPalette

@Composable
fun NoAttemptsResultScreen(onSubscribeClick: () -> Unit) {
    ScreenContent(Screen.NoAttemptsResult)
    NoAttemptsBottomSheet(
        onSubscribeClick = onSubscribeClick
    )
}

@Composable
fun NoAttemptsBottomSheet(onSubscribeClick: () -> Unit) {
    // The sheet has a fixed 280dp height and 16dp inner padding on the Column. Title, description
    // and button stack from the top, centred horizontally, with 12dp and 24dp spacers between
    // them.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorPalette.paletteColor10, RectangleShape)
            .height(280.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TitleText(
                text = stringResource(id = R.string.no_exam_attempts_bottom_sheet_title),
                color = ColorPalette.paletteColor08
            )
            Spacer(modifier = Modifier.size(12.dp))
            TextWithColor(
                text = stringResource(id = R.string.no_exam_attempts_bottom_sheet_description),
                color = ColorPalette.paletteColor08,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.size(24.dp))
            // The button is always enabled. Its click goes unchanged to onSubscribeClick, so any
            // navigation or purchase flow lives with the caller.
            ButtonWithIcon(
                text = stringResource(id = R.string.exam_bottom_sheet_sub_button),
                onClick = onSubscribeClick,
                enabled = true,
                color = ColorPalette.paletteColor01,
            )
        }
    }
}
