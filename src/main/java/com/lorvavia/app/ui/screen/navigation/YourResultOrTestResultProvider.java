package com.lorvavia.app.ui.screen.navigation;

import t4.v_2;

public final class YourResultOrTestResultProvider implements qf.a_2 {
    public final v_2 captured;
    public final int branch;

    public YourResultOrTestResultProvider(v_2 captured, int branch) {
        this.branch = branch;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        // Branch 0 runs the your-result back handler; any other value runs the test-result one.
        switch (this.branch) {
            case 0: return NavigationUtilsKt$chanceSuccessYourResultComposable$1.onBack(this.captured);
            default: return NavigationUtilsKt$testResultComposable$1.onBack(this.captured);
        }
    }
}
