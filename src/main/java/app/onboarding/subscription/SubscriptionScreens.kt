/*
 * Builds the onboarding subscription paywall in Jetpack Compose as one scrollable column on a
 * vertical gradient. The column holds a top bar with a close control, a centered block with the
 * header, artwork, price line and discount badge, and a bottom block with a cancellation caption,
 * subscribe button and legal links. The screen gets all its data as parameters and sends every
 * user action out through callbacks. Whether the product has a trial period decides both the price
 * wording and the button title. Feature flags pick the trial button wording and whether the button
 * shows an arrow.
 */
package app.onboarding.subscription

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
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
import app.subscription.topbar.SubscriptionTopBar
import app.ui.components.ButtonWithIcon
import app.ui.components.TextComposables
import app.ui.theme.ColorPalette
import billing.FeatureFlagState
import billing.SubscriptionState
import com.lorvavia.app.R
import com.lorvavia.app.utils.currencyFormatter

@Composable
fun header(modifier: Modifier = Modifier) {
    // The modifier goes to the text, so callers can position the header; subscriptionContent uses
    // the default.
    TextComposables.TextWithLetterSpacing(
        stringResource(R.string.onboarding_subscription_v2_header),
        modifier = modifier,
        fontSize = 28.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * closeDelay and alpha are only passed on to SubscriptionTopBar, along with onAlphaAnimationValue,
 * and onAnimationEnd is its close handler. Because alpha is only read here, any change to it must
 * come back in from the caller as a new argument.
 */
@Composable
fun subscriptionContent(
    discountProductDetails: SubscriptionState,
    discountPercent: Int,
    featureFlagState: FeatureFlagState,
    closeDelay: Long,
    alpha: Float,
    onAlphaAnimationValue: (Float) -> Unit,
    onAnimationEnd: () -> Unit,
    onSubscribeClick: (SubscriptionState) -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
) {
    // endY is in pixels, so the gradient reaches gradientEnd 440 px down; with the default clamp
    // tiling, the rest of the column keeps that end color.
    Column(
        Modifier
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(
                    listOf(ColorPalette.gradientStart, ColorPalette.gradientEnd),
                    endY = 440f
                )
            )
            .systemBarsPadding()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceEvenly
    ) {
        SubscriptionTopBar(
            closeDelay = closeDelay,
            closeAlpha = alpha,
            onClose = onAnimationEnd,
            onAlphaAnimationValue = onAlphaAnimationValue
        )

        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            header()
            Spacer(Modifier.height(44.dp))

            Icon(
                painter = painterResource(R.drawable.ic_onboarding_driver_license_two),
                contentDescription = "ic_onboarding_driver_license_two"
            )

            Spacer(Modifier.height(44.dp))

            // With a trial, the format string gets the trial day count and the combined price, for
            // example 7 and "$4.99/month". Without a trial, only "$4.99/month" is shown.
            val subscriptionText = if (discountProductDetails.hasTrialPeriod) {
                stringResource(
                    R.string.onboarding_subscription_v2_price,
                    discountProductDetails.trialPeriodDays,
                    discountProductDetails.formattedPrice + "/" + stringResource(discountProductDetails.periodResId)
                )
            } else {
                discountProductDetails.formattedPrice + "/" + stringResource(discountProductDetails.periodResId)
            }

            TextComposables.PriceText(
                subscriptionText,
                fontSize = 14.sp
            )

            Spacer(Modifier.height(16.dp))

            // The percent sign is added here, so discountPercent 30 reaches the string resource as
            // the argument "30%".
            TextComposables.BadgeText(
                stringResource(
                    R.string.onboarding_subscription_v2_discount,
                    "$discountPercent%"
                ),
                modifier = Modifier
                    .background(ColorPalette.discountBadgeBackground, CircleShape)
                    .padding(10.dp, 8.dp),
                color = ColorPalette.gradientEnd,
                fontSize = 13.sp
            )
        }

        // The button title has three outcomes: trial with the flag on, trial with the flag off,
        // and no trial. The try-for-free text formats an amount of 0 in the product's currency. A
        // null currencyCode is passed as an empty string.
        val buttonTitle = if (discountProductDetails.hasTrialPeriod) {
            if (featureFlagState.isSubscriptionBtnTryForFreeEnabled)
                stringResource(
                    R.string.subscription_try_for,
                    currencyFormatter(discountProductDetails.currencyCode.orEmpty(), 0L)
                )
            else stringResource(R.string.onboarding_subscription_v2_button_text)
        } else {
            stringResource(R.string.subscribe)
        }

        // This weighted spacer takes the leftover height, which pushes the caption, button and
        // links toward the bottom.
        Spacer(Modifier.weight(1f))

        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            TextComposables.CaptionText(
                stringResource(R.string.onboarding_subscription_v1_cancel_text),
                modifier = Modifier.fillMaxWidth(),
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(6.dp))

            // The icon is null when the arrow flag is off. A click hands back the same
            // SubscriptionState that was used to render the price.
            ButtonWithIcon(
                text = buttonTitle,
                icon = if (featureFlagState.isOnboardingSubscriptionPageButtonArrowEnabled) R.drawable.ic_continue_arrow else null,
                enabled = true,
                onClick = { onSubscribeClick(discountProductDetails) }
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                legalLink(
                    text = stringResource(R.string.terms_of_use),
                    onClick = onTermsClick
                )

                legalLink(
                    text = stringResource(R.string.privacy_policy),
                    onClick = onPrivacyClick
                )
            }
        }
    }
}

/**
 * TextButton lays its content out in a row, which is what makes alignByBaseline available on the
 * link text.
 */
@Composable
fun legalLink(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = modifier) {
        TextComposables.LinkText(
            text,
            modifier = Modifier.wrapContentSize().alignByBaseline(),
            color = ColorPalette.paletteColor27,
            fontSize = 13.sp
        )
    }
}
