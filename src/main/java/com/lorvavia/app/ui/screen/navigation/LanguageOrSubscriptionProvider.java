package com.lorvavia.app.ui.screen.navigation;

import t4.v_2;

public final class LanguageOrSubscriptionProvider implements qf.a_2 {
    public final v_2 captured;
    public final int branch;

    public LanguageOrSubscriptionProvider(v_2 captured, int branch) {
        this.branch = branch;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        // Branch 0 runs the language-settings back handler; every other value runs the
        // subscription one.
        switch (this.branch) {
            case 0: return NavigationUtilsKt$languageSettingsComposable$1.onBack(this.captured);
            default: return NavigationUtilsKt$subscriptionComposable$1.onBack(this.captured);
        }
    }
}
