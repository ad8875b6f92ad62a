/*
 * Shows the chance-of-success bottom sheet. ChanceOfSuccessScreen gets a CoSViewModel, collects
 * its percent flow as state and passes the integer score to ChanceOfSuccessBody. The body lays out
 * a handle bar, a title row, a subtitle, a circular gauge and a description chosen by score, with
 * a close icon in the top corner. The gauge turns the score into a progress fraction for
 * AnimatedIndicator. The body keeps no state of its own, so it can be shown with any score and
 * close callback.
 */
package app.ui.exam

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.components.AnimatedIndicator
import app.ui.components.ScreenContent
import app.ui.components.TextComposables.TextWithColor
import app.ui.components.TextComposables.TextWithLineHeight
import com.lorvavia.app.R
import com.lorvavia.app.ui.screen.navigation.Screen
import com.lorvavia.app.utils.findActivity
import app.onboarding4.CoSViewModel
import app.ui.theme.ColorPalette

@Composable
fun ChanceOfSuccessGauge(modifier: Modifier, score: Int) {
    // Progress is the score divided by 100, so 45 gives 0.45. Because the state is remembered with
    // score as its key, it is rebuilt whenever a new score arrives. Scores outside 0 to 100 are
    // not clamped here.
    val progress by remember(score) {
        derivedStateOf { score.toFloat() / 100f }
    }

    // The fixed 160dp size is added after the caller's modifier. The centre content comes from
    // ScoreIndicatorContent for the same score and runs in the indicator's content scope.
    AnimatedIndicator(
        modifier = modifier.size(160.dp),
        progress = progress,
        strokeWidth = 16f,
        isAnimated = true,
        null,
        content = { ScoreIndicatorContent(score).invoke(this) }
    )
}

@Composable
fun ChanceOfSuccessScreen(onCloseClick: () -> Unit) {
    val context = LocalContext.current
    val activity = context.findActivity()
    // Scope the view model to the activity when one is found, else to the current owner
    val cosViewModel: CoSViewModel = activity?.let {
        hiltViewModel<CoSViewModel>(it)
    } ?: hiltViewModel<CoSViewModel>()
    // Reading the flow as Compose state makes the body recompose with each new percent the view
    // model emits.
    val score by cosViewModel.coSPercentFlow.collectAsState()
    // ScreenContent receives the CoSBannerInfo screen entry as a call of its own, beside the body
    // rather than wrapped around it.
    ScreenContent(Screen.CoSBannerInfo)
    ChanceOfSuccessBody(
        score = score,
        onCloseClick = onCloseClick
    )
}

@Composable
fun ChanceOfSuccessBody(score: Int, onCloseClick: () -> Unit) {
    // The outer Box has a fixed 400dp height. The Column and the close Icon are siblings in it, so
    // the icon can sit at the top end without following the column's centred layout.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorPalette.paletteColor10, RectangleShape)
            .height(400.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(10.dp))
            // The small 84 by 4 dp bar at the top works as the sheet's drag handle.
            Box(
                modifier = Modifier
                    .size(width = 84.dp, height = 4.dp)
                    .background(ColorPalette.paletteColor28, RectangleShape)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_shield_tick_bottom_sheet),
                    contentDescription = "Chance of Success shield icon"
                )
                TextWithColor(
                    text = stringResource(id = R.string.main_cos_card_title),
                    fontSize = 20.sp
                )

            }

            TextWithLineHeight(
                text = stringResource(id = R.string.cos_sheet_subtitle),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 8.dp)
            )

            ChanceOfSuccessGauge(
                score = score,
                modifier = Modifier.padding(top = 16.dp)
            )

            // Branches are tried in order, so a score of 22 gets the first text even though it
            // also lies in 22..66. Scores from 23 to 66 get the second text, and anything above 66
            // or below 0 falls to the third.
            val description = when (score) {
                in 0..22 -> stringResource(R.string.cos_home_description_1)
                in 22..66 -> stringResource(R.string.cos_home_description_2)
                else -> stringResource(R.string.cos_home_description_3)
            }
            TextWithColor(
                text = description,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 36.dp)
            )
        }

        // The icon is declared after the Column, so it draws on top of it. Tapping it runs
        // onCloseClick and leaves dismissal to the caller.
        Icon(
            modifier = Modifier
                .padding(8.dp)
                .align(Alignment.TopEnd)
                .clickable { onCloseClick() },
            painter = painterResource(id = R.drawable.ic_close_bottom_sheet),
            contentDescription = "Close bottom sheet",
        )
    }
}
