/*
 * Replays TestResultScreens.TestResultScreen with the result, title, group type and six Function0
 * callbacks captured at construction. Each invoke returns Unit.
 */
package app.questionnaire;

import androidx.compose.runtime.Composer;

import com.lorvavia.app.ui.screen.navigation.GroupType;
import com.lorvavia.app.ui.screen.navigation.Screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TestResultComposable implements Function2 {
    /**
     * Passed first to the screen unchanged; this class reads none of its fields.
     */
    public final Screen.TestResult result;
    public final String title;
    public final GroupType group;
    public final Function0 onA;
    public final Function0 onB;
    public final Function0 onC;
    public final Function0 onD;
    public final Function0 onE;
    public final Function0 onF;
    public final int flags;

    public TestResultComposable(Screen.TestResult result, String title, GroupType group, Function0 onA, Function0 onB, Function0 onC, Function0 onD, Function0 onE, Function0 onF, int flags) {
        this.result = result;
        this.title = title;
        this.group = group;
        this.onA = onA;
        this.onB = onB;
        this.onC = onC;
        this.onD = onD;
        this.onE = onE;
        this.onF = onF;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The changed argument is ignored. The stored flags with bit 0 set go through updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The six callbacks are passed by position, onA through onF, so the constructor argument
        // order decides which screen action each one is wired to.
        TestResultScreens.TestResultScreen(this.result, this.title, this.group, this.onA, this.onB, this.onC, this.onD, this.onE, this.onF, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
