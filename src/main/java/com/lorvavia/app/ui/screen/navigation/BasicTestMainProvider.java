package com.lorvavia.app.ui.screen.navigation;

import android.app.Activity;

import t4.v_2;

/**
 * captured must be a v_2 for branches 0 and 1 and an Activity otherwise, or the cast throws.
 */
public final class BasicTestMainProvider implements qf.a_2 {
    public final Object captured;
    public final int branch;

    public BasicTestMainProvider(Object captured, int branch) {
        this.branch = branch;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0: return NavigationUtilsKt$basicQuestionsComposable$1.onBack((v_2)this.captured);
            case 1: return NavigationUtilsKt$testComposable$1.onBack((v_2)this.captured);
            default: return NavigationUtilsKt$mainComposable$1.closeActivity((Activity)this.captured);
        }
    }
}
