/*
 * Returns a route serializer picked by branch: 0 yields the BasicQuestions screen's serializer,
 * and every other value, negatives included, yields the PassTestComparison screen's.
 */
package com.lorvavia.app.ui.screen.navigation;

import kotlin.jvm.functions.Function0;

public final class BasicOrPassTestRouteProvider implements Function0<Object> {
    public final int branch;

    public BasicOrPassTestRouteProvider(int branch) {
        this.branch = branch;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0: return Screen.BasicQuestions.INSTANCE.serializer();
            default: return Screen.PassTestComparison.INSTANCE.serializer();
        }
    }
}
