package com.lorvavia.app.ui.screen.navigation;

import com.lorvavia.app.QuestionnairesViewModel;

public final class LanguageVehicleRouteProvider implements qf.a_2 {
    public final int branch;

    public LanguageVehicleRouteProvider(int branch) {
        this.branch = branch;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0: return Screen.LanguageSelector.createSerializer();
            case 1: return Screen.VehicleSelector.createSerializer();
            // Every branch above 1 returns this default percentage instead of a selector
            // serializer.
            default: return QuestionnairesViewModel.getDefaultPercentageAvailableTests();
        }
    }
}
