/*
 * Builds the Compose UI for a subscription offer shown during onboarding. SubscriptionContent lays
 * out one scrolling column with a close bar, artwork, header, price line, discount badge, three
 * onboarding steps, a cancel notice, the subscribe button and legal links. Its inputs are a
 * SubscriptionState, a FeatureFlagState and several callbacks, and every user action goes back out
 * through a callback. The subscribe callback receives the same SubscriptionState that was passed
 * in. OnboardingSteps puts the discount percentage into the third step, and OnboardingStep places
 * each step's icon, connector line and texts with ConstraintLayout.
 */
package onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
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
import app.ui.components.ButtonWithIcon
import app.ui.components.TextComposables
import billing.SubscriptionState
import billing.FeatureFlagState
import app.subscription.topbar.SubscriptionTopBar
import app.ui.theme.ColorPalette

/**
 * Renders the three steps in a fixed order. Only the third step gets a format argument and animate
 * = true, so only its connector line fades out. The percentage is inserted as a plain "N%" string,
 * so 30 becomes "30%", and the value is not range-checked.
 */
@Composable
fun OnboardingSteps(modifier: Modifier, discountPercentage: Int) {
    Column(modifier = modifier) {
        OnboardingStep(
            title = stringResource(R.string.onboarding_subscription_v1_step1_title),
            description = stringResource(R.string.onboarding_subscription_v1_step1_description),
            iconRes = R.drawable.ic_onboarding_steep_one
        )
        OnboardingStep(
            title = stringResource(R.string.onboarding_subscription_v1_step2_title),
            description = stringResource(R.string.onboarding_subscription_v1_step2_description),
            iconRes = R.drawable.ic_onboarding_steep_two
        )
        OnboardingStep(
            title = stringResource(R.string.onboarding_subscription_v1_step3_title),
            description = stringResource(
                R.string.onboarding_subscription_v1_step3_description,
                "$discountPercentage%"
            ),
            iconRes = R.drawable.ic_onboarding_steep_three,
            animate = true
        )
    }
}

/**
 * Places the icon at the parent's top-start corner, hangs the connector line under the icon, and
 * sets the title and description to the right of the icon.
 */
@Composable
fun OnboardingStep(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    iconRes: Int,
    animate: Boolean = false
) {
    ConstraintLayout(modifier = modifier) {
        // These references are created inside the ConstraintLayout scope on each composition, and
        // each one is bound to exactly one child through constrainAs below.
        val titleRef = createRef()
        val descriptionRef = createRef()
        val iconRef = createRef()
        val lineRef = createRef()

        // Connector line below the icon; it fades out when animate is set
        val lineColors = if (animate) {
            // With animate set, the gradient runs from the full line color down to 10% alpha.
            // Otherwise both stops use the same color, which gives a solid line while still
            // passing the two colors a gradient without explicit stops needs.
            listOf(ColorPalette.stepLineColor, ColorPalette.stepLineColor.copy(alpha = 0.1f))
        } else {
            listOf(ColorPalette.stepLineColor, ColorPalette.stepLineColor)
        }

        // The line is 12dp wide and 72dp tall and starts 30dp below the icon's top. Linking both
        // its start and end to the icon centers it horizontally on the icon. It is emitted before
        // the Image, so the icon draws over any part of the line they share.
        Box(
            modifier = Modifier
                .size(12.dp, 72.dp)
                .constrainAs(lineRef) {
                    top.linkTo(iconRef.top, margin = 30.dp)
                    start.linkTo(iconRef.start)
                    end.linkTo(iconRef.end)
                }
                .background(Brush.verticalGradient(lineColors))
        )
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = "icon",
            modifier = Modifier.constrainAs(iconRef) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
            }
        )
        // fillToConstraints stretches the title across the space between the icon and the parent's
        // end, so long titles wrap there. The padding comes before constrainAs, which leaves a
        // 12dp gap after the icon.
        TextComposables.TitleText(
            text = title,
            modifier = Modifier
                .padding(start = 12.dp)
                .constrainAs(titleRef) {
                    start.linkTo(iconRef.end)
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
            fontSize = 18.sp
        )
        // preferredWrapContent lets the description be narrower than the space beside the icon but
        // never wider. Its top follows the title's bottom, so a wrapped title pushes it down.
        TextComposables.TextWithColor(
            text = description,
            modifier = Modifier
                .padding(start = 12.dp)
                .constrainAs(descriptionRef) {
                    top.linkTo(titleRef.bottom)
                    start.linkTo(iconRef.end)
                    end.linkTo(parent.end)
                    width = Dimension.preferredWrapContent
                },
            color = ColorPalette.descriptionTextColor,
            fontSize = 14.sp
        )
    }
}

/**
 * Shows the bold header text with letter spacing and passes the caller's modifier through
 * unchanged.
 */
