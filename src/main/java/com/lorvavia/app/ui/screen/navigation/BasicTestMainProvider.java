/*
 * Runs a back action chosen by branch and returns Unit. Branches 0 and 1 pop the captured
 * NavHostController's back stack, and any other branch finishes the captured Activity, which
 * closes the host instead of stepping back.
 */
package com.lorvavia.app.ui.screen.navigation;

import android.app.Activity;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * captured must be a NavHostController for branches 0 and 1 and an Activity otherwise, or the cast
 * throws.
 */
public final class BasicTestMainProvider implements Function0 {
    public final Object captured;
    public final int branch;

    public BasicTestMainProvider(Object captured, int branch) {
        this.branch = branch;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            // The Boolean that popBackStack returns is dropped, so callers only ever get Unit.
            case 0: ((NavHostController)this.captured).popBackStack(); return Unit.INSTANCE;
            case 1: ((NavHostController)this.captured).popBackStack(); return Unit.INSTANCE;
            default: ((Activity)this.captured).finish(); return Unit.INSTANCE;
        }
    }
}
