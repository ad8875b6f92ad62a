/*
 * Navigates the captured NavHostController to the Screen argument and returns Unit. Branches 0, 1
 * and the default all make the same call, so every branch value behaves alike, and an argument
 * that is not a Screen throws ClassCastException.
 */
package com.lorvavia.app.ui.screen.navigation;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrivingTestsSignVehicleLambda implements Function1 {
    public final NavHostController captured;
    public final int branch;

    public DrivingTestsSignVehicleLambda(NavHostController captured, int branch) {
        this.branch = branch;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.branch) {
            case 0: this.captured.navigate((Screen)p0); return Unit.INSTANCE;
            case 1: this.captured.navigate((Screen)p0); return Unit.INSTANCE;
            default: this.captured.navigate((Screen)p0); return Unit.INSTANCE;
        }
    }
}
