package com.lorvavia.app.ui.screen.navigation;

import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Branch 0 needs a NavHostController capture and a Screen argument; other branches need a
 * Screen.Test capture and a NavOptionsBuilder argument.
 */
public final class AgeOrTestResultLambda implements Function1 {
    public final Object captured;
    public final int branch;

    public AgeOrTestResultLambda(Object captured, int branch) {
        this.branch = branch;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.branch) {
            case 0: ((NavHostController)this.captured).navigate((Screen)p0); return Unit.INSTANCE;
            // Pops up to the captured test route, that entry included.
            default: ((NavOptionsBuilder)p0).popUpTo((Screen.Test)this.captured, popUpTo -> { popUpTo.setInclusive(true); return Unit.INSTANCE; }); return Unit.INSTANCE;
        }
    }
}
