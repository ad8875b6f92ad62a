/*
 * Returns a value chosen by branch: 0 gives the LanguageSelector screen's serializer, 1 gives the
 * VehicleSelector screen's, and any other value gives a number from remote config. Callers must
 * know which branch they built before they cast the Object result.
 */
package com.lorvavia.app.ui.screen.navigation;

import app.domain.interaction.RemoteConfigKeys;

public final class LanguageVehicleRouteProvider implements kotlin.jvm.functions.Function0 {
    public final int branch;

    public LanguageVehicleRouteProvider(int branch) {
        this.branch = branch;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0: return Screen.LanguageSelector.INSTANCE.serializer();
            case 1: return Screen.VehicleSelector.INSTANCE.serializer();
            // Every branch above 1 returns the available-tests percentage instead of a selector
            // serializer.
            default: return (int) RemoteConfigKeys.AvailableTestsPercentageKey.PERCENTAGE_AVAILABLE_TESTS.getValue();
        }
    }
}
