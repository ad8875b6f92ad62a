package com.lorvavia.app.ui.screen.navigation;

/**
 * Stateless provider that always returns the Screen.Main serializer.
 */
public final class MainRouteProvider implements qf.a_2 {
    @Override
    public final Object invoke() {
        return Screen.Main.createSerializer();
    }
}
