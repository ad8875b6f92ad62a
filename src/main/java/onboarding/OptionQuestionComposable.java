package onboarding;

/**
 * Holds every argument of showOptionQuestion so the question can be drawn again with the same
 * values.
 */
public final class OptionQuestionComposable implements qf.p_2 {

    public final String title;
    public final String[] options;
    public final String subtitle;
    public final qf.l_2 onSelect;
    public final int selectedIndex;
    public final int titleRes;
    public final String label;
    public final int labelRes;
    public final qf.a_2 onClick;
    public final int changed;

    /**
     * Parameters follow the same order as the showOptionQuestion call, so both must change
     * together.
     */
    public OptionQuestionComposable(String title, String[] options, String subtitle, qf.l_2 onSelect, int selectedIndex, int titleRes, String label, int labelRes, qf.a_2 onClick, int changed) {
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
        q0.k_2 composer = (q0.k_2) composerArg;
        ((Integer) flagsArg).intValue();
        // changed with bit 0 forced on is passed through q0.r3_2.b.
        int flags = q0.r3_2.b(changed | 1);
        String label = this.label;
        int labelRes = this.labelRes;
        ChanceSuccessScreens.showOptionQuestion(title, options, subtitle, onSelect, selectedIndex, titleRes, label, labelRes, this.onClick, composer, flags);
        return df.e0_2.a;
    }
}
