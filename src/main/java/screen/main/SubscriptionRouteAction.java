/*
 * Routes a tap on a question group. A locked group for a user without a subscription goes to the
 * subscription screen, and otherwise the group type picks the destination. BASIC and SIGN open
 * their question screens, and EXAM opens a Test screen for that group.
 */
package screen.main;

import com.lorvavia.app.ui.screen.navigation.GroupType;
import com.lorvavia.app.ui.screen.navigation.Screen;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SubscriptionRouteAction implements Function0 {
    public final boolean locked;
    public final boolean subscribed;
    public final Function1 navigate;
    public final GroupType groupType;

    public SubscriptionRouteAction(boolean locked, boolean subscribed, Function1 navigate, GroupType groupType) {
        this.locked = locked;
        this.subscribed = subscribed;
        this.navigate = navigate;
        this.groupType = groupType;
    }

    @Override
    public final Object invoke() {
        boolean locked = this.locked;
        Function1 navigate = this.navigate;
        // Being locked is not enough to redirect: a locked group with subscribed true, or an
        // unlocked group, falls through to the group routing.
        if (locked && !subscribed) {
            navigate.invoke(Screen.Subscription.INSTANCE);
        } else {
            // Each group type has its own case; the default throws, as an exhaustive when does.
            GroupType groupType = this.groupType;
            // A null groupType throws NullPointerException at the switch before any navigation.
            switch (groupType) {
                case BASIC:
                    {
                        navigate.invoke(Screen.BasicQuestions.INSTANCE);
                        break;
                    }
                case SIGN:
                    {
                        navigate.invoke(Screen.SignQuestions.INSTANCE);
                        break;
                    }
                case EXAM:
                    {
                        // The Test screen gets the EXAM group type, an empty string and 0.
                        navigate.invoke(new Screen.Test(groupType, "", 0));
                        break;
                    }
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        return Unit.INSTANCE;
    }
}
