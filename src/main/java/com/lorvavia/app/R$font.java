/*
 * Holds seven int values keyed by nunito weight names, ascending in the names' alphabetical order
 * from black to semi_bold.
 */
package com.lorvavia.app;

public final class R$font {
    public static int nunito_black = 2131296257;
    public static int nunito_bold = 2131296258;
    public static int nunito_extra_bold = 2131296259;
    public static int nunito_light = 2131296260;
    public static int nunito_medium = 2131296261;
    public static int nunito_regular = 2131296262;
    public static int nunito_semi_bold = 2131296263;
}
