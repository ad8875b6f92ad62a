/*
 * Builds the language settings screen. It takes the settings and CoS view models, using the
 * hosting activity as their owner when one exists. Every known language name is shown as a radio
 * option, and the one from the view model's language flow is selected. Picking a name maps it back
 * to its code, resets the CoS previous percent, then passes the code to the settings view model.
 */
package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.lorvavia.app.ui.screen.navigation.Screen
import com.lorvavia.app.utils.Constants
import com.lorvavia.app.utils.findActivity
import app.ui.components.ScreenContent
import app.di.SettingsViewModel
import app.onboarding4.CoSViewModel

@Composable
fun LanguageSettingsScreen(
    currentScreen: Screen.LanguageSettings,
    onBackNavigation: () -> Unit
) {
    ScreenContent(currentScreen)

    val parentActivity = LocalContext.current.findActivity()
    // Using the activity as owner gives back the same instance that other activity-scoped callers
    // get. Without an activity it uses the nearest ViewModelStoreOwner, and checkNotNull throws
    // IllegalStateException if none is provided.
    val settingsViewModel: SettingsViewModel = parentActivity?.let { activity ->
        hiltViewModel(viewModelStoreOwner = activity)
    } ?: hiltViewModel(viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    })

    val cosViewModel: CoSViewModel = LocalContext.current.findActivity()?.let { activity ->
        hiltViewModel(viewModelStoreOwner = activity)
    } ?: hiltViewModel(viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    })

    val langCodeNameFlow = settingsViewModel.languageNameFlow.collectAsState()
    val languageCodeNameMap = remember { Constants.langCodeAndNameMap }
    // Keyed on the flow value, so the remembered name resets each time the flow emits a new pair.
    // The pair's second element is the display name; a null pair gives "", which matches no
    // option.
    val (languageName, setLanguageName) = remember(langCodeNameFlow.value) {
        mutableStateOf(langCodeNameFlow.value?.second.orEmpty())
    }
    val context = LocalContext.current
    val languages = languageCodeNameMap.values.toTypedArray()

    // The code is found by searching the map for the picked display name. The fallback's
    // keys.first() throws NoSuchElementException if the map is empty.
    val onLanguageSelected = remember(languageCodeNameMap, cosViewModel, settingsViewModel, context) {
        { language: String ->
            // Falls back to the first known language code when the name is not found
            val code = languageCodeNameMap.entries.firstOrNull { it.value == language }?.key
                ?: languageCodeNameMap.keys.first()
            cosViewModel.resetCoSPreviousPercent()
            settingsViewModel.monitorLanguageChanges(context = context, languageKey = code)
        }
    }
    showLanguageSettings(
        radioOptions = languages,
        selectedOption = languageName,
        onOptionSelected = onLanguageSelected,
        onBackNavigation = onBackNavigation
    )
}
