package com.lorvavia.app.ui.screen.navigation;

public final class YourResultSettingsRouteProvider implements qf.a_2 {
    public final int branch;

    public YourResultSettingsRouteProvider(int branch) {
        this.branch = branch;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0: return Screen.ChanceSuccessYourResult.createSerializer();
            case 1: return Screen.StateSettings.createSerializer();
            // Branches 0 and 1 return serializers; every other value returns df.e0_2.a.
            default: return df.e0_2.a;
        }
    }
}
