/*
 * Holds two int values, and ic_launcher_round is exactly one above ic_launcher.
 */
package com.lorvavia.app;

public final class R$mipmap {
    public static int ic_launcher = 2131689472;
    public static int ic_launcher_round = 2131689473;
}
