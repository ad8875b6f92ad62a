/*
 * Returns a value by branch: 0 and 1 give the AttemptPreviewHome and OnboardingToggleWarning route
 * serializers, and other values give the close-button delay from remote config. The type of the
 * Object result therefore depends on the branch.
 */
package com.lorvavia.app.ui.screen.navigation;

import app.domain.interaction.RemoteConfigKeys;

public final class RouteOrDelayProvider implements kotlin.jvm.functions.Function0 {
    public final int branch;

    public RouteOrDelayProvider(int branch) {
        this.branch = branch;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0: return Screen.AttemptPreviewHome.INSTANCE.serializer();
            case 1: return Screen.OnboardingToggleWarning.INSTANCE.serializer();
            default: return RemoteConfigKeys.CloseButtonDelayKey.ONBOARDING_FIRST_SUBS_CLOSE_BTN_DELAY_MS.getValue();
        }
    }
}
