package com.lorvavia.app.ui.screen.navigation;

public final class LicenseOrSignQuestionsRouteProvider implements qf.a_2 {
    public final int branch;

    public LicenseOrSignQuestionsRouteProvider(int branch) {
        this.branch = branch;
    }

    @Override
    public final Object invoke() {
        // 0 yields the ChanceSuccessLicense serializer; any other value yields SignQuestions.
        switch (this.branch) {
            case 0: return Screen.ChanceSuccessLicense.createSerializer();
            default: return Screen.SignQuestions.createSerializer();
        }
    }
}
