/*
 * Function2 that Compose invokes with a Composer to redraw the preview screen from the captured
 * preview and navigation callback, returning Unit.
 */
package onboarding;

import com.lorvavia.app.ui.screen.navigation.Screen;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.onboarding4.ChanceSuccessScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChanceSuccessPreviewComposable implements Function2 {

    public final Screen.ChanceSuccessPreview preview;
    public final Function1 onNavigate;
    public final int changed;

    public ChanceSuccessPreviewComposable(Screen.ChanceSuccessPreview preview, Function1 onNavigate, int changed) {
        this.preview = preview;
        this.onNavigate = onNavigate;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // changed with bit 0 forced on is passed through updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // This is ChanceSuccessScreenKt.ChanceSuccessContent, which takes a screen and a callback.
        // It is a different function from OnboardingScreenKtKt.ChanceSuccessContent, which takes a
        // modifier and an index.
        ChanceSuccessScreenKt.ChanceSuccessContent(this.preview, this.onNavigate, composer, flags);
        return Unit.INSTANCE;
    }
}
