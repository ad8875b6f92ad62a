/*
 * Builds the onboarding subscription screen in Compose, with SubscriptionContent as the entry
 * point that arranges the other composables here. It stacks a top bar, a scrolling header and
 * benefits block, and a bottom block holding PlanSelector and SubscriptionFooter, with a bottom
 * sheet for the subscription terms. The caller owns the selected product id and the trial toggle
 * value, and this code only reports changes through callbacks. The footer matches the selected id
 * against the two products to choose its button and caption text. Feature flags choose the button
 * wording and arrow, and decide whether back presses reach the caller.
 */
package app.onboarding2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import com.lorvavia.app.R
import com.lorvavia.app.utils.currencyFormatter
import billing.FeatureFlagState
import billing.OneTimePurchaseState
import billing.ProductState
import billing.SubscriptionState
import app.ui.components.BottomSheet as AppBottomSheet
import app.ui.components.AppText
import app.ui.components.BottomSheetState
import app.ui.components.ButtonWithIcon
import app.ui.components.parseColoredSegments
import app.subscription.topbar.SubscriptionTopBar
import app.ui.exam.SubscriptionTermsContent
import androidx.compose.material3.Switch
import app.ui.theme.TypographyStyles.fontFamily as appFontFamily
import app.ui.theme.ColorPalette.paletteColor01
import app.ui.theme.ColorPalette.paletteColor06
import app.ui.theme.ColorPalette.paletteColor09
import app.ui.theme.ColorPalette.paletteColor10
import app.ui.theme.ColorPalette.paletteColor46

/**
 * Resolves the selected id to a product, then derives the button label and caption from that
 * product's type and trial status and from the feature flags.
 */
@Composable
fun SubscriptionFooter(
    modifier: Modifier,
    option1: ProductState?,
    option2: ProductState?,
    featureFlagState: FeatureFlagState,
    selectedOption: String,
    onPurchaseClick: (String) -> Unit,
    onTermsClick: () -> Unit,
    onSubscriptionTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit
) {
    // The parent already pads for the navigation bars, so consuming those insets here stops any
    // inset-aware child from adding the same padding again.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .consumeWindowInsets(WindowInsets.navigationBars)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Bottom
    ) {
        // The branches are checked in order, so if both products share the selected id, option1
        // wins. An id matching neither product gives null. Keying remember on all three inputs
        // recomputes the match whenever the selection or either product changes.
        val selectedProduct by remember(selectedOption, option1, option2) {
            mutableStateOf(
                when (selectedOption) {
                    option1?.productId -> option1
                    option2?.productId -> option2
                    else -> null
                }
            )
        }

        // There are four outcomes: a trial with the flag on shows the "try for" text priced at
        // zero, a trial with the flag off shows the generic button text, and a subscription
        // without a trial shows "subscribe". Anything else, including one-time purchases and a
        // null selection, shows the purchase text.
        val buttonText = when {
            selectedProduct is SubscriptionState -> {
                // The explicit cast is needed because Kotlin cannot smart-cast a property
                // delegated with "by".
                val subscription = selectedProduct as SubscriptionState

                if (subscription.hasTrialPeriod) {
                    if (featureFlagState.isSubscriptionBtnTryForFreeEnabled) {
                        // The formatter gets an amount of 0 in the subscription's currency, and
                        // orEmpty turns a null currency code into an empty string.
                        stringResource(
                            R.string.subscription_try_for,
                            currencyFormatter(subscription.currencyCode.orEmpty(), 0)
                        )
                    } else {
                        stringResource(R.string.subscription_button_text)
                    }
                } else {
                    stringResource(R.string.subscribe)
                }
            }
            else -> stringResource(R.string.purchase_button_text)
        }

        // The continue arrow appears only when its feature flag is on.
        val icon = if (featureFlagState.isOnboardingSubscriptionPageButtonArrowEnabled) {
            R.drawable.ic_continue_arrow
        } else {
            null
        }

        // The click passes the raw selected id, not the resolved product, so it fires even when no
        // product matched. The button is never disabled.
        ButtonWithIcon(
            onClick = { onPurchaseClick(selectedOption) },
            text = buttonText,
            icon = icon,
            enabled = true
        )

        Spacer(Modifier.size(4.dp))

        // Products that are not subscriptions get an empty caption. minLines = 2 reserves two
        // lines either way, so the footer keeps the same height when the selection changes.
        AppText.TextWithFontWeight(
            text = when (val sub = selectedProduct) {
                is SubscriptionState -> {
                    if (sub.hasTrialPeriod) {
                        // The trial length is passed as a string format argument. For example,
                        // trialPeriodDays = 7 fills "7" into the priceResId string.
                        stringResource(sub.priceResId, sub.trialPeriodDays.toString())
                    } else {
                        stringResource(sub.descriptionResId)
                    }
                }
                else -> ""
            },
            modifier = Modifier.fillMaxWidth(),
            fontSize = 10.sp,
            textAlign = TextAlign.Center,
            minLines = 2
        )

        // Footer links
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // SpaceBetween spreads the three links across the row. The subscription-terms callback
            // is supplied by SubscriptionContent, which opens its bottom sheet.
            TermsLink(text = stringResource(R.string.terms_of_use), onClick = onTermsClick)
            TermsLink(text = stringResource(R.string.subscription_terms), onClick = onSubscriptionTermsClick)
            TermsLink(text = stringResource(R.string.privacy_policy), onClick = onPrivacyClick)
        }
    }
}

