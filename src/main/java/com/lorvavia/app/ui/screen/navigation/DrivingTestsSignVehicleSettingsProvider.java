/*
 * Pops one entry off the captured NavHostController's back stack and returns Unit, discarding the
 * Boolean that popBackStack returns. Branches 0, 1 and the default all do this, so the branch
 * value never changes the outcome.
 */
package com.lorvavia.app.ui.screen.navigation;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DrivingTestsSignVehicleSettingsProvider implements Function0 {
    public final NavHostController captured;
    public final int branch;

    public DrivingTestsSignVehicleSettingsProvider(NavHostController captured, int branch) {
        this.branch = branch;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0: this.captured.popBackStack(); return Unit.INSTANCE;
            case 1: this.captured.popBackStack(); return Unit.INSTANCE;
            default: this.captured.popBackStack(); return Unit.INSTANCE;
        }
    }
}
