package com.lorvavia.app.ui.screen.navigation;

import t4.v_2;

public final class ToggleWarningOrTestResultProvider implements qf.a_2 {
    public final v_2 captured;
    public final int branch;

    public ToggleWarningOrTestResultProvider(v_2 captured, int branch) {
        this.branch = branch;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0: return NavigationUtilsKt$onboardingToggleWarningComposable$1.onBack(this.captured);
            // Non-zero branches call the test-result onClose handler rather than an onBack
            // handler.
            default: return NavigationUtilsKt$testResultComposable$1.onClose(this.captured);
        }
    }
}
