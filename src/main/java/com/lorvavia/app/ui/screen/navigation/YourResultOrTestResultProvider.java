/*
 * Runs one of two back actions on the captured NavHostController and returns Unit. Branch 0 pops
 * back to the ChanceSuccessAge entry and keeps it. Other branches pop through the latest
 * Screen.Test entry and remove it as well.
 */
package com.lorvavia.app.ui.screen.navigation;

import androidx.navigation.NavHostController;
import androidx.navigation.serialization.RouteSerializerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class YourResultOrTestResultProvider implements Function0 {
    public final NavHostController captured;
    public final int branch;

    public YourResultOrTestResultProvider(NavHostController captured, int branch) {
        this.branch = branch;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            // Passing false as inclusive keeps the ChanceSuccessAge entry itself on the stack, so
            // it ends up on top.
            case 0: this.captured.popBackStack(Screen.ChanceSuccessAge.INSTANCE, false); return Unit.INSTANCE;
            // popBackStack<Screen.Test>(inclusive = true): a route's id is its serializer's hash.
            default: this.captured.popBackStack(RouteSerializerKt.generateHashCode(Screen.Test.Companion.serializer()), true); return Unit.INSTANCE;
        }
    }
}
