package screen.main;

import com.lorvavia.app.ui.screen.navigation.GroupType;
import com.lorvavia.app.ui.screen.navigation.Screen;

import df.e0_2;

import qf.a_2;
import qf.l_2;

public final class SubscriptionRouteAction implements a_2 {
    public final boolean locked;
    public final boolean subscribed;
    public final l_2 navigate;
    public final GroupType groupType;

    public SubscriptionRouteAction(boolean locked, boolean subscribed, l_2 navigate, GroupType groupType) {
        this.locked = locked;
        this.subscribed = subscribed;
        this.navigate = navigate;
        this.groupType = groupType;
    }

    @Override
    public final Object invoke() {
        boolean locked = this.locked;
        l_2 navigate = this.navigate;
        // Locked groups go to Subscription unless the user is subscribed. Unlocked or subscribed
        // groups route by group type.
        if (locked && !subscribed) {
            navigate.invoke(Screen.Subscription.INSTANCE);
        } else {
            // The switch map turns the enum ordinal into cases 1 to 3. Any group type mapped
            // outside them throws.
            int[] switchMap = MainScreenKt.WhenMappings.$SwitchMap$com$lorvavia$app$ui$screen$navigation$GroupType;
            GroupType groupType = this.groupType;
            switch (switchMap[groupType.ordinal()]) {
                case 1:
                    {
                        navigate.invoke(Screen.BasicQuestions.INSTANCE);
                        break;
                    }
                case 2:
                    {
                        navigate.invoke(Screen.SignQuestions.INSTANCE);
                        break;
                    }
                case 3:
                    {
                        // The test screen opens with an empty string and 0 for its remaining
                        // arguments.
                        navigate.invoke(new Screen.Test(groupType, "", 0));
                        break;
                    }
                default:
                    throw new df.l_2();
            }
        }
        return e0_2.a;
    }
}
