/*
 * Builds a Compose subscription screen: a scrolling column with a top bar, a partly coloured
 * header, body text, four benefit rows, one selectable card per product, and a bottom block with a
 * continue button, a footnote and policy links. The screen does not own the selection. The caller
 * passes `selectedOption` and receives taps through `onOptionSelected`, and the continue button
 * hands `selectedOption` to `onContinue`. The button label and the footnote come from the
 * `ProductState` stored under `selectedOption` in `productStateMap`. Feature flags choose the
 * button wording and whether it shows an arrow icon.
 */
@file:JvmName("SubscriptionScreenKt2")

package app.subscription

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.subscription.topbar.SubscriptionTopBar
import app.ui.components.AppText
import app.ui.components.ButtonWithIcon
import app.ui.components.parseColoredSegments
import app.ui.theme.ColorPalette
import app.ui.theme.TypographyStyles
import billing.FeatureFlagState
import billing.OneTimePurchaseState
import billing.ProductState
import billing.SubscriptionState
import com.lorvavia.app.R
import com.lorvavia.app.utils.currencyFormatter

/**
 * Draws the header string as bold 22sp text. Each piece returned by `parseColoredSegments` can
 * carry its own colour. The parse sits in a `remember` keyed on `headerText`, so it runs again
 * only when the resolved string changes, for example after a locale change. The result is read
 * through `segments.value`.
 */
@Composable
fun Header(modifier: Modifier = Modifier) {
    val headerText = stringResource(R.string.subscription_header)
    val segments = remember(headerText) {
        derivedStateOf { parseColoredSegments(headerText) }
    }
    // Segments with a colour are drawn in that colour, the others in the default one
    val annotatedText = buildAnnotatedString {
        for ((segment, color) in segments.value) {
            // A null colour means plain text: the segment is appended without a span, and
            // `continue` skips the `withStyle` branch.
            if (color == null) {
                append(segment)
                continue
            }
            withStyle(SpanStyle(color = color)) {
                append(segment)
            }
        }
    }
    Text(
        text = annotatedText,
        modifier = modifier,
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = TypographyStyles.fontFamily
    )
}

/**
 * Shows four fixed benefit rows in the order ads, exclusive content, priority support and early
 * access. `modifier` applies to the enclosing column only, and each row keeps its default
 * modifier.
 */
@Composable
fun BenefitsList(modifier: Modifier) {
    Column(modifier = modifier) {
        BenefitRow(
            title = stringResource(R.string.subscription_ad_title),
            description = stringResource(R.string.subscription_ad_text),
            iconRes = R.drawable.ic_video_slash
        )
        BenefitRow(
            title = stringResource(R.string.subscription_exclusive_content_title),
            description = stringResource(R.string.subscription_exclusive_content_text),
            iconRes = R.drawable.ic_like_shapes
        )
        BenefitRow(
            title = stringResource(R.string.subscription_priority_support_title),
            description = stringResource(R.string.subscription_priority_support_text),
            iconRes = R.drawable.ic_sms_star
        )
        BenefitRow(
            title = stringResource(R.string.subscription_early_access_title),
            description = stringResource(R.string.subscription_early_access_text),
            iconRes = R.drawable.ic_medal_star
        )
    }
}

/**
 * Lays out one benefit with a `ConstraintLayout`. The icon is pinned to the top-start corner, and
 * the title/description column starts 8dp after the icon's end, with both top-aligned to the
 * parent. Callers add their modifier before the 4dp vertical padding.
 */
