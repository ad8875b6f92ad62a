package com.lorvavia.app.ui.screen.navigation;

import t4.v_2;

public final class DrivingLocationSettingsReviewProvider implements qf.a_2 {
    public final v_2 captured;
    public final int branch;

    public DrivingLocationSettingsReviewProvider(v_2 captured, int branch) {
        this.branch = branch;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        // Three back handlers share one captured v_2: 0 for driving location, 1 for settings,
        // anything else for test review.
        switch (this.branch) {
            case 0: return NavigationUtilsKt$drivingLocationRoutesComposable$1.onBack(this.captured);
            case 1: return NavigationUtilsKt$settingsComposable$1.onBack(this.captured);
            default: return NavigationUtilsKt$testReviewComposable$1.onBack(this.captured);
        }
    }
}
