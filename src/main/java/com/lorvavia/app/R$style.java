/*
 * Holds two int values that are static but not final, so neither can serve as a switch case
 * constant.
 */
package com.lorvavia.app;

public final class R$style {
    public static int Theme_App_Splash = 2131886340;
    public static int Theme_LorvaVia = 2131886363;
}
