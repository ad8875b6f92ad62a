package app.onboarding;

import com.lorvavia.app.ui.screen.navigation.Screen;

import app.settings.StateSettingsHost;
import functions.Function0;
import functions.Function1Ref;
import functions.Function2;
import runtime.Composer;
import runtime.ComposerUtils;
import stdlib.FunctionBase;
import stdlib.Unit;

/**
 * Restart lambda for two screens. Mode 0 shows the state selector, and any other value shows state
 * settings. screen and content are cast to the types that screen expects, so they must match the
 * mode.
 */
public final class ScreenStateLambda implements Function2 {
    public final int changedFlags;
    public final Screen screen;
    public final FunctionBase content;
    public final int mode;

    public ScreenStateLambda(Screen screen, FunctionBase content, int changedFlags, int mode) {
        this.mode = mode;
        this.screen = screen;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    /**
     * The changed argument is never read. The flags captured at construction are passed on
     * instead.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (mode) {
            case 0 -> {
                Composer currentComposer = (Composer) composer;

                OnboardingScreensKt.OnboardingScreens((Screen.StateSelector) screen, (Function1Ref) content, currentComposer, ComposerUtils.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            default -> {
                Composer currentComposer = (Composer) composer;

                StateSettingsHost.StateSettingsScreen((Screen.StateSettings) screen, (Function0) content, currentComposer, ComposerUtils.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
