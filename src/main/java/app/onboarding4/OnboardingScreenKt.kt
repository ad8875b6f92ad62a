/*
 * Shows the chance-of-success result screen in onboarding. ChanceSuccessYourResultScreen resolves
 * the CoS, subscription and settings view models and collects the computed percent, the
 * subscription flag and the state name. It passes them to ChanceSuccessLayout. That layout fills
 * the shared onboarding component: the header holds a title and a subtitle formatted with the
 * state name, and the content holds ChanceSuccessContent, a progress ring with a description. The
 * start button reports the subscription flag to onNavigateNext, and back presses go to
 * onBackClick.
 */
package app.onboarding4

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.lorvavia.app.R
import com.lorvavia.app.ui.screen.navigation.Screen
import com.lorvavia.app.utils.findActivity
import app.ui.components.AnimatedIndicator
import app.ui.components.ScreenContent
import app.ui.components.TextComposables
import app.ui.theme.ColorPalette
import app.di.SettingsViewModel
import app.di.SubscriptionViewModel
import app.onboarding.OnboardingScreenCommonComponent

@Composable
fun ChanceSuccessContent(modifier: Modifier, percentage: Int) {
    // Keyed on percentage, so a new value rebuilds the state; the ring takes a fraction, e.g. 75
    // becomes 0.75f.
    val progress = remember(percentage) { derivedStateOf { percentage / 100f } }

    // Children are centred horizontally, so the ring, the spacer and the description share one
    // vertical axis.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Drawn at 240 dp with a 24f stroke. The last two arguments are passed by position, and
        // the final one is built from the same percentage as the ring fraction.
        AnimatedIndicator(
            modifier = Modifier.size(240.dp).align(Alignment.CenterHorizontally),
            progress = progress.value,
            strokeWidth = 24f,
            isAnimated = true,
            null,
            CrescentProgressContent(percentage)
        )

        // A spacer with no size but 16 dp of padding on each side takes 32 dp of height in the
        // column.
        Spacer(
            modifier = Modifier.padding(16.dp)
        )
        TextComposables.TextWithMaxLines(
            stringResource(id = R.string.onboarding_chance_success_your_result_description),
            fontSize = 18.sp,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun ChanceSuccessYourResultScreen(
    currentScreen: Screen.ChanceSuccessYourResult,
    onNavigateNext: (Boolean) -> Unit,
    onBackClick: () -> Unit
) {
    ScreenContent(currentScreen)
    // While this screen is composed, system back presses call onBackClick instead of the default
    // back navigation.
    BackHandler(
        onBack = { onBackClick() }
    )

    // Activity-scoped when an activity is reachable, otherwise scoped to the local store owner
    val activity = LocalContext.current.findActivity()
    val coSViewModel = activity?.let { hiltViewModel<CoSViewModel>(it) } ?: hiltViewModel<CoSViewModel>()
    // Unlike the other two view models, SubscriptionViewModel always comes from the nearest local
    // store owner.
    val subscriptionViewModel = hiltViewModel<SubscriptionViewModel>()
    // The activity is looked up again so that SettingsViewModel follows the same
    // activity-then-local fallback as CoSViewModel.
    val settingsActivity = LocalContext.current.findActivity()
    val settingsViewModel = settingsActivity?.let { hiltViewModel<SettingsViewModel>(it) }
        ?: hiltViewModel<SettingsViewModel>()
    // This is kept as State rather than unwrapped, so the click lambda reads the subscription flag
    // when the button is pressed, not when the screen was composed.
    val isSubscribed = subscriptionViewModel.settings.collectAsState()
    val stateName = settingsViewModel.stateNameFlow.collectAsState().value
    // percentage shows 0, the stateIn initial value, until the IO computation emits. A null
    // stateName leaves the subtitle argument empty.
    ChanceSuccessLayout(
        percentage = coSViewModel.coSPercentFlow.collectAsState().value,
        text = stateName?.second.orEmpty(),
        onClick = { onNavigateNext(isSubscribed.value) }
    )
}

@Composable
fun ChanceSuccessLayout(
    percentage: Int,
    text: String,
    onClick: () -> Unit
) {
    // The start button is always enabled. Both slots use align with a horizontal alignment, which
    // needs the column scope the component provides.
    OnboardingScreenCommonComponent(
        buttonText = stringResource(id = R.string.start),
        enabled = true,
        onClick = onClick,
        header = {
            TextComposables.TextWithMaxLines(
                stringResource(id = R.string.onboarding_chance_success_your_result_title),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 42.dp)
                    .align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center
            )
            TextComposables.SubtitleText(
                stringResource(id = R.string.onboarding_chance_success_your_result_subtitle, text),
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .align(Alignment.CenterHorizontally),
                color = ColorPalette.paletteColor18,
                textAlign = TextAlign.Center
            )
        },
        content = {
            ChanceSuccessContent(
                modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally),
                percentage = percentage
            )
        }
    )

}
