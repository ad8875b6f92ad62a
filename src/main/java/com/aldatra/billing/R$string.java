/*
 * Holds four int values keyed by subscription period names, ascending alphabetically: month,
 * unknown, week, year.
 */
package com.aldatra.billing;

public final class R$string {
    public static int subs_period_month = 2131820948;
    public static int subs_period_unknown = 2131820949;
    public static int subs_period_week = 2131820950;
    public static int subs_period_year = 2131820951;
}
