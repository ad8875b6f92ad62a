/*
 * Stores the arguments of TwoStateScreen so the Compose runtime can re-invoke it as a two-argument
 * function. Each invoke passes the name, enabled flag, back callback and two content slots along
 * with the composer from the first argument, ignores the second, and returns Unit.
 */
package app.onboarding;

import composable.ComposableLambda;
import functions.Function0;
import functions.Function2;
import runtime.Composer;
import runtime.ComposerUtils;
import stdlib.Unit;

public final class TwoStateScreenLambda implements Function2 {
    public final boolean enabled;
    public final Function0 onBack;
    public final ComposableLambda first;
    public final ComposableLambda second;
    public final int changedFlags;
    public final String name;

    public TwoStateScreenLambda(String name, boolean enabled, Function0 onClickBack, ComposableLambda first, ComposableLambda second, int flags) {
        this.name = name;
        this.enabled = enabled;
        onBack = onClickBack;
        this.first = first;
        this.second = second;
        changedFlags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        String currentName = name;
        boolean currentEnabled = enabled;
        Function0 currentOnBack = onBack;
        ComposableLambda firstContent = first;
        ComposableLambda secondContent = second;

        // The flags get their lowest bit set before updateChangedFlags; the result depends only on
        // the stored flags.
        StateScreenKt.TwoStateScreen(currentName, currentEnabled, currentOnBack, firstContent, secondContent, currentComposer, ComposerUtils.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
