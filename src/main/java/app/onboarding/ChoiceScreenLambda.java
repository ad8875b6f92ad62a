/*
 * Captures the arguments of a state options screen so the Compose runtime can call it again as a
 * two-argument function. Each invoke forwards the stored options, title, selection callback and
 * back callback, plus the composer it receives, to StateOptionsScreen and returns Unit; the second
 * argument is not read.
 */
package app.onboarding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ChoiceScreenLambda implements Function2 {
    public final String[] options;
    public final Function1 onSelect;
    public final Function0 onBack;
    public final String title;
    public final int changedFlags;

    public ChoiceScreenLambda(String[] options, String title, Function1 onSelect, Function0 onBack, int flags) {
        this.options = options;
        this.title = title;
        this.onSelect = onSelect;
        this.onBack = onBack;
        changedFlags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        String[] currentOptions = options;
        String currentTitle = title;
        Function1 currentOnSelect = onSelect;

        // The lowest bit of the stored flags is set before updateChangedFlags, so the value passed
        // on does not depend on the changed argument.
        StateSelectionScreenKt.StateOptionsScreen(currentOptions, currentTitle, currentOnSelect, onBack, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
