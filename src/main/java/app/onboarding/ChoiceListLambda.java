package app.onboarding;

import functions.Function0;
import functions.Function1Ref;
import functions.Function2;
import runtime.Composer;
import runtime.ComposerUtils;
import stdlib.Unit;

/**
 * Recomposes the language options screen with the options, title and callbacks captured at
 * construction. The incoming changed value is ignored, and the captured flags with bit 0 set are
 * passed on.
 */
public final class ChoiceListLambda implements Function2 {
    public final String[] options;
    public final Function1Ref onSelect;
    public final Function0 onBack;
    public final String title;
    public final int changedFlags;

    public ChoiceListLambda(String[] options, String title, Function1Ref onSelect, Function0 onBack, int flags) {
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
        Function1Ref currentOnSelect = onSelect;

        LanguageSelectorScreenKt.LanguageOptionsScreen(currentOptions, currentTitle, currentOnSelect, onBack, currentComposer, ComposerUtils.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
