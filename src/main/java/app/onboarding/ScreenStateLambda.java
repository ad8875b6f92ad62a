/*
 * Lets the Compose runtime re-invoke one of two state screens with a stored screen object and
 * callback, chosen by mode. Mode 0 renders StateSelectionScreen with the callback as a
 * one-argument function; any other mode renders StateSettingsScreen with it as a no-argument
 * function.
 */
package app.onboarding;

import com.lorvavia.app.ui.screen.navigation.Screen;

import app.settings.StateSettingsHostKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.FunctionBase;
import kotlin.Unit;

public final class ScreenStateLambda implements Function2 {
    public final int changedFlags;
    public final Screen screen;
    /**
     * Typed as FunctionBase so both callback shapes fit; the cast in invoke fails if it does not
     * match the mode.
     */
    public final FunctionBase content;
    public final int mode;

    public ScreenStateLambda(Screen screen, FunctionBase content, int changedFlags, int mode) {
        this.mode = mode;
        this.screen = screen;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (mode) {
            case 0 -> {
                Composer currentComposer = (Composer) composer;

                // The screen must be a StateSelector here; the flags get their lowest bit set
                // before updateChangedFlags.
                StateSelectionScreenKt.StateSelectionScreen((Screen.StateSelector) screen, (Function1) content, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            default -> {
                Composer currentComposer = (Composer) composer;

                StateSettingsHostKt.StateSettingsScreen((Screen.StateSettings) screen, (Function0) content, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
