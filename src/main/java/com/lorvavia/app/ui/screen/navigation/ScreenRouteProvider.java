/*
 * Returns a value of a different type for each branch. Branch 0 gives the Screen companion
 * serializer, 1 gives the OnboardingToggleSubscription serializer, and 2 gives the current
 * wall-clock time in milliseconds, boxed. Any other value gives the first-subscription product ID
 * from remote config.
 */
package com.lorvavia.app.ui.screen.navigation;

import app.domain.interaction.RemoteConfigKeys;

public final class ScreenRouteProvider implements kotlin.jvm.functions.Function0 {
    public final int branch;

    public ScreenRouteProvider(int branch) {
        this.branch = branch;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0: return Screen.Companion.serializer();
            case 1: return Screen.OnboardingToggleSubscription.INSTANCE.serializer();
            case 2: return System.currentTimeMillis();
            default: return RemoteConfigKeys.ProductIdKey.ONBOARDING_V1_FIRST_SUBSCRIPTION_PRODUCT_ID_KEY.productId();
        }
    }
}
