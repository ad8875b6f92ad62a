package com.lorvavia.app.ui.screen.navigation;

import androidx.navigation.n_2;

/**
 * Stateless; the argument is cast to n_2, which throws for any other type.
 */
public final class OnboardingAfterSubscriptionLambda implements qf.l_2 {
    @Override
    public final Object invoke(Object p0) {
        return NavigationUtilsKt$onboardingAfterSubscriptionComposable$1.applyOptions((n_2)p0);
    }
}
