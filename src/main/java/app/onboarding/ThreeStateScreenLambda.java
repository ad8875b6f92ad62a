/*
 * Stores every argument of ThreeStateScreen so the Compose runtime can call it again through the
 * two-argument function interface. On invoke it passes the name, enabled flag, options, back
 * callback and three composable content slots, in that order, with the composer from the first
 * argument; the second argument is ignored.
 */
package app.onboarding;

import composable.ComposableLambda;
import functions.Function0;
import functions.Function2;
import runtime.Composer;
import runtime.ComposerUtils;
import stdlib.Unit;

public final class ThreeStateScreenLambda implements Function2 {
    public final boolean enabled;
    public final Function0 onBack;
    public final ComposableLambda first;
    public final ComposableLambda second;
    public final ComposableLambda third;
    public final int changedFlags;
    public final String name;
    public final String[] options;

    /**
     * Options come third and the three content slots follow the back callback, the same order in
     * which invoke hands them to ThreeStateScreen.
     */
    public ThreeStateScreenLambda(String name, boolean enabled, String[] options, Function0 onClickBack, ComposableLambda first, ComposableLambda second, ComposableLambda third, int flags) {
        this.name = name;
        this.enabled = enabled;
        this.options = options;
        onBack = onClickBack;
        this.first = first;
        this.second = second;
        this.third = third;
        changedFlags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        String currentName = name;
        boolean currentEnabled = enabled;
        String[] currentOptions = options;
        Function0 currentOnBack = onBack;
        ComposableLambda firstContent = first;
        ComposableLambda secondContent = second;
        ComposableLambda thirdContent = third;

        // The lowest bit of the stored flags is set, then updateChangedFlags applied, so each call
        // passes the same value.
        StateScreenKt.ThreeStateScreen(currentName, currentEnabled, currentOptions, currentOnBack, firstContent, secondContent, thirdContent, currentComposer, ComposerUtils.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