@Composable
fun OnboardingHeader(modifier: Modifier = Modifier) {
    TextComposables.TextWithLetterSpacing(
        text = stringResource(R.string.onboarding_subscription_v2_header),
        modifier = modifier,
        fontSize = 28.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * closeDelay, closeAlpha and onAlphaAnimationValue go straight to SubscriptionTopBar, and onClick
 * is used as its close action. discountProductDetails decides both the price line and the button
 * label. The only state kept here is the scroll position.
 */
@Composable
fun SubscriptionContent(
    discountProductDetails: SubscriptionState,
    discountPercentage: Int,
    featureFlagState: FeatureFlagState,
    closeDelay: Long,
    closeAlpha: Float,
    onAlphaAnimationValue: (Float) -> Unit,
    onClick: () -> Unit,
    onSubscribe: (SubscriptionState) -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit
) {
    // Background gradient colors
    val colorsList = listOf(ColorPalette.paletteColor20, ColorPalette.paletteColor10)

    // Main Content Column
    Column(
        modifier = Modifier
                .fillMaxWidth()
                .background(Brush.verticalGradient(colorsList, endY = 440f))
                .systemBarsPadding()
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // Header
        Column(modifier = Modifier.fillMaxWidth()) {
            // The close bar sits inside the scrolling column, so it scrolls away with the content
            // rather than staying pinned.
            SubscriptionTopBar(
                closeDelay = closeDelay,
                closeAlpha = closeAlpha,
                onClose = onClick,
                onAlphaAnimationValue = onAlphaAnimationValue
            )
            Image(
                painter = painterResource(id = R.drawable.ic_onboarding_driver_license),
                contentDescription = "ic_onboarding_driving_license",
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
        }

        // The middle section centers its children horizontally and adds 16dp side padding, which
        // the header section above does not have.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            OnboardingHeader()
            Spacer(modifier = Modifier.height(14.dp))

            // Subscription Prices
            val SD = discountProductDetails
            val salePrice = SD.formattedPrice
            // periodResId is used as a string resource id here.
            val subscriptionTypeText = stringResource(SD.periodResId)
            // With a trial, the text goes through a resource with the trial days. Without one, it
            // is the bare "salePrice/type", e.g. "9.99/month".
            val priceText = if (SD.hasTrialPeriod) {
                // trialPeriodDays is read only on this branch, so its value does not matter when
                // there is no trial. The resource gets two arguments: the day count and the
                // already combined price/period string.
                stringResource(
                    R.string.onboarding_subscription_v2_price,
                    SD.trialPeriodDays,
                    "$salePrice/$subscriptionTypeText"
                )
            } else {
                "$salePrice/$subscriptionTypeText"
            }

            TextComposables.LabelText(
                text = priceText,
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.height(14.dp))
            // The background is applied before the padding, so the circle-shaped pill covers the
            // padded area. Swapping these two modifiers would shrink the badge to the bare text.
            TextComposables.TitleText(
                text = stringResource(
                    R.string.onboarding_subscription_v2_discount,
                    "$discountPercentage%"
                ),
                modifier = Modifier
                    .background(ColorPalette.discountBadgeColor, CircleShape)
                    .padding(horizontal = 10.dp, vertical = 8.dp),
                color = ColorPalette.paletteColor10,
                fontSize = 13.sp
            )

            // Subscription Steps
            OnboardingSteps(
                Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 4.dp),
                discountPercentage
            )
        }

        // Subscribe button
        val buttonText = if (discountProductDetails.hasTrialPeriod) {
            // With a trial, the flag chooses between a "try for" label and a fixed trial label. In
            // the first case, currencyFormatter formats an amount of 0L in the product's currency,
            // and a null currency code is passed as an empty string.
            if (featureFlagState.isSubscriptionBtnTryForFreeEnabled) {
                stringResource(
                    R.string.subscription_try_for,
                    currencyFormatter(discountProductDetails.currencyCode.orEmpty(), 0L)
                )
            } else {
                stringResource(R.string.onboarding_subscription_v2_button_text)
            }
        } else {
            // Without a trial, the plain subscribe label is used and
            // isSubscriptionBtnTryForFreeEnabled is ignored.
            stringResource(R.string.subscribe)
        }

        // Arrangement.SpaceBetween on the outer column pushes this bottom section down when the
        // content is shorter than the screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            TextComposables.TextWithLineHeight(
                text = stringResource(R.string.onboarding_subscription_v1_cancel_text),
                modifier = Modifier.fillMaxWidth(),
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(6.dp))

            // The lambda hands back the SubscriptionState from this composition. The button is
            // always enabled, and it shows the arrow icon only when the feature flag is set,
            // passing null otherwise.
            ButtonWithIcon(
                onClick = { onSubscribe(discountProductDetails) },
                text = buttonText,
                icon = if (featureFlagState.isOnboardingSubscriptionPageButtonArrowEnabled) R.drawable.ic_continue_arrow else null,
                enabled = true
            )

            // Legal Links
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // SpaceBetween in this Row puts the terms link at the start and the privacy link
                // at the end.
                LegalLink(
                    text = stringResource(R.string.terms_of_use),
                    onClick = onTermsClick
                )
                LegalLink(
                    text = stringResource(R.string.privacy_policy),
                    onClick = onPrivacyClick
                )
            }
        }
    }
}

/**
 * Wraps the text in a TextButton so that the whole button area triggers onClick.
 */
@Composable
fun LegalLink(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = modifier) {
        Text(text = text)
    }
}
