package com.lorvavia.app.ui.screen.navigation;

import t4.v_2;

/**
 * branch picks the callback: 0 for basic questions, any other value for main.
 */
public final class BasicOrMainComposableLambda implements qf.l_2 {
    public final v_2 captured;
    public final int branch;

    public BasicOrMainComposableLambda(v_2 captured, int branch) {
        this.branch = branch;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.branch) {
            // A non-Screen argument throws ClassCastException.
            case 0: return NavigationUtilsKt$basicQuestionsComposable$1.navigateTo(this.captured, (Screen)p0);
            default: return NavigationUtilsKt$mainComposable$1.navigateTo(this.captured, (Screen)p0);
        }
    }
}
