package com.lorvavia.app.ui.screen.navigation;

import androidx.navigation.n_2;

/**
 * Stateless; the argument must be an n_2 or the cast throws.
 */
public final class TestResultComposableLambda implements qf.l_2 {
    @Override
    public final Object invoke(Object p0) {
        return NavigationUtilsKt$testResultComposable$1$1$1$1.applyOptions((n_2)p0);
    }
}
