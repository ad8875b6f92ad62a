/*
 * Pops the captured NavHostController's back stack on either branch. Unlike the providers that
 * return Unit, it hands back the Boolean from popBackStack, which is false when nothing could be
 * popped.
 */
package com.lorvavia.app.ui.screen.navigation;

import androidx.navigation.NavHostController;

public final class LanguageOrSubscriptionProvider implements kotlin.jvm.functions.Function0 {
    public final NavHostController captured;
    public final int branch;

    public LanguageOrSubscriptionProvider(NavHostController captured, int branch) {
        this.branch = branch;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0: return this.captured.popBackStack();
            default: return this.captured.popBackStack();
        }
    }
}
