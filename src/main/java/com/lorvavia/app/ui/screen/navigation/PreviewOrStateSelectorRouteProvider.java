/*
 * Returns a route serializer by branch: 0 gives the ChanceSuccessPreview screen's serializer, and
 * any other value, negatives included, gives the StateSelector screen's.
 */
package com.lorvavia.app.ui.screen.navigation;

import kotlin.jvm.functions.Function0;

public final class PreviewOrStateSelectorRouteProvider implements Function0<Object> {
    public final int branch;

    public PreviewOrStateSelectorRouteProvider(int branch) {
        this.branch = branch;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0: return Screen.ChanceSuccessPreview.INSTANCE.serializer();
            default: return Screen.StateSelector.INSTANCE.serializer();
        }
    }
}
