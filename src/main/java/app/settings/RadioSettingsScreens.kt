/*
 * Builds three single-choice settings screens, for language, state and vehicle type, on one shared
 * layout. Each screen gives SettingsScreenComponent a top bar with a back arrow and a row builder
 * for one option, and the component stacks that bar above a lazy list of the options. Selection
 * state stays with the caller: every row receives the current selectedOption to compare against
 * and reports taps through onOptionSelected, so the highlighted row changes only when the caller
 * passes a new selection.
 */
package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.components.OptionCard
import app.ui.components.RadioOptionRow
import app.ui.components.TopBar
import app.ui.components.withScrollEdgeFade
import com.lorvavia.app.R

/**
 * Language screen: each option is an OptionCard with 16dp horizontal padding, and the selection
 * and callback pass through unchanged.
 */
@Composable
fun showLanguageSettings(
    radioOptions: Array<String>,
    selectedOption: String,
    onOptionSelected: (String) -> Unit,
    onBackNavigation: () -> Unit
) {
    SettingsScreenComponent(
        radioOptions = radioOptions,
        topBarContent =  {
            TopBar(stringResource(R.string.settings_language_title), R.drawable.ic_arrow_back, onBackNavigation)
        },
        bodyContent = { option ->
            OptionCard(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = option,
                selectedOption = selectedOption,
                onOptionSelected = onOptionSelected
            )
        }
    )
}

/**
 * State screen: options render as full-width radio rows, each followed by a thin black divider.
 * The whole row is selectable, so a tap anywhere on it calls onOptionSelected with that option,
 * and it counts as selected when option equals selectedOption; the two colors are passed to
 * RadioOptionRow by position.
 */
@Composable
fun showStateSettings(
    radioOptions: Array<String>,
    selectedOption: String,
    onOptionSelected: (String) -> Unit,
    onBackNavigation: () -> Unit
) {
    SettingsScreenComponent(
        radioOptions = radioOptions,
        topBarContent =  {
            TopBar(stringResource(R.string.settings_state_title), R.drawable.ic_arrow_back, onBackNavigation)
        },
        bodyContent = { option ->
            RadioOptionRow(
                modifier = Modifier.fillMaxWidth().selectable(
                    selected = option == selectedOption,
                    onClick = { onOptionSelected(option) }
                ),
                text = option,
                selectedOption = selectedOption,
                onOptionSelected = onOptionSelected,
                Color(0x00000000),
                Color.Red
            )
            HorizontalDivider(thickness = 0.2.dp, color = Color.Black)
        }
    )
}

/**
 * Vehicle type screen: the icon comes from comparing the option with the localized car label, so
 * that label gets R.drawable.car and any other string gets R.drawable.moto. The options must
 * therefore come from the same string resources as that label.
 */
@Composable
fun showVehicleTypeSettings(
    radioOptions: Array<String>,
    selectedOption: String,
    onOptionSelected: (String) -> Unit,
    onBackNavigation: () -> Unit
) {
    SettingsScreenComponent(
        radioOptions = radioOptions,
        topBarContent =  {
            TopBar(stringResource(R.string.settings_vehicle_type_title), R.drawable.ic_arrow_back, onBackNavigation)
        },
        bodyContent = { option ->
            val icon = if (option == stringResource(R.string.vehicle_car)) R.drawable.car else R.drawable.moto
            OptionCard(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = option,
                selectedOption = selectedOption,
                iconRes = icon,
                onOptionSelected = onOptionSelected
            )
        }
    )
}

/**
 * List order follows radioOptions, and an empty array leaves an empty list under the top bar.
 */
@Composable
fun SettingsScreenComponent(
    radioOptions: Array<String>,
    topBarContent: @Composable ColumnScope.() -> Unit,
    bodyContent: @Composable LazyItemScope.(String) -> Unit
) {
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // These two references serve as IDs for the constraints below; ConstrainBelowReference
        // needs topBar to place the list.
        val (topBar, optionList) = createRefs()
        // Only the top edge is linked, so the height of topBarContent decides where the list
        // starts.
        Column(modifier = Modifier.fillMaxWidth().constrainAs(topBar, ParentTopConstraint)) {
            topBarContent()
        }
        // The same state goes to withScrollEdgeFade and the LazyColumn, so both see one scroll
        // position. The navigation bar inset padding lets the last option scroll clear of the
        // system bar.
        val listState = rememberLazyListState()
        // The option list fills the space between the top bar and the bottom of the screen
        LazyColumn(
            modifier = withScrollEdgeFade(listState)
                .fillMaxWidth()
                .constrainAs(optionList, ConstrainBelowReference(topBar)),
            state = listState,
            contentPadding = WindowInsets.navigationBars.asPaddingValues(),
            content = OptionListBuilder(radioOptions, bodyContent)
        )
    }
}
