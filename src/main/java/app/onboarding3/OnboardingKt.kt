/*
 * Builds the Compose paywall screen shown during onboarding from prices and flags the caller has
 * already resolved. PaywallContent works out the offer text and the button label from the
 * discounted product's trial status and the feature flags. It then stacks a top bar, a header, the
 * three steps from SubscriptionSteps, an InfoCard with the offer, and a footer with the purchase
 * button and legal links. Beyond the scroll position, these composables keep no state, and user
 * actions leave through the callbacks the caller passes in.
 */
@file:JvmName("OnboardingKt")

package app.onboarding3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.lorvavia.app.R
import com.lorvavia.app.utils.currencyFormatter
import app.subscription.topbar.SubscriptionTopBar
import app.ui.components.AppTexts
import app.ui.components.ButtonWithIcon
import app.ui.theme.ColorPalette
import app.ui.theme.TypographyStyles
import billing.FeatureFlagState
import billing.SubscriptionState


/**
 * Both products are used only for display: mainProductDetails supplies the monthly price, while
 * discountProductDetails supplies the trial flag, the yearly price, the description, the currency
 * and the product that is purchased.
 */
@Composable
fun PaywallContent(
    mainProductDetails: SubscriptionState,
    discountProductDetails: SubscriptionState,
    discountPercent: Int,
    featureFlagState: FeatureFlagState,
    closeDelay: Long,
    closeAlpha: Float,
    onAlphaAnimationValue: (Float) -> Unit,
    onBackClick: () -> Unit,
    onProductSelected: (SubscriptionState) -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit
) {
    val hasTrialPeriod = discountProductDetails.hasTrialPeriod
    // A null formattedPrice becomes an empty string, so the text is still built with a blank price
    // slot instead of the text "null".
    val monthlyPrice = mainProductDetails.formattedPrice.orEmpty()
    val yearlyPrice = discountProductDetails.formattedPrice.orEmpty()
    val description = stringResource(discountProductDetails.descriptionResId)

    // With a trial, the offer comes from a formatted string resource that takes yearlyPrice twice,
    // as its first and third arguments. Without one, the text is built inline with marker
    // characters and is passed unchanged to InfoCard's AppTexts.TextWithColor.
    val productText = if (hasTrialPeriod) {
        stringResource(
            R.string.onboarding_subscription_v1_selection_card,
            yearlyPrice,
            monthlyPrice,
            yearlyPrice,
            description
        )
    } else {
        "~#C33333 $monthlyPrice#~ #00B50F $yearlyPrice# $description"
    }

    // There are three outcomes: a trial with the try-for-free flag gives the try-for label, a
    // trial without that flag gives the onboarding button text, and no trial gives the plain
    // subscribe label. isSubscriptionBtnTryForFreeEnabled is read only when there is a trial.
    val buttonText = if (hasTrialPeriod) {
        if (featureFlagState.isSubscriptionBtnTryForFreeEnabled) {
            // The amount passed to currencyFormatter is 0L, so the label shows a zero price in the
            // discounted product's currency; a null currencyCode is passed as an empty string.
            val priceText = stringResource(
                R.string.subscription_try_for,
                currencyFormatter(discountProductDetails.currencyCode.orEmpty(), 0L)
            )
            priceText
        } else {
            stringResource(R.string.onboarding_subscription_v1_button_text)
        }
    } else {
        stringResource(R.string.subscribe)
    }

    Column(
        modifier = Modifier
            .systemBarsPadding()
            .fillMaxSize()
            .background(ColorPalette.paletteColor10)
            .verticalScroll(rememberScrollState())
    ) {
        // These arguments are positional, so their order must match SubscriptionTopBar's parameter
        // order; closeDelay and closeAlpha drive the close control, and each alpha value it
        // reports goes back through onAlphaAnimationValue.
        SubscriptionTopBar(
            Modifier,
            closeDelay,
            ColorPalette.paletteColor45,
            closeAlpha,
            onBackClick,
            onAlphaAnimationValue
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Header()

            Spacer(modifier = Modifier.height(35.dp))

            // The two padding calls add up to 8.dp on the left and right and 16.dp on the top and
            // bottom around the steps.
            SubscriptionSteps(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .padding(vertical = 16.dp),
                discountPercent = discountPercent
            )

            Spacer(modifier = Modifier.height(16.dp))

            Column(modifier = Modifier.fillMaxWidth()) {
                InfoCard(
                    text = productText,
                )
            }
        }

        Spacer(modifier = Modifier.weight(1f))

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
        ) {
            AppTexts.CaptionText(
                text = stringResource(R.string.onboarding_subscription_v1_cancel_text),
                modifier = Modifier.fillMaxWidth(),
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(6.dp))

            // The button always buys discountProductDetails, whatever the label says, and it shows
            // the arrow icon only when the arrow flag is on; otherwise icon is null.
            ButtonWithIcon(
                text = buttonText,
                icon = if (featureFlagState.isOnboardingSubscriptionPageButtonArrowEnabled) R.drawable.ic_continue_arrow else null,
                onClick = {
                    onProductSelected(discountProductDetails)
                },
                enabled = true

            )

            Spacer(modifier = Modifier.height(4.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextLinkButton(
                    text = stringResource(R.string.terms_of_use),
                    onClick = onTermsClick
                )

                TextLinkButton(
                    text = stringResource(R.string.privacy_policy),
                    onClick = onPrivacyClick
                )
            }
        }
    }
}

