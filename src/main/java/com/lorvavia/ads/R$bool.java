/*
 * Holds one int value, is_tablet, which is public static but not final, so any code can reassign
 * it.
 */
package com.lorvavia.ads;

public final class R$bool {
    public static int is_tablet = 2131034117;
}
