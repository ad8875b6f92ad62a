/*
 * Holds five int values, ascending in alphabetical name order with gaps (the underscore sorts
 * first), so no value can be computed from another.
 */
package com.lorvavia.app;

public final class R$xml {
    public static int _generated_res_locale_config = 2132017152;
    public static int backup_rules = 2132017154;
    public static int data_extraction_rules = 2132017156;
    public static int network_security_config = 2132017159;
    public static int remote_config_defaults = 2132017160;
}
