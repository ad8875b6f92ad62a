/*
 * Two-argument callback that re-runs SelectionCardLayout with four captured strings, the selection
 * callback and the settings object, using the Composer it receives.
 */
package app.subscription;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import y0.a_2;

public final class LabeledSettingsPresenter
implements Function2 {
    public final String title;
    public final String subtitle;
    public final String label;
    public final String description;
    public final Function1 onSelect;
    public final a_2 settings;
    /**
     * Mask recorded at construction; the same value is used on every invocation.
     */
    public final int changed;

    public LabeledSettingsPresenter(String title, String subtitle, String label, String description, Function1 onSelect, a_2 settings, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.description = description;
        this.onSelect = onSelect;
        this.settings = settings;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // Sets the lowest bit of the stored mask before updateChangedFlags, so changed 0 becomes 1
        // and 4 becomes 5.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        a_2 settings = this.settings;
        SelectionCardComponentKt.SelectionCardLayout(this.title, this.subtitle, this.label, this.description, this.onSelect, settings, composer, flags);
        return Unit.INSTANCE;
    }
}
