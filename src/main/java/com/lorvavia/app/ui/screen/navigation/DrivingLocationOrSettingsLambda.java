/*
 * Navigates the captured NavHostController to the Screen argument and returns Unit. Both branches
 * make the same call, so the branch has no effect, and an argument that is not a Screen throws on
 * the cast.
 */
package com.lorvavia.app.ui.screen.navigation;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrivingLocationOrSettingsLambda implements Function1 {
    public final NavHostController captured;
    public final int branch;

    public DrivingLocationOrSettingsLambda(NavHostController captured, int branch) {
        this.branch = branch;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.branch) {
            case 0: this.captured.navigate((Screen)p0); return Unit.INSTANCE;
            default: this.captured.navigate((Screen)p0); return Unit.INSTANCE;
        }
    }
}
