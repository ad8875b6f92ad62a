/*
 * Three composable question screens of a scored quiz, each mapping localized answer labels to
 * integer percent values and delegating layout to showOptionQuestion. Each screen reads its stored
 * percent from CoSViewModel to preselect a label, keeps the chosen label in local state, and hands
 * the label-to-percent pairs, the view model, the navigation callback and the chosen label to a
 * click action object when the user continues. When an activity can be found, the view models are
 * scoped to it, so every screen shares one CoSViewModel and one SettingsViewModel. The step
 * numbers order the screens as handbook (1), license (2), age (3).
 */
package app.onboarding4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.onboarding.OnboardingScreenComponent
import app.subscription.OnboardingClickAction
import app.ui.components.ScreenContent
import com.lorvavia.app.R
import app.di.SettingsViewModel
import com.lorvavia.app.ui.screen.navigation.Screen
import com.lorvavia.app.utils.findActivity

/**
 * Stateless holder; all state lives in Compose memory or the injected view models.
 */
object ChanceSuccessScreens {

    @Composable
    fun showChanceSuccessAge(currentScreen: Screen.ChanceSuccessAge, onNavigateNext: (Screen) -> Unit) {
        ScreenContent(screen = currentScreen)

        // Activity-scoped view models when an activity is available, otherwise the local owner's
        val activity = LocalContext.current.findActivity()
        val cosViewModel: CoSViewModel = activity
            ?.let { hiltViewModel<CoSViewModel>(viewModelStoreOwner = it) }
            ?: hiltViewModel()
        val settingsViewModel: SettingsViewModel = activity
            ?.let { hiltViewModel<SettingsViewModel>(viewModelStoreOwner = it) }
            ?: hiltViewModel()
        // The vehicle value may be null; it is passed on as an empty string, which selects the
        // non-car progress icon.
        val vehicle by settingsViewModel.vehicleFlow.collectAsState()

        val option10 = stringResource(R.string.onboarding_chance_success_age_option_one)
        val option15 = stringResource(R.string.onboarding_chance_success_age_option_two)
        val option20 = stringResource(R.string.onboarding_chance_success_age_option_three)
        val option25 = stringResource(R.string.onboarding_chance_success_age_option_four)

        // Label-to-percent table for the age question, so picking the third label stands for 20;
        // remembered without keys, it keeps the labels read on first composition.
        val pairs = remember {
            mutableStateListOf(
                Pair(option10, 10), Pair(option15, 15),
                Pair(option20, 20), Pair(option25, 25)
            )
        }
        // Option order on screen follows the pair order, which is also what the percent lookups
        // below search.
        val options = pairs.map { it.first }.toTypedArray()

        val selected by cosViewModel.agePercent
        // Re-seeded whenever the stored percent changes: a stored 15 preselects the second label,
        // while a value matching no pair gives an empty label, which keeps Continue disabled.
        var selectedKey by remember(selected) {
            mutableStateOf(
                pairs.firstOrNull { it.second == selected }?.first ?: ""
            )
        }

        showOptionQuestion(
            title = stringResource(R.string.onboarding_chance_success_age_question),
            options = options,
            selected = selectedKey,
            onSelect = { key -> selectedKey = key },
            stepNumber = 3,
            totalSteps = 3,
            vehicle = vehicle ?: "",
            iconRes = R.drawable.ic_calendar,
            onClick = remember(onNavigateNext, selectedKey, cosViewModel) {
                // The remember is keyed on selectedKey, so a new action is built on every
                // selection and always carries the latest label rather than the one from first
                // composition.
                ChanceSuccessLoadingAction(pairs, cosViewModel, onNavigateNext, selectedKey)
            }
        )
    }

