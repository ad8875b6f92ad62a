/*
 * A stateless provider that returns the Main screen's route serializer on every call.
 */
package com.lorvavia.app.ui.screen.navigation;

public final class MainRouteProvider implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return Screen.Main.INSTANCE.serializer();
    }
}
