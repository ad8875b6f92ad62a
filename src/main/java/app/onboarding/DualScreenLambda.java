package app.onboarding;

import app.settings.RadioSettingsScreens;
import functions.Function0;
import functions.Function1Ref;
import functions.Function2;
import runtime.Composer;
import runtime.ComposerUtils;
import stdlib.Unit;

/**
 * Restart lambda for two option-list screens that take the same arguments. Mode 0 shows the
 * vehicle options screen, and any other value shows the vehicle type settings screen.
 */
public final class DualScreenLambda implements Function2 {
    public final String[] options;
    public final String title;
    public final Function1Ref onSelect;
    public final Function0 onBack;
    public final int changedFlags;
    public final int mode;

    public DualScreenLambda(String[] options, String title, Function1Ref onSelect, Function0 onBack, int flags, int mode) {
        this.mode = mode;
        this.options = options;
        this.title = title;
        this.onSelect = onSelect;
        this.onBack = onBack;
        changedFlags = flags;
    }

    /**
     * changed is ignored. The flags captured at construction, with bit 0 set, go to whichever
     * screen is shown.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (mode) {
            case 0: {
                Composer currentComposer = (Composer) composer;
                String[] currentOptions = options;
                String currentTitle = title;
                Function1Ref currentOnSelect = onSelect;

                VehicleSelectorScreenKt.VehicleOptionsScreen(currentOptions, currentTitle, currentOnSelect, onBack, currentComposer, ComposerUtils.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer currentComposer = (Composer) composer;
                String[] currentOptions = options;
                String currentTitle = title;
                Function1Ref currentOnSelect = onSelect;

                RadioSettingsScreens.showVehicleTypeSettings(currentOptions, currentTitle, currentOnSelect, onBack, currentComposer, ComposerUtils.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
