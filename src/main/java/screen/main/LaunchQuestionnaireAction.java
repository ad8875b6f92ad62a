/*
 * No-argument action that, on every call, builds a fresh LaunchQuestionnaireCoroutine from the
 * stored view models, screen and navigate callback, hands it with the stored scope to ji.f_2.h,
 * and returns e0_2.a.
 */
package screen.main;

import app.di.DMVPracticeRoutesViewModel;

import com.lorvavia.app.QuestionnairesViewModel;
import com.lorvavia.app.ui.screen.navigation.Screen;

import df.e0_2;

import oi.f_2;

import qf.a_2;
import qf.l_2;

public final class LaunchQuestionnaireAction implements a_2 {
    public final f_2 scope;
    public final DMVPracticeRoutesViewModel viewModel;
    public final QuestionnairesViewModel questionnaires;
    public final Screen.Main screen;
    public final l_2 navigate;

    public LaunchQuestionnaireAction(f_2 scope, DMVPracticeRoutesViewModel viewModel, QuestionnairesViewModel questionnaires,
            Screen.Main screen, l_2 navigate) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.questionnaires = questionnaires;
        this.screen = screen;
        this.navigate = navigate;
    }

    @Override
    public final Object invoke() {
        // A new task object is made on each invocation, so repeated calls never share one
        // coroutine instance; its last argument is passed as null.
        LaunchQuestionnaireCoroutine task = new LaunchQuestionnaireCoroutine(viewModel, questionnaires, screen, navigate, null);
        ji.f_2.h(scope, null, null, task, 3);
        return e0_2.a;
    }
}
