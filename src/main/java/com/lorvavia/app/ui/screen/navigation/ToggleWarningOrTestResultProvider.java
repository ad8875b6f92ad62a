package com.lorvavia.app.ui.screen.navigation;

import androidx.navigation.NavHostController;
import androidx.navigation.serialization.RouteSerializerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleWarningOrTestResultProvider implements Function0 {
    public final NavHostController captured;
    public final int branch;

    public ToggleWarningOrTestResultProvider(NavHostController captured, int branch) {
        this.branch = branch;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0: this.captured.popBackStack(); return Unit.INSTANCE;
            // Non-zero branches call the test-result onClose handler rather than an onBack
            // handler.
            // popBackStack<Screen.Test>(inclusive = true): a route's id is its serializer's hash.
            default: this.captured.popBackStack(RouteSerializerKt.generateHashCode(Screen.Test.Companion.serializer()), true); return Unit.INSTANCE;
        }
    }
}
