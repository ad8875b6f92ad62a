/*
 * Function2 that, when Compose invokes it with a Composer, redraws the "your result" screen from
 * the captured result screen, navigation callback and value provider, then returns Unit.
 */
package onboarding;

import com.lorvavia.app.ui.screen.navigation.Screen;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.onboarding4.OnboardingScreenKtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChanceSuccessYourResultComposable implements Function2 {

    public final Screen.ChanceSuccessYourResult result;
    public final Function1 onNavigate;
    /**
     * Forwarded uncalled, so the screen reads the value itself each time it needs it.
     */
    public final Function0 valueProvider;
    public final int changed;

    public ChanceSuccessYourResultComposable(Screen.ChanceSuccessYourResult result, Function1 onNavigate, Function0 valueProvider, int changed) {
        this.result = result;
        this.onNavigate = onNavigate;
        this.valueProvider = valueProvider;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // changed with bit 0 forced on is passed through updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Copying the fields into locals before the call changes nothing: the same references
        // reach the screen function.
        Function1 onNavigate = this.onNavigate;
        Function0 valueProvider = this.valueProvider;
        OnboardingScreenKtKt.ChanceSuccessYourResultScreen(this.result, onNavigate, valueProvider, composer, flags);
        return Unit.INSTANCE;
    }
}
