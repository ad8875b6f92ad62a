package com.lorvavia.app.ui.screen.navigation;

import androidx.navigation.NavOptionsBuilder;

/**
 * Stateless; the argument is cast to NavOptionsBuilder, which throws for any other type.
 */
public final class OnboardingAfterSubscriptionLambda implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object p0) {
        ((NavOptionsBuilder)p0).setLaunchSingleTop(true);
        return kotlin.Unit.INSTANCE;
    }
}