@Composable
fun BenefitRow(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    @DrawableRes iconRes: Int
) {
    ConstraintLayout(
        modifier = modifier.padding(vertical = 4.dp)
    ) {
        val (icon, texts) = createRefs()
        // `contentDescription` is null, so accessibility services treat the icon as decorative.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.constrainAs(icon) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
            }
        )
        Column(
            modifier = Modifier.constrainAs(texts) {
                // preferredWrapContent sizes the text column to its text but cuts it back to the
                // space between the icon and the parent's end, so long descriptions wrap instead
                // of running past the edge.
                start.linkTo(icon.end, margin = 8.dp)
                top.linkTo(parent.top)
                end.linkTo(parent.end)
                width = Dimension.preferredWrapContent
            }
        ) {
            // Title and description use the same Medium weight, so only their order tells them
            // apart.
            AppText.TextWithFontWeight(
                text = title,
                fontWeight = FontWeight.Medium
            )

            AppText.TextWithFontWeight(
                text = description,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}

/**
 * Assembles the whole screen from the product map and callbacks. The composable holds no product
 * data of its own. It reads `productStateMap` for the cards and for the continue button state, and
 * it forwards every user action to the caller.
 */
@Composable
fun SubscriptionContent(
    productStateMap: Map<String, ProductState>,
    firstProductId: String,
    selectedOption: String,
    trialPeriodDaysText: Long,
    featureFlagState: FeatureFlagState,
    onAlphaAnimationValue: (Float) -> Unit,
    onOptionSelected: (String) -> Unit,
    onBack: () -> Unit,
    onContinue: (String) -> Unit,
    onTerms: () -> Unit,
    onPrivacy: () -> Unit
) {
    // Modifier order matters here. Status-bar and navigation-bar padding come before `background`,
    // so the colour is drawn only inside the inset area. `verticalScroll` comes last, so the
    // scrolling area is the padded content.
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.navigationBars)
            .background(ColorPalette.paletteColor10)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceEvenly
    ) {
        // `trialPeriodDaysText` is passed to the top bar as `closeDelay`. Alpha values the bar
        // produces go back out through `onAlphaAnimationValue`.
        SubscriptionTopBar(
            closeDelay = trialPeriodDaysText,
            onClose = onBack,
            onAlphaAnimationValue = onAlphaAnimationValue
        )

        // A spacer with no size and 8dp padding on every side takes 16dp of height (8 + 8).
        Spacer(modifier = Modifier.padding(8.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Header()

            Spacer(modifier = Modifier.height(8.dp))

            AppText.TextWithLineHeight(
                text = stringResource(R.string.subscription_body),
                color = ColorPalette.paletteColor09,
                textAlign = TextAlign.Center
            )

            BenefitsList(modifier = Modifier.padding(16.dp))

            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // This state starts as null and is remembered once for this column. The same
                // instance goes to every `ProductItem`, so all subscription cards share one value.
                // Cards appear in the iteration order of `productStateMap.values`.
                val selectedOptionState: MutableState<SubscriptionState?> = remember { mutableStateOf(null) }

                // Product options
                productStateMap.values.toList().forEach { productState ->
                    ProductItem(
                        productState = productState,
                        selectedOptionState = selectedOptionState,
                        firstProductId = firstProductId,
                        selectedOption = selectedOption,
                        onOptionSelected = onOptionSelected
                    )
                }
            }
        }

        // The outer column has already padded for the navigation bar. Consuming those insets here
        // stops nested inset padding in this block from adding the space a second time.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .consumeWindowInsets(WindowInsets.navigationBars)
                .padding(horizontal = 16.dp)
        ) {
            // Holds the `ProductState` stored under `selectedOption`, or null when the id is not a
            // key in the map. The `remember` keys rebuild the state whenever the selected id or
            // the map changes.
            val continueButtonText: MutableState<ProductState?> = remember(selectedOption, productStateMap) {
                mutableStateOf(productStateMap[selectedOption])
            }
            // Chooses the button label. A subscription whose `hasTrialPeriod` is true gets the
            // "try for" text when its flag is on; that text formats an amount of 0 with the
            // product's currency code. With the flag off it gets `subscription_button_text`
            // instead. A subscription whose `hasTrialPeriod` is false or null gets `subscribe`.
            // Every other case, including a null lookup, gets `purchase_button_text`.
            val text = if (continueButtonText.value is SubscriptionState) {
                if ((continueButtonText.value as SubscriptionState).hasTrialPeriod == true) {
                    if (featureFlagState.isSubscriptionBtnTryForFreeEnabled) {
                        stringResource(R.string.subscription_try_for, currencyFormatter((continueButtonText.value as SubscriptionState).currencyCode.orEmpty(), 0))
                    } else {
                        stringResource(R.string.subscription_button_text)
                    }
                } else {
                    stringResource(R.string.subscribe)
                }
            } else {
                stringResource(R.string.purchase_button_text)
            }

            // The click always sends `selectedOption` as given, even when the map has no entry for
            // it. The button is always enabled, and the arrow icon shows only when its flag is
            // set.
            ButtonWithIcon(
                onClick = { onContinue(selectedOption) },
                text = text,
                icon = if (featureFlagState.isOnboardingSubscriptionPageButtonArrowEnabled)  R.drawable.ic_continue_arrow else null,
                enabled = true
            )

            Spacer(modifier = Modifier.height(4.dp))

            // The footnote appears only when the lookup found a product. A subscription with a
            // trial formats its trial description with `trialPeriodDays` as a string; for example,
            // 7 becomes "7". Without a trial it shows its plain description. Other product types
            // render an empty string, and `minLines = 2` still reserves two lines of height.
            continueButtonText.value?.let { state ->
                AppText.RenderText(
                    text = when (state) {
                        is SubscriptionState -> if ((state as SubscriptionState).hasTrialPeriod == true) {
                            stringResource((state as SubscriptionState).descriptionWithTrialResId, (state as SubscriptionState).trialPeriodDays.toString())
                        } else {
                            stringResource((state as SubscriptionState).descriptionResId)
                        }

                        else -> ""
                    },
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = 10.sp,
                    textAlign = TextAlign.Center,
                    minLines = 2
                )
            }

            Spacer(modifier = Modifier.height(4.dp))

            // Fixed policy notice in 8sp centred text, shown whatever product is selected.
            AppText.RenderText(
                stringResource(R.string.subscriptions_policy),
                modifier = Modifier.fillMaxWidth(),
                fontSize = 8.sp,
                textAlign = TextAlign.Center
            )

            // Places the terms and privacy links side by side, with even space around each.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                PolicyLink(
                    text = stringResource(R.string.terms_of_use),
                    onClick = onTerms
                )
                PolicyLink(
                    text = stringResource(R.string.privacy_policy),
                    onClick = onPrivacy
                )
            }
        }
    }
}

/**
 * Wraps the text in a `TextButton`, so the whole button area is clickable. The caller's modifier
 * goes to the button, not to the text.
 */
@Composable
fun PolicyLink(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    TextButton(
        onClick = onClick,
        modifier = modifier
    ) {
        AppText.TextWithLineHeight(text = text)
    }
}

/**
 * Picks the card from the runtime type of `productState`. A subscription card gets the shared
 * selection state and `firstProductId`. A one-time purchase card gets only the selected id and the
 * callback. Any other `ProductState` type draws nothing.
 */
@Composable
fun ProductItem(
    productState: ProductState,
    selectedOptionState: MutableState<SubscriptionState?>,
    firstProductId: String,
    selectedOption: String,
    onOptionSelected: (String) -> Unit
) {
    when (productState) {
        is SubscriptionState -> SubscriptionSelectionCard(
            productState,
            selectedOptionState,
            firstProductId,
            selectedOption,
            onOptionSelected
        )
        is OneTimePurchaseState -> LifetimeSelectionCard(
            productState,
            selectedOption,
            onOptionSelected
        )
        else -> {}
    }
}
