package com.lorvavia.app.ui.screen.navigation;

/**
 * Returns a screen serializer: 0 for BasicQuestions, any other value for PassTestComparison.
 */
public final class BasicOrPassTestRouteProvider implements qf.a_2 {
    public final int branch;

    public BasicOrPassTestRouteProvider(int branch) {
        this.branch = branch;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0: return Screen.BasicQuestions.createSerializer();
            default: return Screen.PassTestComparison.createSerializer();
        }
    }
}