/**
 * Shows a fixed list of four benefits in a set order, each with its own title, subtitle and icon
 * resources.
 */
@Composable
fun BenefitsList(modifier: Modifier) {
    Column(modifier = modifier) {
        BenefitItem(
            title = stringResource(R.string.subscription_ad_title),
            subtitle = stringResource(R.string.subscription_ad_text),
            icon = R.drawable.ic_video_slash
        )

        BenefitItem(
            title = stringResource(R.string.subscription_exclusive_content_title),
            subtitle = stringResource(R.string.subscription_exclusive_content_text),
            icon = R.drawable.ic_like_shapes
        )

        BenefitItem(
            title = stringResource(R.string.subscription_priority_support_title),
            subtitle = stringResource(R.string.subscription_priority_support_text),
            icon = R.drawable.ic_sms_star
        )

        BenefitItem(
            title = stringResource(R.string.subscription_early_access_title),
            subtitle = stringResource(R.string.subscription_early_access_text),
            icon = R.drawable.ic_medal_star
        )
    }
}

/**
 * The icon is pinned to the top-start corner and the title sits 12dp to its right. The subtitle
 * lines up with the title's start, so both text lines are indented past the icon.
 */
@Composable
fun BenefitItem(modifier: Modifier = Modifier, title: String, subtitle: String, icon: Int) {
    ConstraintLayout(modifier = modifier) {
        val (iconRef, titleRef, subtitleRef) = createRefs()

        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.constrainAs(iconRef) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
            }
        )

        Text(
            text = title,
            modifier = Modifier.constrainAs(titleRef) {
                start.linkTo(iconRef.end, margin = 12.dp)
                top.linkTo(parent.top)
            }
        )

        Text(
            text = subtitle,
            modifier = Modifier.constrainAs(subtitleRef) {
                start.linkTo(titleRef.start)
                top.linkTo(titleRef.bottom)
            }
        )
    }
}

/**
 * Stateless toggle row: the background and border use the same 12dp rounded shape, so the fill and
 * outline corners match.
 */
@Composable
fun FreeTrialToggle(
    modifier: Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(paletteColor10, RoundedCornerShape(12.dp))
            .border(1.dp, paletteColor46, RoundedCornerShape(12.dp))
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            stringResource(R.string.onb_toggle_sub_enable_free_trial),
            color = paletteColor09,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = appFontFamily
        )

        // The switch only shows the checked value it is given, so it moves only when the caller
        // updates checked in response to onCheckedChange.
        Switch(checked, onCheckedChange)
    }
}

@Composable
fun SubscriptionHeader(modifier: Modifier = Modifier) {
    // Reading the header through stringResource ties it to the current locale, and the remember
    // below reparses only when this text changes.
    val headerText = stringResource(R.string.subscription_header)

    // Each part of the header mapped to its highlight colour, or null for plain text
    val headerSegments by remember(headerText) {
        derivedStateOf { parseColoredSegments(headerText) }
    }

    val annotatedText = buildAnnotatedString {
        // Segments are appended in their parsed order. Only segments with a colour get a
        // SpanStyle, and null-colour segments keep the Text's default styling.
        for ((segment, color) in headerSegments) {
            if (color == null) {
                append(segment)
            } else {
                withStyle(SpanStyle(color = color)) {
                    append(segment)
                }
            }
        }
    }

    Text(
        annotatedText,
        modifier = modifier,
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = appFontFamily
    )
}

/**
 * The close-button fade drives closeEnabled, which gates back presses. The footer's
 * subscription-terms link and the sheet's own callback share termsSheetState.
 */
