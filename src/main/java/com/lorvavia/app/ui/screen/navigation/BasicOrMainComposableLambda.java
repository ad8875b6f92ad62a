/*
 * Navigates the captured NavHostController to the Screen passed in and returns Unit. Both branches
 * make the same call, so the branch value does not change the result, and an argument that is not
 * a Screen throws on the cast.
 */
package com.lorvavia.app.ui.screen.navigation;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BasicOrMainComposableLambda implements Function1 {
    public final NavHostController captured;
    public final int branch;

    public BasicOrMainComposableLambda(NavHostController captured, int branch) {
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
