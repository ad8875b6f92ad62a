package com.lorvavia.app.ui.screen.navigation;

import androidx.navigation.n_2;

import t4.v_2;

/**
 * Branch 0 needs a v_2 capture and a Screen argument; other branches need a Screen.Test capture
 * and an n_2 argument.
 */
public final class AgeOrTestResultLambda implements qf.l_2 {
    public final Object captured;
    public final int branch;

    public AgeOrTestResultLambda(Object captured, int branch) {
        this.branch = branch;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.branch) {
            case 0: return NavigationUtilsKt$chanceSuccessAgeComposable$1.navigateTo((v_2)this.captured, (Screen)p0);
            default: return NavigationUtilsKt$testResultComposable$1.applyTestOptions((Screen.Test)this.captured, (n_2)p0);
        }
    }
}
