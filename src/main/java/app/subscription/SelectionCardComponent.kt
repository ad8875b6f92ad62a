package app.subscription

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import billing.OneTimePurchaseState
import billing.SubscriptionState
import app.ui.components.TextComposables
import app.onboarding2.SubscriptionOptionCard
import app.ui.theme.ColorPalette
import com.lorvavia.app.R

@Composable
fun SubscriptionSelectionCard(
    item: SubscriptionState,
    previousSubscriptionState: MutableState<SubscriptionState?>,
    firstProductId: String,
    selectedOption: String,
    onOptionSelected: (String) -> Unit
) {
    val title = if (item.hasTrialPeriod) {
        // Trial products show the number of free trial days
        stringResource(R.string.subscription_free_days_trial, item.trialPeriodDays)
    } else {
        // Otherwise, show the predefined subscription period description
        stringResource(item.periodResId)
    }

    // Read before the write below, so this holds the item from the previous composition, not the
    // current one.
    val previousSubscription = previousSubscriptionState.value
    // Price text of the item, produced again whenever the item changes
    val currentPrice = produceState("", item) {
        value = if (previousSubscription != null && item.productId != firstProductId) {
            item.formattedPrice.orEmpty()
        } else {
            item.formattedPrice.orEmpty()
        }
    }

    val monthlyPrice = if (!item.hasTrialPeriod && item.productId != firstProductId) {
        // Stays null until an earlier composition has recorded an item, so the first pass of a
        // later non-trial product shows an empty description.
        previousSubscriptionState.value?.let {
            // Call stringResource here at the top level of the composable.
            val perMonth = stringResource(item.perPeriodResId)
            // Starts with the period text alone, then becomes price, a newline and the period
            // text.
            produceState(perMonth, currentPrice.value, perMonth) {
                value = currentPrice.value + "\n" + perMonth
            }.value
        }
    } else {
        null
    }

    // Choose the description text.
    // - Products other than the first one without a trial show the price with its period text.
    // - Otherwise, format priceResId with currentPrice.value.
    val description = if (!item.hasTrialPeriod && item.productId != firstProductId) {
        // An empty string stands in when no previous item exists yet.
        monthlyPrice ?: ""
    } else {
        stringResource(item.priceResId, currentPrice.value)
    }

    // Remember this item for the next recomposition.
    previousSubscriptionState.value = item

    // The option is matched against productId, so selectedOption must hold productId values for
    // this card to show as selected.
    SelectionCard(
        title = title,
        subtitle = description,
        label = item.productId,
        description = selectedOption,
        onSelect = onOptionSelected,
        content = {
            if (item.hasTrialPeriod){
                TextComposables.TextWithFontFamily(
                    text = stringResource(id = item.periodResId),
                )
            } else if (item.productId != firstProductId) {
                // The first product without a trial reaches neither branch and renders no content.
                Column {
                    TextComposables.TextWithLetterSpacing(
                        text = item.formattedPrice.orEmpty(),
                        fontSize = 16.sp
                    )

                    Spacer(modifier = Modifier.height(4.dp))

                    TextComposables.TextWithFontFamily(
                        text = stringResource(item.perPeriodResId),
                    )
                }
            }
        }
    )
}

@Composable
fun LifetimeSelectionCard(
    item: OneTimePurchaseState,
    selectedOption: String,
    onOptionSelected: (String) -> Unit
) {
    val title = stringResource(R.string.purchase_lifetime_title)

    // The subtitle is always empty, and the option is matched against productId.
    SelectionCard(
        title = title,
        subtitle = "",
        label = item.productId,
        description = selectedOption,
        onSelect = onOptionSelected,
        content = {
            Column {
                TextComposables.TextWithLetterSpacing(
                    text = item.formattedPrice.orEmpty(),
                    fontSize = 16.sp
                )

                Spacer(modifier = Modifier.height(4.dp))

                TextComposables.TextWithFontFamily(
                    text =  stringResource(R.string.purchase_lifetime_description),
                )
            }
        }
    )
}

@Composable
fun SelectionCard(
    title: String,
    subtitle: String,
    label: String,
    description: String?,
    onSelect: (String) -> Unit,  // Callback for selection
    content: @Composable ColumnScope.() -> Unit
) {
    // Container color and border depend on whether this card is the selected option
    val cardStyle = remember(label, description) {
        // Keyed on label and description, so the style pair is rebuilt only when one of them
        // changes.
        derivedStateOf {
            // A card counts as selected only when its label equals the selected option; a null
            // description never matches, so every card keeps the unselected style.
            val isSelected = label == description
            if (isSelected) {
                Pair(ColorPalette.paletteColor03, BorderStroke(2.dp, ColorPalette.paletteColor10))
            } else {
                Pair(Color.White, BorderStroke(1.dp, ColorPalette.paletteColor03))
            }
        }
    }
    val (containerColor, border) = cardStyle.value
    // The disabled colors reuse the selected-style palette entries.
    Card(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        colors = CardDefaults.cardColors(
            containerColor = containerColor,
            disabledContainerColor = ColorPalette.paletteColor03,
            disabledContentColor = ColorPalette.paletteColor10
        ),
        border = border
    ) {
        SelectionCardContent(
            label,
            description,
            onSelect,
            title,
            content,
            subtitle
        )
    }
}

/**
 * Full-width clickable card with 16 units of padding. It is marked selected when currentId equals
 * selectedId; the subtitle sits before the selection indicator.
 */
@Composable
fun SelectionCardContent(
    currentId: String,
    selectedId: String?,
    onSelect: (String) -> Unit,
    title: String,
    icon: @Composable ColumnScope.() -> Unit,
    subtitle: String,
) {
    SubscriptionOptionCard(currentId, selectedId, onSelect, title, icon) {
        TextComposables.Body(subtitle, fontSize = 14.sp)
    }
}
