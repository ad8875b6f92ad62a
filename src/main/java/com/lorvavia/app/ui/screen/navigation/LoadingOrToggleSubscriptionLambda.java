package com.lorvavia.app.ui.screen.navigation;

import t4.v_2;

public final class LoadingOrToggleSubscriptionLambda implements qf.l_2 {
    public final v_2 captured;
    public final int branch;

    public LoadingOrToggleSubscriptionLambda(v_2 captured, int branch) {
        this.branch = branch;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.branch) {
            // Branch 0 expects a Screen argument.
            case 0: return NavigationUtilsKt$chanceSuccessLoadingComposable$1.navigateTo(this.captured, (Screen)p0);
            // Other branches expect a non-null Boolean; null unboxes to NullPointerException.
            default: return NavigationUtilsKt$onboardingToggleSubscriptionComposable$1.onResult(this.captured, ((Boolean)p0).booleanValue());
        }
    }
}
