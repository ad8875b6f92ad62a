package onboarding;

import com.lorvavia.app.ui.screen.navigation.Screen;

/**
 * Calls showChanceSuccessLicense again with the captured license screen and navigation callback.
 */
public final class ChanceSuccessLicenseComposable implements qf.p_2 {

    public final Screen.ChanceSuccessLicense license;
    public final qf.l_2 onNavigate;
    public final int changed;

    public ChanceSuccessLicenseComposable(Screen.ChanceSuccessLicense license, qf.l_2 onNavigate, int changed) {
        this.license = license;
        this.onNavigate = onNavigate;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        q0.k_2 composer = (q0.k_2) composerArg;
        ((Integer) flagsArg).intValue();
        // changed with bit 0 forced on is passed through q0.r3_2.b.
        int flags = q0.r3_2.b(this.changed | 1);
        ChanceSuccessScreens.showChanceSuccessLicense(this.license, this.onNavigate, composer, flags);
        return df.e0_2.a;
    }
}
