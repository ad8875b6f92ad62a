/*
 * Holds one set of screen arguments and a mode that picks which of two composables the Compose
 * runtime re-invokes with them. Mode 0 sends the options, title, selection and back callbacks to
 * VehicleOptionsScreen; any other mode sends the same values to showVehicleTypeSettings. Both
 * paths take the composer from the first invoke argument, ignore the second, and return Unit.
 */
package app.onboarding;

import app.settings.RadioSettingsScreensKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class DualScreenLambda implements Function2 {
    public final String[] options;
    public final String title;
    public final Function1 onSelect;
    public final Function0 onBack;
    public final int changedFlags;
    /**
     * Fixed at construction and read on every invoke, so one instance always renders the same
     * screen; only 0 is special, so 1, 2 or -1 all go to the settings screen.
     */
    public final int mode;

    public DualScreenLambda(String[] options, String title, Function1 onSelect, Function0 onBack, int flags, int mode) {
        this.mode = mode;
        this.options = options;
        this.title = title;
        this.onSelect = onSelect;
        this.onBack = onBack;
        changedFlags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (mode) {
            case 0: {
                Composer currentComposer = (Composer) composer;
                String[] currentOptions = options;
                String currentTitle = title;
                Function1 currentOnSelect = onSelect;

                VehicleSelectorScreenKt.VehicleOptionsScreen(currentOptions, currentTitle, currentOnSelect, onBack, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer currentComposer = (Composer) composer;
                String[] currentOptions = options;
                String currentTitle = title;
                Function1 currentOnSelect = onSelect;

                // Flags are adjusted the same way in both branches: lowest bit set, then passed
                // through updateChangedFlags.
                RadioSettingsScreensKt.showVehicleTypeSettings(currentOptions, currentTitle, currentOnSelect, onBack, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
