/*
 * Replays TestResultScreens.ResultContent with a State and four Function0 callbacks captured at
 * construction. Each invocation discards the incoming changed value.
 */
package app.questionnaire;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenComposable implements Function2 {
    public final State state;
    public final Function0 onA;
    public final Function0 onB;
    public final Function0 onC;
    public final Function0 onD;
    public final int flags;

    public ScreenComposable(State state, Function0 onA, Function0 onB, Function0 onC, Function0 onD, int flags) {
        this.state = state;
        this.onA = onA;
        this.onB = onB;
        this.onC = onC;
        this.onD = onD;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is set before updateChangedFlags on every call.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The callbacks are passed in field order, onA through onD, so swapping constructor
        // arguments swaps which action each slot triggers.
        TestResultScreens.ResultContent(this.state, this.onA, this.onB, this.onC, this.onD, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
