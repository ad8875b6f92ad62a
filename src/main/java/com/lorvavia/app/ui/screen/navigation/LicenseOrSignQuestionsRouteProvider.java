/*
 * Returns a route serializer by branch: 0 gives the ChanceSuccessLicense screen's serializer, and
 * any other value, negatives included, gives the SignQuestions screen's.
 */
package com.lorvavia.app.ui.screen.navigation;

import kotlin.jvm.functions.Function0;

public final class LicenseOrSignQuestionsRouteProvider implements Function0<Object> {
    public final int branch;

    public LicenseOrSignQuestionsRouteProvider(int branch) {
        this.branch = branch;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0: return Screen.ChanceSuccessLicense.INSTANCE.serializer();
            default: return Screen.SignQuestions.INSTANCE.serializer();
        }
    }
}
