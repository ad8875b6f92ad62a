/*
 * Supplies a route serializer chosen by branch: 0 gives the CoSBannerInfo screen's serializer, and
 * any other value gives the Subscription screen's.
 */
package com.lorvavia.app.ui.screen.navigation;

public final class BannerOrSubscriptionRouteProvider implements kotlin.jvm.functions.Function0 {
    public final int branch;

    public BannerOrSubscriptionRouteProvider(int branch) {
        this.branch = branch;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0: return Screen.CoSBannerInfo.INSTANCE.serializer();
            default: return Screen.Subscription.INSTANCE.serializer();
        }
    }
}
