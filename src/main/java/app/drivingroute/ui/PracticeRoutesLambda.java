/*
 * Captures the six arguments of one DMVPracticeRoutesScreen call plus its flags int, and replays
 * that call whenever invoke is handed a Composer. invoke casts its first argument to Composer,
 * passes the stored values in the screen's parameter order and returns Unit. Every field is final,
 * so each replay uses the values fixed at construction.
 */
package app.drivingroute.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.lorvavia.app.ui.screen.navigation.Screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Recompose callback for DMVPracticeRoutesScreen.
public final class PracticeRoutesLambda implements Function2 {
    public final Screen.DMVPracticeRoutes $topic;
    public final String $state;
    public final String $title;
    public final int $index;
    public final Function1 $onSelect;
    public final Function0 $onBack;
    public final int $changed;

    public PracticeRoutesLambda(Screen.DMVPracticeRoutes topic, String state, String title, int index, Function1 onSelect, Function0 onBack, int changed) {
        this.$topic = topic;
        this.$state = state;
        this.$title = title;
        this.$index = index;
        this.$onSelect = onSelect;
        this.$onBack = onBack;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is the Compose force flag, so OR-ing in 1 keeps the screen body from being skipped
        // on replay; the second invoke argument is not read.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        DMVPracticeRoutesScreenKt.DMVPracticeRoutesScreen(this.$topic, this.$state, this.$title, this.$index, this.$onSelect, this.$onBack, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
