/*
 * Builds the selectable purchase option cards: the lifetime card and the main subscription card
 * both go through SelectionCard, which styles an 82 dp card by selection state and fills it with
 * SubscriptionOptionCard. Each card is identified by its product id, and a card counts as selected
 * when that id equals the selected option string. A tap on the card or on its checkbox passes the
 * id to the onSelect callback. Callers own the selected option and must feed the new value back
 * before any card changes its look.
 */
package app.onboarding2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.billing.SubscriptionPeriod
import app.subscription.SavingsPercentLambda
import app.ui.components.AppText
import app.ui.theme.AppColors
import billing.OneTimePurchaseState
import billing.SubscriptionState
import com.lorvavia.app.R
import androidx.compose.foundation.selection.selectable
import androidx.compose.ui.semantics.Role
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.ui.components.Checkbox
import app.ui.theme.ColorPalette

/**
 * Lifetime card: the product id is the card value, the price sits beside a description under the
 * label, and the trailing side holds only the checkbox.
 */
@Composable
fun LifetimeOption(item: OneTimePurchaseState, selectedOption: String, onOptionSelected: (String) -> Unit) {
    val label = stringResource(id = R.string.purchase_lifetime_title)
    SelectionCard(
        value = item.productId,
        selectedValue = selectedOption,
        onSelect = onOptionSelected,
        label = label,
        leadingContent = {
            Row {
                // A missing formatted price shows as an empty title.
                AppText.Title(item.formattedPrice.orEmpty(), fontSize = 16.sp)
                Spacer(modifier = Modifier.width(4.dp))
                AppText.Body(stringResource(R.string.purchase_lifetime_description))
            }
        },
        trailingContent = {},
    )
}

/**
 * Wraps SubscriptionOptionCard in a full-width card whose container color and border follow the
 * selection state.
 */
@Composable
fun SelectionCard(
    label: String,
    trailingContent: @Composable RowScope.() -> Unit,
    value: String,
    selectedValue: String,
    onSelect: (String) -> Unit,
    leadingContent: @Composable ColumnScope.() -> Unit,
) {
    // Container color and border depend on whether this card is the selected one
    val appearance by remember(value, selectedValue) {
        // Recomputed only when value or selectedValue changes. The result must be a Pair of a
        // container Color and an optional border; the cast verifies only the Pair type.
        @Suppress("UNCHECKED_CAST")
        derivedStateOf { SavingsPercentLambda(1, value, selectedValue)() as Pair<Color, BorderStroke?> }
    }
    val (color, border) = appearance
    // Fixed 82 dp height, with 4 dp of vertical padding between stacked cards; disabled colors
    // come from the theme.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .height(82.dp), colors = CardDefaults.cardColors(
            containerColor = color,
            disabledContainerColor = AppColors.DisabledContainer,
            disabledContentColor = AppColors.DisabledContent
        ),
        border = border,
    ) {
        SubscriptionOptionCard(
            value = value,
            label = label,
            onSelect = onSelect,
            selectedValue = selectedValue,
            leadingContent = leadingContent,
            trailingContent = trailingContent
        )
    }
}

/**
 * Card for the main subscription, valued by its product id; a secondary state with a different id
 * supplies the per-period text on the price side.
 */
