/*
 * Returns a route serializer by branch: 0 gives the ChanceSuccessLoading screen's serializer, and
 * every other value, negatives included, gives the Splash screen's.
 */
package com.lorvavia.app.ui.screen.navigation;

import kotlin.jvm.functions.Function0;

public final class LoadingOrSplashRouteProvider implements Function0<Object> {
    public final int branch;

    public LoadingOrSplashRouteProvider(int branch) {
        this.branch = branch;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0: return Screen.ChanceSuccessLoading.INSTANCE.serializer();
            default: return Screen.Splash.INSTANCE.serializer();
        }
    }
}
