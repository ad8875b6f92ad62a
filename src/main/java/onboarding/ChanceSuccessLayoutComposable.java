/*
 * Function2 that, when invoked with a Composer, redraws ChanceSuccessLayout with the captured
 * position, text and value provider, then returns Unit.
 */
package onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.onboarding4.OnboardingScreenKtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChanceSuccessLayoutComposable implements Function2 {

    public final int position;
    public final String text;
    /**
     * The provider is passed on without being called here, so the layout decides when its value is
     * read.
     */
    public final Function0 valueProvider;
    public final int changed;

    public ChanceSuccessLayoutComposable(int position, String text, Function0 valueProvider, int changed) {
        this.position = position;
        this.text = text;
        this.valueProvider = valueProvider;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // changed with bit 0 forced on is passed through updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        OnboardingScreenKtKt.ChanceSuccessLayout(position, text, valueProvider, composer, flags);
        return Unit.INSTANCE;
    }
}
