package com.lorvavia.app.ui.screen.navigation;

import t4.v_2;

public final class DrivingTestsSignVehicleLambda implements qf.l_2 {
    public final v_2 captured;
    public final int branch;

    public DrivingTestsSignVehicleLambda(v_2 captured, int branch) {
        this.branch = branch;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p0) {
        // 0 targets driving route tests, 1 sign questions, and any other value vehicle selector;
        // each casts the argument to Screen.
        switch (this.branch) {
            case 0: return NavigationUtilsKt$drivingRouteTestsComposable$1.navigateTo(this.captured, (Screen)p0);
            case 1: return NavigationUtilsKt$signQuestionsComposable$1.navigateTo(this.captured, (Screen)p0);
            default: return NavigationUtilsKt$vehicleSelectorComposable$1.navigateTo(this.captured, (Screen)p0);
        }
    }
}
