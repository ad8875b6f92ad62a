/*
 * Onboarding state picker. StateSelectionScreen keeps the picked display name, and on Continue it
 * maps that name back to a state abbreviation, saves it, logs two events and moves on.
 * StateOptionsScreen draws the list and enables Continue once something is picked. The options are
 * the map's values in the map's own order, and the selection is held as the display-name string.
 */
package app.onboarding

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.ClickEvent
import app.analytics2.UiEvent
import app.di.DMVPracticeRoutesViewModel
import app.di.SetStateAbbrAction
import app.di.SettingsViewModel
import app.ui.components.OptionCard
import app.ui.components.ScreenContent
import app.ui.components.TextComposables
import app.ui.theme.ColorPalette
import com.lorvavia.app.R
import com.lorvavia.app.ui.screen.navigation.Screen
import com.lorvavia.app.utils.Constants
import com.lorvavia.app.utils.findActivity
import kotlinx.coroutines.launch

/**
 * State picker for onboarding. As with the vehicle, the choice is saved only when Continue is
 * clicked, and the next screen is the language picker.
 */
@Composable
fun StateSelectionScreen(
    currentScreen: Screen.StateSelector,
    onNavigateNext: (Screen) -> Unit
) {
    ScreenContent(screen = currentScreen)

    // Settings are scoped to the hosting activity when one can be found
    val activity = LocalContext.current.findActivity()
    // Without an activity, the view model falls back to the nearest view model store owner.
    val settingsViewModel = activity?.let { hiltViewModel<SettingsViewModel>(it) }
        ?: hiltViewModel<SettingsViewModel>()

    val onboardingViewModel = hiltViewModel<DMVPracticeRoutesViewModel>()

    // The map is remembered once and read both for the option names and for the reverse lookup.
    val abbrAndNameStateMap = remember { Constants.abbrAndNameStateMap }

    // Nothing is preselected, so Continue stays disabled until a state is picked.
    val (stateSelected, setStateSelected) = remember { mutableStateOf("") }

    // The keys rebuild the lambda whenever the selection or a collaborator changes, so it never
    // acts on a stale selection.
    val onContinue = remember(currentScreen, stateSelected, settingsViewModel, onboardingViewModel, onNavigateNext) {
        {
            // This is a reverse lookup by value: a picked name returns its abbreviation key, and
            // two states sharing a name would resolve to the first.
            val stateAbbr = abbrAndNameStateMap.entries.firstOrNull { stateSelected == it.value }?.key
            // Continue does nothing when no known name matches, for example with the empty initial
            // selection.
            if (stateAbbr != null) {
                // The save is launched without waiting, so the tracking and navigation below run
                // before it finishes.
                settingsViewModel.viewModelScope.launch { SetStateAbbrAction(settingsViewModel, stateAbbr)() }
                onboardingViewModel.trackEvent(UiEvent.OnboardingStateSelected(stateAbbr))
                onboardingViewModel.trackEvent(ClickEvent.ClickContinue(currentScreen))
                onNavigateNext(Screen.LanguageSelector)
            }
        }
    }

    StateOptionsScreen(
        options = abbrAndNameStateMap.values.toTypedArray(),
        selected = stateSelected,
        onSelect = setStateSelected,
        onContinue = onContinue
    )
}

@Composable
internal fun StateOptionsScreen(
    options: Array<String>,
    selected: String,
    onSelect: (String) -> Unit,
    onContinue: () -> Unit
) {
    // Keyed on selected: an empty string disables Continue, and any picked name enables it.
    val enabled by remember(selected) { derivedStateOf { selected.isNotEmpty() } }

    OnboardingScreenComponent(
        text = stringResource(R.string.continue_text),
        enabled = enabled,
        options = options,
        onContinue = onContinue,
        title = {
            OnboardingTitle(stringResource(R.string.onboarding_state_title))
        },
        empty = {
            TextComposables.TextWithColor(
                text = stringResource(R.string.onboarding_state_body),
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(bottom = 8.dp)
                    .align(Alignment.CenterHorizontally),
                color = ColorPalette.descriptionTextColor,
                textAlign = TextAlign.Center
            )
        }
    ) { text ->
        OptionCard(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = text,
            selectedOption = selected,
            onOptionSelected = onSelect
        )
    }
}
