/*
 * Holds nine int values under color names, ascending in name order. The fields are public static
 * but not final, so any code can reassign them.
 */
package com.lorvavia.app;

public final class R$color {
    public static int black = 2131099707;
    public static int gray_light = 2131099741;
    public static int primary = 2131099818;
    public static int purple_200 = 2131099827;
    public static int purple_500 = 2131099828;
    public static int purple_700 = 2131099829;
    public static int teal_200 = 2131099842;
    public static int teal_700 = 2131099843;
    public static int white = 2131099848;
}
