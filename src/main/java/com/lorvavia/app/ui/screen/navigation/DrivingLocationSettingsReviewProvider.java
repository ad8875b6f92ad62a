package com.lorvavia.app.ui.screen.navigation;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DrivingLocationSettingsReviewProvider implements Function0 {
    public final NavHostController captured;
    public final int branch;

    public DrivingLocationSettingsReviewProvider(NavHostController captured, int branch) {
        this.branch = branch;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        // Three back handlers share one captured NavHostController: 0 for driving location, 1 for settings,
        // anything else for test review.
        switch (this.branch) {
            case 0: this.captured.popBackStack(); return Unit.INSTANCE;
            case 1: this.captured.popBackStack(); return Unit.INSTANCE;
            default: this.captured.popBackStack(); return Unit.INSTANCE;
        }
    }
}
