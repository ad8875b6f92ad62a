/*
 * Runs the onboarding step where the user picks an app language from the names in
 * Constants.langCodeAndNameMap. The choice is applied at once through
 * SettingsViewModel.monitorLanguageChanges, and Continue hands the chosen code to
 * LanguageSelectedAction. The language flow's value sets the highlighted name, and each new value
 * resets any local choice. LanguageOptionsScreen only draws the option list and turns on Continue
 * once a name is selected.
 */
package app.onboarding

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.lorvavia.app.R
import app.di.DMVPracticeRoutesViewModel
import app.di.SettingsViewModel
import app.di.SubscriptionViewModel
import app.ui.components.OptionCard
import app.ui.components.ScreenContent
import com.lorvavia.app.ui.screen.navigation.Screen
import com.lorvavia.app.utils.Constants
import com.lorvavia.app.utils.findActivity

@Composable
fun LanguageSelectorScreen(
    currentScreen: Screen.LanguageSelector,
    onNavigateNext: (Screen) -> Unit,
) {
    ScreenContent(screen = currentScreen)

    val pDMVPracticeRoutesViewModel = hiltViewModel<DMVPracticeRoutesViewModel>()

    // Settings are scoped to the hosting activity when one can be found
    val activity = LocalContext.current.findActivity()
    val localSettingsViewModel: SettingsViewModel? =
        activity?.let { hiltViewModel<SettingsViewModel>(it) }

    // If no activity is found, the SettingsViewModel comes from the default store owner instead,
    // so the rest of the screen can rely on a non-null instance.
    val localSettingsViewModelNonNull: SettingsViewModel =
        (localSettingsViewModel ?: hiltViewModel<SettingsViewModel>())

    val subscriptionVm = hiltViewModel<SubscriptionViewModel>()
    val subscriptionSettings = subscriptionVm.settings.collectAsState()

    val settingsViewModel = localSettingsViewModelNonNull

    // The value is a nullable pair whose second element is the display name; null means no
    // language is stored yet.
    val languageList by settingsViewModel.languageNameFlow.collectAsState()

    val langCodeAndNameMap = remember { Constants.langCodeAndNameMap }

    val context = LocalContext.current

    // Without a saved language, the first known language becomes the default
    LaunchedEffect(languageList) {
        // The effect is keyed on languageList, so it runs again on each emission but only acts
        // while the value is still null; first() would throw on an empty map.
        if (languageList == null) {
            val languageKey = Constants.langCodeAndNameMap.keys.first()
            settingsViewModel.monitorLanguageChanges(context, languageKey)
        }
    }

    // Keyed on languageList, so a new emission replaces any local pick; until a name arrives the
    // empty string keeps Continue disabled.
    val (langName, setLangName) =
        remember(languageList) {
            mutableStateOf(
                languageList?.second ?: ""
            )
        }

    val onLangSelected =
        remember(setLangName, langCodeAndNameMap, settingsViewModel, context) {
            { name: String ->
                setLangName(name)

                // This is a reverse lookup from display name to code; if two codes share a name,
                // the first entry wins. With no match the name is still highlighted but nothing is
                // persisted.
                val code = langCodeAndNameMap.entries.firstOrNull { it.value == name }?.key
                if (!code.isNullOrBlank()) {
                    settingsViewModel.monitorLanguageChanges(context, code)
                }
            }
        }

    // langName is among the keys so the lambda always sees the current selection instead of the
    // one from first composition.
    val onContinue =
        remember(pDMVPracticeRoutesViewModel, langName, currentScreen, subscriptionSettings, onNavigateNext) {
            {
                val selectedLangCodeByName =
                    Constants.langCodeAndNameMap.filterValues { langName == it }.keys
                // If the name matches no code, for example while it is still empty, Continue does
                // nothing.
                if (selectedLangCodeByName.isNotEmpty()) {
                    // The action object is built with the first matching code and invoked
                    // immediately.
                    LanguageSelectedAction(
                        pDMVPracticeRoutesViewModel,
                        selectedLangCodeByName.first(),
                        currentScreen,
                        onNavigateNext,
                        subscriptionSettings
                    ).invoke()
                }
            }
        }

    // Options are display names in the map's iteration order.
    LanguageOptionsScreen(
        options = langCodeAndNameMap.values.toTypedArray(),
        selected = langName,
        onSelect = onLangSelected,
        onContinue = onContinue
    )
}

@Composable
internal fun LanguageOptionsScreen(
    options: Array<String>,
    selected: String,
    onSelect: (String) -> Unit,
    onContinue: () -> Unit
) {
    val enabled by remember(selected) { derivedStateOf { selected.isNotEmpty() } }

    OnboardingScreenComponent(
        text = stringResource(R.string.continue_text),
        enabled = enabled,
        options = options,
        onContinue = onContinue,
        title = {
            OnboardingTitle(stringResource(R.string.onboarding_language_title))
        },
        empty = {}
    ) { text ->
        OptionCard(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = text,
            selectedOption = selected,
            onOptionSelected = onSelect
        )
    }
}
