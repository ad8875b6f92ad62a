/*
 * Holds two int values, and no field here holds 2131755015, the value between them.
 */
package com.lorvavia.app;

public final class R$raw {
    public static int loading = 2131755014;
    public static int toggle_button = 2131755016;
}