@Composable
fun SubscriptionContent(
    option1: ProductState?,
    option2: ProductState?,
    selectedOption: String,
    textSize: Long,
    featureFlagState: FeatureFlagState,
    isChecked: Boolean,
    onToggleCheckedChange: (Boolean) -> Unit,
    onOptionSelected: (String) -> Unit,
    onCloseClick: () -> Unit,
    onPurchaseClick: (String) -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onBackPress: () -> Unit
) {
    // Starts true. SubscriptionTopBar updates it as the close button fades in.
    var closeEnabled by remember { mutableStateOf(true) }

    // This handler takes every back press, but it calls onBackPress only when the flag is off and
    // the close button is fully shown. In every other case the press is swallowed.
    BackHandler {
        if (!featureFlagState.isBackButtonDisabledWhileCloseNotVisible && closeEnabled) {
            onBackPress()
        }
    }

    // The sheet state is remembered so the open or closed value survives recomposition.
    // SUBSCRIPTION_TERMS shows the sheet and NONE hides it.
    val termsSheetState = remember { BottomSheetState() }

    Column(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.navigationBars)
            .background(paletteColor10),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // closeEnabled becomes true only at full opacity. For example, an alpha of 0.6 leaves back
        // presses ignored until the animation reaches 1f.
        SubscriptionTopBar(
            modifier = Modifier.align(Alignment.Start),
            closeDelay = textSize,
            onClose = onCloseClick,
            onAlphaAnimationValue = { closeEnabled = it >= 1f }
        )

        val scrollState = rememberScrollState()

        // weight(1f) gives this column only the height left over after the top bar and bottom
        // block. On short screens it scrolls while the plans and purchase button stay pinned and
        // visible.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 16.dp)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                SubscriptionHeader()

                Spacer(Modifier.size(2.dp))

                AppText.BodyText(
                    text = stringResource(R.string.subscription_body),
                    color = paletteColor09,
                    textAlign = TextAlign.Center
                )
            }

            Spacer(Modifier.size(4.dp))

            BenefitsList(
                Modifier
                    .padding(horizontal = 16.dp)
                    .align(Alignment.CenterHorizontally)
            )

            Spacer(Modifier.size(16.dp))
        }

        // This bottom block does not scroll, so the plan choices and the purchase button always
        // remain on screen.
        Column(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            verticalArrangement = Arrangement.Bottom
        ) {
            PlanSelector(
                Modifier,
                option1, option2,
                isChecked,
                selectedOption,
                onToggleCheckedChange,
                onOptionSelected
            )

            // The subscription-terms link is handled here by opening the sheet, not passed up to
            // the caller like the other links.
            SubscriptionFooter(
                modifier = Modifier,
                option1 = option1,
                option2 = option2,
                featureFlagState = featureFlagState,
                selectedOption = selectedOption,
                onPurchaseClick = onPurchaseClick,
                onTermsClick = onTermsClick,
                onSubscriptionTermsClick = { termsSheetState.setSheetValue(BottomSheetState.SheetValue.SUBSCRIPTION_TERMS) },
                onPrivacyClick = onPrivacyClick
            )
        }
    }

    // The sheet is a sibling of the main column, not a child. It consumes the system bar insets
    // for its content.
    AppBottomSheet(
        modifier = Modifier.consumeWindowInsets(WindowInsets.systemBars.asPaddingValues()),
        state = termsSheetState
    ) {
        // The terms content's callback closes the sheet by resetting its value to NONE.
        SubscriptionTermsContent { termsSheetState.setSheetValue(BottomSheetState.SheetValue.NONE) }
    }
}

/**
 * If either product is missing, nothing is drawn, including the free-trial toggle. Otherwise it
 * shows the toggle, a "most popular" badge and one row per product.
 */
@Composable
fun PlanSelector(
    modifier: Modifier,
    option1: ProductState?,
    option2: ProductState?,
    isChecked: Boolean,
    selectedOption: String,
    onToggleCheckedChange: (Boolean) -> Unit,
    onOptionSelected: (String) -> Unit
) {
    if (option1 == null || option2 == null) return

    Column(modifier = modifier) {
        FreeTrialToggle(
            Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
            isChecked,
            onToggleCheckedChange
        )

        // Box draws its children in order, so the badge is drawn first and the plan column is
        // drawn over it. The plans start 20dp down, which leaves the top 20dp of the 40dp badge
        // showing above the first plan.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            Box(
                modifier = Modifier
                    .width(100.dp)
                    .height(40.dp)
                    .background(paletteColor01, RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.TopCenter
            ) {
                Text(
                    stringResource(R.string.onb_toggle_sub_most_popular),
                    modifier = Modifier.padding(top = 4.dp),
                    color = paletteColor10,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp)
            ) {
                // The first row receives option2 as its companion and the second row receives
                // none. PlanItem decides from the product types what each row becomes.
                PlanItem(option1, option2, selectedOption, onOptionSelected)
                PlanItem(option2, null, selectedOption, onOptionSelected)
            }
        }
    }
}

@Composable
fun PlanItem(
    option1: ProductState?,
    option2: ProductState?,
    selectedOption: String,
    onOptionSelected: (String) -> Unit
) {
    // Dispatches on the first product's type. For example, a subscription paired with a one-time
    // purchase gives MainProductOptions with a null second argument, because the safe cast fails.
    // The one-time purchase then renders as LifetimeOption in the second row. Other types render
    // nothing.
    when (option1) {
        is SubscriptionState -> MainProductOptions(
            option1,
            option2 as? SubscriptionState,
            selectedOption,
            onOptionSelected
        )
        is OneTimePurchaseState -> LifetimeOption(option1, selectedOption, onOptionSelected)
        else -> {}
    }
}

@Composable
fun TermsLink(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    // The interaction source is remembered so press state persists across recompositions. The
    // ripple is bounded, with a 12dp radius in paletteColor01.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = ripple(bounded = true, radius = 12.dp, color = paletteColor01),
            onClick = onClick
        )
    ) {
        AppText.LinkText(
            text = text,
            color = paletteColor06,
            fontSize = 12.sp
        )
    }
}
