/*
 * Holds one int value, adView, which is static but not final, so it can be reassigned at runtime.
 */
package com.lorvavia.ads;

public final class R$id {
    public static int adView = 2131361851;
}
