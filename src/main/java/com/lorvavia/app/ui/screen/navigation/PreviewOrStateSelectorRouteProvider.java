package com.lorvavia.app.ui.screen.navigation;

public final class PreviewOrStateSelectorRouteProvider implements qf.a_2 {
    public final int branch;

    public PreviewOrStateSelectorRouteProvider(int branch) {
        this.branch = branch;
    }

    @Override
    public final Object invoke() {
        // 0 yields ChanceSuccessPreview; every other branch value yields StateSelector.
        switch (this.branch) {
            case 0: return Screen.ChanceSuccessPreview.createSerializer();
            default: return Screen.StateSelector.createSerializer();
        }
    }
}
