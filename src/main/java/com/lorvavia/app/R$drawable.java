/*
 * Maps each named image entry to a fixed int. Values rise with the character order of the names,
 * with gaps between some runs. The fields are public static but not final, so they are not
 * constant expressions, cannot be switch case labels, and can be reassigned from anywhere.
 */
package com.lorvavia.app;

public final class R$drawable {
    /**
     * basic_questions, exam_questions and sign_questions also exist in com.lorvavia.app.R$string
     * with other values, so the class named at the read decides which value is used.
     */
    public static int basic_questions = 2131230876;
    public static int car = 2131230885;
    public static int exam_questions = 2131230907;
    public static int ic_arrow_back = 2131230910;
    public static int ic_books = 2131230911;
    public static int ic_calendar = 2131230912;
    public static int ic_car_progress_indicator = 2131230919;
    public static int ic_chance_success_preview = 2131230920;
    public static int ic_check = 2131230921;
    public static int ic_close = 2131230922;
    public static int ic_close_bottom_sheet = 2131230923;
    public static int ic_continue_arrow = 2131230924;
    /**
     * The nine ic_cos_chart entries sort by number word: eight is 2131230925, two is 2131230933
     * and one is 2131230929. The entry for index n therefore cannot be reached by adding n to any
     * of them.
     */
    public static int ic_cos_chart_eight = 2131230925;
    public static int ic_cos_chart_five = 2131230926;
    public static int ic_cos_chart_four = 2131230927;
    public static int ic_cos_chart_nine = 2131230928;
    public static int ic_cos_chart_one = 2131230929;
    public static int ic_cos_chart_seven = 2131230930;
    public static int ic_cos_chart_six = 2131230931;
    public static int ic_cos_chart_three = 2131230932;
    public static int ic_cos_chart_two = 2131230933;
    public static int ic_distance = 2131230934;
    public static int ic_driver_id = 2131230935;
    public static int ic_driving_route_test_card = 2131230936;
    public static int ic_driving_route_test_location = 2131230937;
    public static int ic_driving_routes = 2131230938;
    public static int ic_extendable_arrow = 2131230939;
    public static int ic_eye = 2131230940;
    public static int ic_finish = 2131230941;
    public static int ic_info_square = 2131230942;
    public static int ic_launcher_background = 2131230943;
    public static int ic_launcher_foreground = 2131230944;
    public static int ic_leaf_branch = 2131230945;
    public static int ic_like_shapes = 2131230946;
    public static int ic_lock = 2131230947;
    public static int ic_medal_star = 2131230948;
    public static int ic_moto_progress_indicator = 2131230949;
    public static int ic_onboarding_driver_license = 2131230950;
    public static int ic_onboarding_driver_license_two = 2131230951;
    /**
     * steep_one, steep_three and steep_two likewise run from 2131230952 to 2131230954 in word
     * order, not step order.
     */
    public static int ic_onboarding_steep_one = 2131230952;
    public static int ic_onboarding_steep_three = 2131230953;
    public static int ic_onboarding_steep_two = 2131230954;
    public static int ic_onboarding_toggle_warning = 2131230955;
    public static int ic_open_route_test = 2131230956;
    public static int ic_red_close = 2131230957;
    public static int ic_restart_alt = 2131230958;
    public static int ic_settings = 2131230959;
    public static int ic_settings_arrow = 2131230960;
    public static int ic_shield_tick = 2131230961;
    public static int ic_shield_tick_bottom_sheet = 2131230962;
    public static int ic_sms_star = 2131230963;
    public static int ic_steering_wheel = 2131230964;
    public static int ic_time = 2131230965;
    public static int ic_video_slash = 2131230966;
    public static int map_temp_image = 2131230968;
    /**
     * moto is 155 above map_temp_image (2131230968), a gap that no field here fills.
     */
    public static int moto = 2131231123;
    public static int preview_background = 2131231139;
    public static int sign_questions = 2131231140;
}
