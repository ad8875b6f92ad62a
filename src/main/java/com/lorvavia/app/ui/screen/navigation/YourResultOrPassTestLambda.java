package com.lorvavia.app.ui.screen.navigation;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Both branches share the captured NavHostController and require a Screen argument; only the target callback
 * differs.
 */
public final class YourResultOrPassTestLambda implements Function1 {
    public final NavHostController captured;
    public final int branch;

    public YourResultOrPassTestLambda(NavHostController captured, int branch) {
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
