package com.lorvavia.app.ui.screen.navigation;

import t4.v_2;

public final class DrivingLocationOrSettingsLambda implements qf.l_2 {
    public final v_2 captured;
    public final int branch;

    public DrivingLocationOrSettingsLambda(v_2 captured, int branch) {
        this.branch = branch;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p0) {
        // Branch 0 goes to driving-location routes and any other value to settings; both cast the
        // argument to Screen.
        switch (this.branch) {
            case 0: return NavigationUtilsKt$drivingLocationRoutesComposable$1.navigateTo(this.captured, (Screen)p0);
            default: return NavigationUtilsKt$settingsComposable$1.navigateTo(this.captured, (Screen)p0);
        }
    }
}
