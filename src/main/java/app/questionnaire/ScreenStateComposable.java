/*
 * Replays TestResultScreens.ScoreBadge with the captured ProgressState. The incoming changed value
 * is unboxed and dropped, and the stored flags with bit 0 set pass through r3_2.b instead.
 */
package app.questionnaire;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import q0.r3_2;

public final class ScreenStateComposable implements Function2 {
    public final ProgressState state;
    public final int flags;

    public ScreenStateComposable(ProgressState state, int flags) {
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int updatedFlags = r3_2.b(this.flags | 1);
        TestResultScreens.ScoreBadge(this.state, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
