package com.lorvavia.app.ui.screen.navigation;

import t4.v_2;

public final class LicenseOrSubscriptionLambda implements qf.l_2 {
    public final v_2 captured;
    public final int branch;

    public LicenseOrSubscriptionLambda(v_2 captured, int branch) {
        this.branch = branch;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.branch) {
            case 0: return NavigationUtilsKt$chanceSuccessLicenseComposable$1.navigateTo(this.captured, (Screen)p0);
            // The argument must be a Boolean here; null unboxes to NullPointerException and other
            // types throw ClassCastException.
            default: return NavigationUtilsKt$onboardingSubscriptionComposable$1.onResult(this.captured, ((Boolean)p0).booleanValue());
        }
    }
}
