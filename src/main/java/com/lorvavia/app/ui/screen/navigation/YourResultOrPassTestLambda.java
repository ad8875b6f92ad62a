package com.lorvavia.app.ui.screen.navigation;

import t4.v_2;

/**
 * Both branches share the captured v_2 and require a Screen argument; only the target callback
 * differs.
 */
public final class YourResultOrPassTestLambda implements qf.l_2 {
    public final v_2 captured;
    public final int branch;

    public YourResultOrPassTestLambda(v_2 captured, int branch) {
        this.branch = branch;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.branch) {
            case 0: return NavigationUtilsKt$chanceSuccessYourResultComposable$1.navigateTo(this.captured, (Screen)p0);
            default: return NavigationUtilsKt$passTestComparisonComposable$1.navigateTo(this.captured, (Screen)p0);
        }
    }
}
