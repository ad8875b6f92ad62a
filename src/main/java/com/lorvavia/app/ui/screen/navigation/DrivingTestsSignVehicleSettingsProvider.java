package com.lorvavia.app.ui.screen.navigation;

import t4.v_2;

public final class DrivingTestsSignVehicleSettingsProvider implements qf.a_2 {
    public final v_2 captured;
    public final int branch;

    public DrivingTestsSignVehicleSettingsProvider(v_2 captured, int branch) {
        this.branch = branch;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        // 0 goes back from driving route tests, 1 from sign questions, and anything else from
        // vehicle settings.
        switch (this.branch) {
            case 0: return NavigationUtilsKt$drivingRouteTestsComposable$1.onBack(this.captured);
            case 1: return NavigationUtilsKt$signQuestionsComposable$1.onBack(this.captured);
            default: return NavigationUtilsKt$vehicleSettingsComposable$1.onBack(this.captured);
        }
    }
}