/**
 * Shows one block of text, centered, in a half-transparent card with a border and a fixed height
 * of 76.dp, so longer text has no room to grow the card.
 */
@Composable
fun InfoCard(
    text: String,
) {
    Card(
        modifier = Modifier
            .padding(4.dp)
            .height(76.dp)
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = ColorPalette.paletteColor11.copy(alpha = 0.5f),
            disabledContainerColor = ColorPalette.paletteColor03,
            disabledContentColor = ColorPalette.paletteColor10
        ),
        border = BorderStroke(1.dp, ColorPalette.paletteColor01),
    ) {
        // fillMaxHeight followed by wrapContentHeight makes the text take the card's height and
        // then sit centered vertically inside it.
        AppTexts.TextWithColor(
            text = text,
            modifier = Modifier
                .fillMaxHeight()
                .align(Alignment.CenterHorizontally)
                .wrapContentHeight(),
            textAlign = TextAlign.Center,
        )
    }
}


/**
 * Wraps a Material TextButton around plain text so the terms and privacy links share one look; the
 * caller's modifier goes to the button.
 */
@Composable
fun TextLinkButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    TextButton(
        onClick = onClick,
        modifier = modifier
    ) {
        Text(text)
    }
}

/**
 * Lists three fixed steps from string resources, top-aligned and start-aligned; only the third
 * receives discountPercent and is marked highlighted.
 */
@Composable
fun SubscriptionSteps(
    modifier: Modifier = Modifier,
    discountPercent: Int
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StepItem(
            title = stringResource(R.string.onboarding_subscription_v1_step1_title),
            description = stringResource(R.string.onboarding_subscription_v1_step1_description),
            icon = R.drawable.ic_onboarding_steep_one
        )
        StepItem(
            title = stringResource(R.string.onboarding_subscription_v1_step2_title),
            description = stringResource(R.string.onboarding_subscription_v1_step2_description),
            icon = R.drawable.ic_onboarding_steep_two
        )
        StepItem(
            title = stringResource(R.string.onboarding_subscription_v1_step3_title),
            description = stringResource(
                R.string.onboarding_subscription_v1_step3_description,
                "${discountPercent}%"
            ),
            icon = R.drawable.ic_onboarding_steep_three,
            highlighted = true
        )
    }
}

/**
 * Lays out one step in a ConstraintLayout: the icon is pinned to the top-left, the title and
 * description sit to its right, and a connector bar runs down behind the icon.
 */
@Composable
fun StepItem(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    icon: Int,
    highlighted: Boolean = false
) {
    // The highlighted gradient fades from full color to 10% alpha, so the connector fades out
    // toward the next step.
    val colorsBand = listOf(
        ColorPalette.paletteColor11,
        ColorPalette.paletteColor11.copy(alpha = 0.1f)
    )

    // Both stops are the same color, so a step that is not highlighted gets a solid bar even
    // though the code still uses a gradient brush.
    val colorsGray = listOf(
        ColorPalette.paletteColor11,
        ColorPalette.paletteColor11
    )

    ConstraintLayout(
        modifier = modifier
    ) {
        val (titleRef, textRef, iconRef, vLine) = createRefs()

        // Vertical line running down from the icon
        Box(
            modifier = Modifier
                .size(12.dp, 72.dp)
                .constrainAs(vLine) {
                    // The bar starts 30.dp below the top of the icon and is centered on it by
                    // linking both its start and end to the icon; its size is fixed at 12 by
                    // 72.dp.
                    top.linkTo(iconRef.top, margin = 30.dp)
                    start.linkTo(iconRef.start)
                    end.linkTo(iconRef.end)
                }
                .background(
                    brush = Brush.verticalGradient(if (highlighted) colorsBand else colorsGray),
                )
        )
        // The icon comes after the bar among the children, so it is drawn on top of the part of
        // the bar it overlaps.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = "icon",
            modifier = Modifier
                .constrainAs(iconRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
        )
        AppTexts.TitleText(
            text = title,
            modifier = Modifier
                .padding(start = 12.dp)
                .constrainAs(titleRef) {
                    start.linkTo(iconRef.end)
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    // fillToConstraints makes the title exactly as wide as the space between the
                    // icon's end and the parent's end, so long titles wrap instead of overflowing.
                    width = Dimension.fillToConstraints
                },
            fontSize = 18.sp
        )
        AppTexts.BodyText(
            text = description,
            modifier = Modifier
                .padding(start = 12.dp)
                .constrainAs(textRef) {
                    top.linkTo(titleRef.bottom)
                    start.linkTo(iconRef.end)
                    end.linkTo(parent.end)
                    // preferredWrapContent lets the description take its natural width but no more
                    // than the space between the icon and the parent's end.
                    width = Dimension.preferredWrapContent
                },
            color = ColorPalette.paletteColor30,
            fontSize = 14.sp
        )
    }
}

@Composable
fun Header(modifier: Modifier = Modifier) {
    // The caller's modifier is passed straight to the header text, with a fixed size of 22.sp in
    // bold and the app's font family.
    AppTexts.HeaderText(
        modifier = modifier,
        text = stringResource(R.string.onboarding_subscription_v1_header),
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = TypographyStyles.fontFamily,
    )
}
