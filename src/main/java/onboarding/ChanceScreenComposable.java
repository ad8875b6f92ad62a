/*
 * Composable restart lambda that, when Compose invokes it with a Composer, redraws one of two
 * onboarding screens with the captured screen and navigation callback. kind 0 selects the loading
 * screen and any other value selects the handbook screen.
 */
package onboarding;

import com.lorvavia.app.ui.screen.navigation.Screen;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.onboarding4.ChanceLoadingScreen;
import app.onboarding4.ChanceSuccessScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChanceScreenComposable implements Function2 {

    /**
     * The screen is cast to the subtype that matches kind, so a mismatched pair throws
     * ClassCastException when invoked.
     */
    public final int kind;
    public final Screen screen;
    public final Function1 onNavigate;
    public final int changed;

    public ChanceScreenComposable(Screen screen, Function1 onNavigate, int changed, int kind) {
        this.kind = kind;
        this.screen = screen;
        this.onNavigate = onNavigate;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        switch (kind) {
            case 0: {
                // Bit 0 of the captured change flags is forced on before they pass through
                // updateChangedFlags and go to the screen function.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ChanceLoadingScreen.INSTANCE.LoadingScreen((Screen.ChanceSuccessLoading) this.screen, this.onNavigate, composer, flags);
                return Unit.INSTANCE;
            }
            // Every non-zero kind takes this branch.
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ChanceSuccessScreens.INSTANCE.showChanceSuccessHandbook((Screen.ChanceSuccessHandbook) this.screen, this.onNavigate, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
