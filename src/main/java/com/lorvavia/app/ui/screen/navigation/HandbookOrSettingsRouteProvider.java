package com.lorvavia.app.ui.screen.navigation;

public final class HandbookOrSettingsRouteProvider implements qf.a_2 {
    public final int branch;

    public HandbookOrSettingsRouteProvider(int branch) {
        this.branch = branch;
    }

    @Override
    public final Object invoke() {
        // 0 yields the ChanceSuccessHandbook serializer; every other branch value yields Settings.
        switch (this.branch) {
            case 0: return Screen.ChanceSuccessHandbook.createSerializer();
            default: return Screen.Settings.createSerializer();
        }
    }
}
