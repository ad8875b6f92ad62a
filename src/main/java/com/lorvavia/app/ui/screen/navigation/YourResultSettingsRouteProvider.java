/*
 * Returns a route serializer for branch 0 (ChanceSuccessYourResult) or branch 1 (StateSettings).
 * Callers must check the type of the Object result before they use it as a serializer.
 */
package com.lorvavia.app.ui.screen.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class YourResultSettingsRouteProvider implements Function0<Object> {
    public final int branch;

    public YourResultSettingsRouteProvider(int branch) {
        this.branch = branch;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0: return Screen.ChanceSuccessYourResult.INSTANCE.serializer();
            case 1: return Screen.StateSettings.INSTANCE.serializer();
            // Branches 0 and 1 return serializers; every other value returns Unit.
            default: return Unit.INSTANCE;
        }
    }
}