    @Composable
    fun showChanceSuccessHandbook(currentScreen: Screen.ChanceSuccessHandbook, onNavigateNext: (Screen) -> Unit) {
        ScreenContent(screen = currentScreen)

        // Activity-scoped view models when an activity is available, otherwise the local owner's
        val activity = LocalContext.current.findActivity()
        val cosViewModel: CoSViewModel = activity
            ?.let { hiltViewModel<CoSViewModel>(viewModelStoreOwner = it) }
            ?: hiltViewModel()
        val settingsViewModel: SettingsViewModel = activity
            ?.let { hiltViewModel<SettingsViewModel>(viewModelStoreOwner = it) }
            ?: hiltViewModel()
        val vehicle by settingsViewModel.vehicleFlow.collectAsState()

        val optionReadBefore = stringResource(R.string.onboarding_chance_success_handbook_option_one)
        val optionHaventRead = stringResource(R.string.onboarding_chance_success_handbook_option_two)

        val pairs = remember {
            // Handbook answers score 5 for the first label and 0 for the second; both are valid
            // selections, so choosing the 0 option still enables Continue.
            mutableStateListOf(Pair(optionReadBefore, 5), Pair(optionHaventRead, 0))
        }
        val options = pairs.map { it.first }.toTypedArray()

        // Reads handbookPercent, unlike the age screen's agePercent, so each question restores its
        // own stored answer.
        val selected by cosViewModel.handbookPercent
        var selectedKey by remember(selected) {
            mutableStateOf(
                pairs.firstOrNull { it.second == selected }?.first ?: ""
            )
        }

        showOptionQuestion(
            title = stringResource(R.string.onboarding_chance_success_handbook_question),
            options = options,
            selected = selectedKey,
            onSelect = { key -> selectedKey = key },
            stepNumber = 1,
            totalSteps = 3,
            vehicle = vehicle ?: "",
            iconRes = R.drawable.ic_books,
            onClick = remember(onNavigateNext, selectedKey, cosViewModel) {
                // Receives the same four arguments as the age screen's action; which percent it
                // writes and where it navigates is decided inside that class.
                ChanceSuccessLicenseAction(pairs, cosViewModel, onNavigateNext, selectedKey)
            }
        )
    }

    @Composable
    fun showChanceSuccessLicense(currentScreen: Screen.ChanceSuccessLicense, onNavigateNext: (Screen) -> Unit) {
        ScreenContent(screen = currentScreen)

        // Activity-scoped view models when an activity is available, otherwise the local owner's
        val activity = LocalContext.current.findActivity()
        val cosViewModel: CoSViewModel = activity
            ?.let { hiltViewModel<CoSViewModel>(viewModelStoreOwner = it) }
            ?: hiltViewModel()
        val settingsViewModel: SettingsViewModel = activity
            ?.let { hiltViewModel<SettingsViewModel>(viewModelStoreOwner = it) }
            ?: hiltViewModel()
        val vehicle by settingsViewModel.vehicleFlow.collectAsState()

        val optionTested = stringResource(R.string.onboarding_chance_success_license_option_one)
        val optionNotTested = stringResource(R.string.onboarding_chance_success_license_option_two)

        val pairs = remember {
            // License answers follow the same 5 / 0 scoring as the handbook question.
            mutableStateListOf(Pair(optionTested, 5), Pair(optionNotTested, 0))
        }
        val options = pairs.map { it.first }.toTypedArray()

        // Restored from previousPercent, the field this screen's preselection is tied to.
        val selected by cosViewModel.previousPercent
        var selectedKey by remember(selected) {
            mutableStateOf(
                pairs.firstOrNull { it.second == selected }?.first ?: ""
            )
        }

        showOptionQuestion(
            title = stringResource(R.string.onboarding_chance_success_license_question),
            options = options,
            selected = selectedKey,
            onSelect = { key -> selectedKey = key },
            stepNumber = 2,
            totalSteps = 3,
            vehicle = vehicle ?: "",
            iconRes = R.drawable.ic_driver_id,
            onClick = remember(selectedKey, cosViewModel, onNavigateNext) {
                // Unlike the other two screens, this action comes from the subscription package
                // and takes an extra trailing argument of 1.
                OnboardingClickAction(
                    pairs,
                    cosViewModel,
                    onNavigateNext,
                    selectedKey,
                    1
                )
            }
        )
    }

    @Composable
    fun showOptionQuestion(
        title: String,
        options: Array<String>,
        selected: String,
        onSelect: (String) -> Unit,
        stepNumber: Int,
        totalSteps: Int,
        vehicle: String,
        iconRes: Int,
        onClick: () -> Unit
    ) {
        // Only an exact match on "car" picks the car indicator; any other string, including the
        // empty fallback, shows the motorcycle one.
        val iconProgressVehicle = if (vehicle == "car") {
            R.drawable.ic_car_progress_indicator
        } else {
            R.drawable.ic_moto_progress_indicator
        }

        // Keyed on selected so the derived state is rebuilt for each new label; Continue is
        // enabled exactly when a label is chosen.
        val isButtonEnabled by remember(selected) {
            derivedStateOf { selected.isNotEmpty() }
        }

        // stepNumber and totalSteps feed both the progress header and the step content, so the
        // same pair of numbers drives both.
        OnboardingScreenComponent(
            text = stringResource(R.string.continue_text),
            enabled = isButtonEnabled,
            options = options,
            onContinue = onClick,
            title = OnboardingStepContent(
                iconRes = iconProgressVehicle,
                label = title,
                startValue = stepNumber,
                endValue = totalSteps
            ),
            empty = ChanceSuccessStepContent(
                iconRes = iconRes,
                stepNumber = stepNumber,
                totalSteps = totalSteps
            ),
            item = OnboardingTextField(
                label = selected,
                onValueChange = onSelect
            )
        )
    }
}
