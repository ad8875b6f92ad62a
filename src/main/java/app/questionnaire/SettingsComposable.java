/*
 * Replays one of two composables with captured arguments, selected by the constructor that built
 * the instance: GroupQuestionnairesScreenKt.GroupQuestionsScaffold in mode 0 or
 * SubscriptionCardsKt.SelectionCard in mode 1. Several fields are typed Object or Function and are
 * reinterpreted per mode, so each field name fits at most one of the two uses.
 */
package app.questionnaire;

import androidx.compose.runtime.Composer;

import java.util.List;

import app.onboarding2.SubscriptionCardsKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import q0.r3_2;

public final class SettingsComposable implements Function2 {
    public final int mode;
    public final String title;
    /**
     * Holds a List in mode 0 and a qf.q_2 in mode 1.
     */
    public final Object items;
    /**
     * Holds a QuestionListActions in mode 0 and a String in mode 1.
     */
    public final Object subtitle;
    /**
     * Holds a Function2 in mode 0 but a String in mode 1.
     */
    public final Object content;
    public final Function onNavigate;
    public final Function state;
    public final int flags;

    public SettingsComposable(List items, String title, GroupQuestionnairesScreenKt.QuestionListActions subtitle, Function2 content, Function0 onNavigate, Function0 state, int flags) {
        this.mode = 0;
        this.items = items;
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.onNavigate = onNavigate;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updatedFlags = r3_2.b(this.flags | 1);
                GroupQuestionnairesScreenKt.GroupQuestionsScaffold((List) this.items, this.title, (GroupQuestionnairesScreenKt.QuestionListActions) this.subtitle, (Function2) this.content, (Function0) this.onNavigate, (Function0) this.state, composer, updatedFlags);
                return Unit.INSTANCE;
            // Any nonzero mode lands here; only the second constructor sets one, and it sets 1.
            default:
                Composer cardComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int cardFlags = r3_2.b(this.flags | 1);
                // title and items swap positions relative to the scaffold call. In this branch
                // onNavigate is cast to Function1 rather than Function0.
                SubscriptionCardsKt.SelectionCard(this.title, (qf.q_2) this.items, (String) this.subtitle, (String) this.content, (Function1) this.onNavigate, (y0.a_2) this.state, cardComposer, cardFlags);
                return Unit.INSTANCE;
        }
    }

    public SettingsComposable(String title, qf.q_2 items, String subtitle, String content, Function1 onNavigate, y0.a_2 state, int flags) {
        this.mode = 1;
        this.title = title;
        this.items = items;
        this.subtitle = subtitle;
        this.content = content;
        this.onNavigate = onNavigate;
        this.state = state;
        this.flags = flags;
    }
}
