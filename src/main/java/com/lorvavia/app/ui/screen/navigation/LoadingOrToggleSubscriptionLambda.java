/*
 * Acts on its one argument by branch and returns Unit. Branch 0 navigates the captured
 * NavHostController to the given Screen. Any other value is unboxed as a Boolean and handed, with
 * the controller, to navigateAfterOnboardingSubscription.
 */
package com.lorvavia.app.ui.screen.navigation;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadingOrToggleSubscriptionLambda implements Function1 {
    public final NavHostController captured;
    public final int branch;

    public LoadingOrToggleSubscriptionLambda(NavHostController captured, int branch) {
        this.branch = branch;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.branch) {
            case 0: this.captured.navigate((Screen)p0); return Unit.INSTANCE;
            // Unboxing throws if the argument is null or is not a Boolean.
            default: NavigationUtilsKtKt.navigateAfterOnboardingSubscription(this.captured, ((Boolean)p0).booleanValue()); return Unit.INSTANCE;
        }
    }
}