@Composable
fun MainProductOptions(
    mainProductState: SubscriptionState,
    secondaryProductState: SubscriptionState?,
    selectedOption: String,
    onOptionSelected: (String) -> Unit
) {
    // Trial products label the card with the trial day count, others with their access text.
    val label = if (mainProductState.hasTrialPeriod) stringResource(R.string.subscription_free_days_trial, mainProductState.trialPeriodDays)
    else stringResource(mainProductState.accessResId)
    // Keying the producer on both states keeps produceState from restarting on every
    // recomposition; a new producer is built only when either state changes.
    val priceProducer = remember(mainProductState, secondaryProductState) {
        calculatePrice(
            mainProductState,
            secondaryProductState
        )
    }
    // The price text starts empty and is filled in by the producer, which restarts when
    // mainProductState or the producer changes.
    val price = produceState("", mainProductState, priceProducer)
    // Arguments are positional: label, trailing price content, value, selected option, callback,
    // then leading content.
    SelectionCard(
        label,
        {
            // Plain price layout only when there is no trial and the secondary state is absent or
            // has another id. For example, a main product without a trial and a null secondary
            // shows price plus the main per-period text, while a trial product takes the "then"
            // layout.
            if (!mainProductState.hasTrialPeriod && mainProductState.productId != secondaryProductState?.productId) {
                // With no secondary state, the main state provides the per-period text.
                val item = secondaryProductState ?: mainProductState
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    AppText.Headline(text = price.value, fontWeight = FontWeight.Bold, textAlign = TextAlign.End)
                    AppText.Caption(
                        stringResource(item.perPeriodResId),
                        fontSize = 14.sp,
                        textAlign = TextAlign.End
                    )
                }
            } else {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Row(horizontalArrangement = Arrangement.End) {
                        AppText.Caption(stringResource(R.string.then), fontSize = 14.sp, textAlign = TextAlign.End)
                        Spacer(modifier = Modifier.width(4.dp))
                        AppText.Headline(text = price.value, fontWeight = FontWeight.Bold, textAlign = TextAlign.End)
                    }
                    AppText.Caption(
                        stringResource(mainProductState.perPeriodResId),
                        fontSize = 14.sp,
                        textAlign = TextAlign.End
                    )
                }
            }
        },
        mainProductState.productId,
        selectedOption,
        onOptionSelected,
        {
            // Only yearly plans show their formatted price and period under the label; other
            // periods leave this area empty.
            if (mainProductState.periodType == SubscriptionPeriod.YEAR) {
                Row {
                    AppText.Body(mainProductState.formattedPrice.orEmpty())
                    Spacer(modifier = Modifier.width(4.dp))
                    AppText.Body(stringResource(mainProductState.perPeriodResId))
                }
            }
        }
    )
}

/**
 * Card content of a selectable subscription option: a constraint layout that is
 * clickable as a whole and selects [value]. A column holds the label and [leadingContent], a row
 * holds [trailingContent] followed by the selection indicator.
 */
@Composable
internal fun SubscriptionOptionCard(
    value: String,
    selectedValue: String?,
    onSelect: (String) -> Unit,
    label: String,
    leadingContent: @Composable ColumnScope.() -> Unit,
    trailingContent: @Composable RowScope.() -> Unit,
) {
    // A null selectedValue leaves every card unselected.
    val selected = value == selectedValue
    // The whole padded area is one selectable target with checkbox role; each tap calls
    // onSelect(value), even when the card is already selected.
    ConstraintLayout(
        Modifier.fillMaxWidth().selectable(selected, role = Role.Checkbox) { onSelect(value) }.padding(16.dp)
    ) {
        val columnRef = createRef()
        val rowRef = createRef()
        Column(
            Modifier.constrainAs(columnRef) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(rowRef.start)
                // The column is sized to end at the row's start, so the label and leading content
                // get only the width the trailing row leaves.
                width = Dimension.fillToConstraints
            }
        ) {
            AppText.Text(label, fontWeight = FontWeight.Bold, maxLines = 1)
            leadingContent()
        }
        Row(
            Modifier.constrainAs(rowRef) {
                // The row wraps its content at the end and is vertically centered by its top and
                // bottom links.
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            verticalAlignment = Alignment.CenterVertically
        ) {
            trailingContent()
            Spacer(Modifier.width(10.dp))
            // The indicator selects value just as the card does.
            Checkbox(
                selected,
                Modifier.align(Alignment.CenterVertically),
                uncheckedColor = ColorPalette.paletteColor10,
                borderColor = ColorPalette.paletteColor03,
                onValueChange = { onSelect(value) },
            )
        }
    }
}
