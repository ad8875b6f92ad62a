/*
 * Replays QuestionScreenKt.TestScreen with the test screen, a title, a one-argument onBack
 * callback and a no-argument action captured at construction.
 */
package app.questionnaire;

import androidx.compose.runtime.Composer;

import com.lorvavia.app.ui.screen.navigation.Screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TestScreenComposable implements Function2 {
    public final Screen.Test screen;
    public final String title;
    /**
     * A Function1 rather than a Function0, forwarded unchanged; this class never invokes it.
     */
    public final Function1 onBack;
    public final Function0 onAction;
    public final int flags;

    public TestScreenComposable(Screen.Test screen, String title, Function1 onBack, Function0 onAction, int flags) {
        this.screen = screen;
        this.title = title;
        this.onBack = onBack;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The incoming changed value is ignored. The captured flags, with bit 0 forced on, go
        // through updateChangedFlags instead.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The arguments keep constructor order, and the composer and computed flags are always
        // appended last.
        QuestionScreenKt.TestScreen(this.screen, this.title, this.onBack, this.onAction, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
