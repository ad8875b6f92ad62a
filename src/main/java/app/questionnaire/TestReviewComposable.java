/*
 * Replays TestReviewKt.TestReviewScreen with the captured review screen, title and action. The
 * incoming changed value is unboxed and dropped, and the stored flags with bit 0 set pass through
 * updateChangedFlags.
 */
package app.questionnaire;

import androidx.compose.runtime.Composer;

import com.lorvavia.app.ui.screen.navigation.Screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TestReviewComposable implements Function2 {
    public final Screen.TestReview screen;
    public final String title;
    public final Function0 onAction;
    public final int flags;

    public TestReviewComposable(Screen.TestReview screen, String title, Function0 onAction, int flags) {
        this.screen = screen;
        this.title = title;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The same captured screen object is reused on each replay, so a different review needs a
        // new instance.
        TestReviewKt.TestReviewScreen(this.screen, this.title, this.onAction, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
