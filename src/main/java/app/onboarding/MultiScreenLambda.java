/*
 * Re-invokes one of three screen composables for the Compose runtime, chosen by mode, passing a
 * stored target, a stored extra argument and the composer from the first invoke argument. Mode 0
 * renders the vehicle selector, mode 1 the screen shown after subscribing, and any other mode the
 * driving route screen; target and arg are cast to each screen's own types, so the caller must
 * pair them with the matching mode.
 */
package app.onboarding;

import com.lorvavia.app.ui.screen.navigation.Screen;

import app.drivingroute.DrivingRoute;
import app.drivingroute.ui.DrivingRouteScreenKt;
import app.subscription.OnboardingAfterSubscriptionScreenKt;
import functions.Function0;
import functions.Function1Ref;
import functions.Function2;
import java.util.List;
import runtime.Composer;
import runtime.ComposerUtils;
import stdlib.Unit;

public final class MultiScreenLambda implements Function2 {
    public final Object target;
    public final Object arg;
    public final int changedFlags;
    public final int mode;

    /**
     * Parameter order differs from the field order: flags come before mode, and arg is last.
     */
    public MultiScreenLambda(Object target, int changedFlags, int mode, Object arg) {
        this.mode = mode;
        this.target = target;
        this.arg = arg;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (mode) {
            case 0: {
                Composer currentComposer = (Composer) composer;

                VehicleSelectorScreenKt.VehicleSelectorScreen((Screen.VehicleSelector) target, (Function1Ref) arg, currentComposer, ComposerUtils.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer currentComposer = (Composer) composer;

                OnboardingAfterSubscriptionScreenKt.showAfterSubscriptionScreen((Screen.OnboardingAfterSubscription) target, (Function0) arg, currentComposer, ComposerUtils.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer currentComposer = (Composer) composer;

                // Here target must be a DrivingRoute and arg a List; the lowest flag bit is set
                // before updateChangedFlags, as in the other branches.
                DrivingRouteScreenKt.DrivingRouteScreen((DrivingRoute) target, (List) arg, currentComposer, ComposerUtils.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
