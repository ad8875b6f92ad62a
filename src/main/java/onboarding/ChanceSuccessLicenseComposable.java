/*
 * Function2 that, when Compose invokes it, redraws the license screen through ChanceSuccessScreens
 * with the captured license screen and navigation callback, then returns Unit.
 */
package onboarding;

import com.lorvavia.app.ui.screen.navigation.Screen;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.onboarding4.ChanceSuccessScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChanceSuccessLicenseComposable implements Function2 {

    /**
     * The field already has the license screen type, so this wrapper needs no cast, unlike
     * ChanceScreenComposable.
     */
    public final Screen.ChanceSuccessLicense license;
    public final Function1 onNavigate;
    public final int changed;

    public ChanceSuccessLicenseComposable(Screen.ChanceSuccessLicense license, Function1 onNavigate, int changed) {
        this.license = license;
        this.onNavigate = onNavigate;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // changed with bit 0 forced on is passed through updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ChanceSuccessScreens.INSTANCE.showChanceSuccessLicense(this.license, this.onNavigate, composer, flags);
        return Unit.INSTANCE;
    }
}
