/*
 * Holds the onboarding paywall feature flags. Each flag defaults to the value of its remote config
 * key, and that value is read again whenever an instance is built without that argument.
 */
package billing

import app.domain.interaction.RemoteConfigKeys

data class FeatureFlagState(
    val isBackButtonDisabledWhileCloseNotVisible: Boolean =
        RemoteConfigKeys.FeatureFlagKey.ONBOARDING_NATIVE_BACK_BTN_DISABLED.value,
    val isOnboardingSubscriptionPageButtonArrowEnabled: Boolean =
        RemoteConfigKeys.FeatureFlagKey.ONBOARDING_SUBSCRIPTION_PAGE_BUTTON_ARROW_ENABLED.value,
    val isSubscriptionBtnTryForFreeEnabled: Boolean =
        RemoteConfigKeys.FeatureFlagKey.ONBOARDING_SUBSCRIPTION_BTN_TRY_FOR_FREE_ENABLED.value,
)
