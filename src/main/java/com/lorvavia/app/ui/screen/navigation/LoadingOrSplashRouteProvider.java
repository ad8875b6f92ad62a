package com.lorvavia.app.ui.screen.navigation;

public final class LoadingOrSplashRouteProvider implements qf.a_2 {
    public final int branch;

    public LoadingOrSplashRouteProvider(int branch) {
        this.branch = branch;
    }

    @Override
    public final Object invoke() {
        // 0 yields ChanceSuccessLoading; any other branch value falls through to Splash.
        switch (this.branch) {
            case 0: return Screen.ChanceSuccessLoading.createSerializer();
            default: return Screen.Splash.createSerializer();
        }
    }
}
