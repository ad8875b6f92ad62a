/*
 * Gives the caller a new, unconfigured AdData.Builder on every call.
 */
package app.ads;

import android.adservices.common.AdData;

public final class AdDataBuilders {
    public static AdData.Builder newBuilder() {
        return new AdData.Builder();
    }
}
