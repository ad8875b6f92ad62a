/*
 * Function2 that, when Compose invokes it with a Composer, redraws the option question screen
 * through ChanceSuccessScreens. All ten captured values are passed on in constructor order, except
 * that the change flags are adjusted first, and the call returns Unit.
 */
package onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.onboarding4.ChanceSuccessScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OptionQuestionComposable implements Function2 {

    public final String title;
    /**
     * The array reference is kept as given; the wrapper neither copies nor checks it.
     */
    public final String[] options;
    public final String subtitle;
    public final Function1 onSelect;
    /**
     * Passed through as is; nothing here checks it against the length of options.
     */
    public final int selectedIndex;
    public final int titleRes;
    public final String label;
    public final int labelRes;
    public final Function0 onClick;
    public final int changed;

    public OptionQuestionComposable(String title, String[] options, String subtitle, Function1 onSelect, int selectedIndex, int titleRes, String label, int labelRes, Function0 onClick, int changed) {
        this.title = title;
        this.options = options;
        this.subtitle = subtitle;
        this.onSelect = onSelect;
        this.selectedIndex = selectedIndex;
        this.titleRes = titleRes;
        this.label = label;
        this.labelRes = labelRes;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // changed with bit 0 forced on is passed through updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Reading label and labelRes into locals does not alter what reaches showOptionQuestion;
        // the argument order still matches the constructor.
        String label = this.label;
        int labelRes = this.labelRes;
        ChanceSuccessScreens.INSTANCE.showOptionQuestion(title, options, subtitle, onSelect, selectedIndex, titleRes, label, labelRes, this.onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
