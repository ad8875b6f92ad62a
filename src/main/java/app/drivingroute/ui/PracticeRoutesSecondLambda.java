package app.drivingroute.ui;

import com.lorvavia.app.ui.screen.navigation.Screen;

import q0.r3_2;

// Recompose callback for DMVPracticeRoutesScreen.
public final class PracticeRoutesSecondLambda implements qf.p_2 {
    /**
     * This makes the same call as PracticeRoutesLambda with the same argument order. Any change to
     * the screen's parameters has to be made in both classes.
     */
    public final Screen.DMVPracticeRoutes $topic;
    public final String $state;
    public final String $title;
    public final int $index;
    public final qf.l_2 $onSelect;
    public final qf.a_2 $onBack;
    public final int $changed;

    public PracticeRoutesSecondLambda(Screen.DMVPracticeRoutes topic, String state, String title, int index, qf.l_2 onSelect, qf.a_2 onBack, int changed) {
        this.$topic = topic;
        this.$state = state;
        this.$title = title;
        this.$index = index;
        this.$onSelect = onSelect;
        this.$onBack = onBack;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q0.k_2 composer = (q0.k_2) composerArg;
        // Sets the lowest bit of the stored flags. changedArg is never read.
        int updateChangedFlags = r3_2.b(this.$changed | 1);
        DMVPracticeRoutesScreenKt.DMVPracticeRoutesScreen(this.$topic, this.$state, this.$title, this.$index, this.$onSelect, this.$onBack, composer, updateChangedFlags);
        return df.e0_2.a;
    }
}
