/*
 * Builds the settings screen: SettingsScreen reads state from the settings, routes and
 * subscription view models, turns each flow into Compose state and hands plain values and click
 * callbacks to SettingsScreenContent. SettingsScreenContent stacks a top bar and a column of
 * SettingsRowCard rows, each a clickable card showing a title, an optional value and an arrow. Any
 * change in a collected flow recomposes the screen with the new values. The remove-ads row appears
 * only while the subscription state is false.
 */
package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import app.di.DMVPracticeRoutesViewModel
import app.di.SettingsViewModel
import app.di.SubscriptionViewModel
import app.questionnaire.NavigateAction
import app.questionnaire.SubscriptionNavAction
import app.ui.components.ScreenContent
import app.ui.components.TopBar
import app.ui.theme.ColorPalette
import com.lorvavia.app.R
import com.lorvavia.app.ui.screen.navigation.Screen
import com.lorvavia.app.utils.findActivity

@Composable
fun SettingsScreen(
    currentScreen: Screen.Settings,
    onNavigateTo: (Screen) -> Unit,
    onBackNavigation: () -> Unit
) {
    ScreenContent(currentScreen)

    val context = LocalContext.current

    val activity = context.findActivity()
    // Settings are shared with the activity when one is available
    val settingsViewModel = activity?.let { hiltViewModel<SettingsViewModel>(it) } ?: hiltViewModel<SettingsViewModel>()
    val viewModel = hiltViewModel<DMVPracticeRoutesViewModel>()
    val subscriptionViewModel = hiltViewModel<SubscriptionViewModel>()
    // Only the first element of the state and language pairs is shown; a null state becomes an
    // empty string, while a null language stays null and is blanked in the content. The vehicle
    // flow is collected with an initial null, so that row shows an empty value until the first
    // emission arrives.
    SettingsScreenContent(
        stateName = settingsViewModel.stateNameFlow.collectAsState().value?.first ?: "",
        vehicleType = VehicleTypeNameFlow(settingsViewModel.vehicleFlow, context).collectAsState(null).value,
        languageName = settingsViewModel.languageNameFlow.collectAsState().value?.first,
        isSubscribed = subscriptionViewModel.settings.collectAsState().value,
        onNavigateTo = { onNavigateTo(it) },
        onBackNavigation = onBackNavigation,
        onShareClick = ShareAction(viewModel, currentScreen, context),
        onSubscriptionClick = { NavigateAction(viewModel, currentScreen, onNavigateTo, 1).invoke() }
    )
}

@Composable
fun SettingsScreenContent(
    stateName: String,
    vehicleType: String?,
    languageName: String?,
    isSubscribed: Boolean,
    onNavigateTo: (Screen) -> Unit,
    onBackNavigation: () -> Unit,
    onShareClick: () -> Unit,
    onSubscriptionClick: () -> Unit,


) {
    // The system bar padding keeps the top bar and rows out from under the status and navigation
    // bars.
    Column(
        modifier = Modifier.systemBarsPadding()
            .fillMaxSize()
    ) {

        TopBar(title = stringResource(R.string.settings_title),
            icon = R.drawable.ic_arrow_back,
            action = onBackNavigation)




        // The state name is shown fully uppercased, so "texas" is displayed as "TEXAS".
        SettingsRowCard(
            stringResource(R.string.settings_state_title),
            stateName.uppercase(),
            { SubscriptionNavAction(1, onNavigateTo).invoke() }
        )

        Spacer(Modifier.height(8.dp))
        // Only the first character is capitalized here, so "car" becomes "Car", and a null vehicle
        // type shows as an empty string.
        SettingsRowCard(stringResource(R.string.settings_vehicle_type_title),
            vehicleType?.replaceFirstChar { it.uppercaseChar() }?:"",
            NavigationAction(onNavigateTo, 0)
        )
        Spacer(Modifier.height(8.dp))

        SettingsRowCard(stringResource(R.string.settings_language_title),
            languageName?.uppercase()?:"",
            { onNavigateTo(Screen.LanguageSettings) }
        )
        Spacer(Modifier.height(8.dp))

        // Sharing has no current value, so its row shows only the title and the arrow.
        SettingsRowCard(stringResource(R.string.share_title),
            "",
            onShareClick)

        // The row and its spacer are emitted only while isSubscribed is false; once the
        // subscription flow turns true, recomposition removes both.
        if (!isSubscribed){

            Spacer(Modifier.height(8.dp))

            SettingsRowCard(stringResource(R.string.remove_ads),
                "",
                onSubscriptionClick)



        }
    }
}

@Composable
fun SettingsRowCard(
    title: String,
    value: String,
    onClick: () -> Unit
) {

    // The entire card is the click target, with a fixed 62dp height that all rows share.
    Card(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(62.dp)
            .shadow(4.dp, RoundedCornerShape(12.dp))
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
        ) {
            // The three references let the value text be placed relative to the arrow icon rather
            // than the card edge.
            val (titleRef, userInputRef, icon) = createRefs()

            // The title has only a vertical constraint, so horizontally it stays at the start
            // edge.
            Text(
                text = title,
                modifier = Modifier
                    .constrainAs(titleRef) {
                        centerVerticallyTo(parent)
                    }
            )
            Text(
                text = value,
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .constrainAs(userInputRef) {
                        // Linking the value's end to the icon's start right-aligns it just before
                        // the arrow, whatever its length.
                        end.linkTo(icon.start)
                        centerVerticallyTo(parent)

                    },
                color = ColorPalette.paletteColor23
            )
            Icon(painter = painterResource(R.drawable.ic_settings_arrow),
                contentDescription = "ic_settings_arrow",
                modifier = Modifier
                    .constrainAs(icon) {
                        centerVerticallyTo(parent)
                        end.linkTo(parent.end)

                    })
        }
    }
}
