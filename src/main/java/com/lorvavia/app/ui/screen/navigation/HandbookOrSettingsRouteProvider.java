/*
 * Returns a route serializer by branch: 0 gives the ChanceSuccessHandbook screen's serializer, and
 * every other value, negatives included, gives the Settings screen's.
 */
package com.lorvavia.app.ui.screen.navigation;

import kotlin.jvm.functions.Function0;

public final class HandbookOrSettingsRouteProvider implements Function0<Object> {
    public final int branch;

    public HandbookOrSettingsRouteProvider(int branch) {
        this.branch = branch;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0: return Screen.ChanceSuccessHandbook.INSTANCE.serializer();
            default: return Screen.Settings.INSTANCE.serializer();
        }
    }
}
