/*
 * Maps each named text entry to a fixed int. Every value is larger than the one above it,
 * following the character order of the names, with gaps between some runs. The fields are public
 * static but not final, so they are not constant expressions: none can be a switch case label, and
 * an assignment from anywhere changes what every later reader gets. Because the order follows
 * characters rather than meaning, read each value through its own field, never by adding an offset
 * to a neighbour.
 */
package com.lorvavia.app;

public final class R$string {
    /**
     * app_name and basic_questions are 12 apart, and such gaps recur through the class, so the
     * number of fields between two entries does not give the difference of their values.
     */
    public static int app_name = 2131820574;
    /**
     * The same name in com.lorvavia.app.R$drawable has another value (2131230876 there, 2131820586
     * here), so the qualifying class decides which one is read.
     */
    public static int basic_questions = 2131820586;
    public static int cancel = 2131820597;
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131820600;
    public static int confirm = 2131820619;
    public static int continue_text = 2131820620;
    public static int correct = 2131820622;
    /**
     * The three cos_home_description entries run from 2131820623 to 2131820625 without gaps, so
     * here description n equals the first plus n minus 1. Nothing in the class keeps that, and the
     * motivation runs below break it.
     */
    public static int cos_home_description_1 = 2131820623;
    public static int cos_home_description_2 = 2131820624;
    public static int cos_home_description_3 = 2131820625;
    /**
     * Numeric suffixes sort as text, so 10 and 11 follow 1. cos_motivation_0 is 2131820626, and
     * adding 2 gives 2131820628, which is cos_motivation_10, not cos_motivation_2 (2131820630). A
     * lookup by index must list the fields in numeric order itself.
     */
    public static int cos_motivation_0 = 2131820626;
    public static int cos_motivation_1 = 2131820627;
    public static int cos_motivation_10 = 2131820628;
    public static int cos_motivation_11 = 2131820629;
    public static int cos_motivation_2 = 2131820630;
    public static int cos_motivation_3 = 2131820631;
    public static int cos_motivation_4 = 2131820632;
    public static int cos_motivation_5 = 2131820633;
    public static int cos_motivation_6 = 2131820634;
    public static int cos_motivation_7 = 2131820635;
    public static int cos_motivation_8 = 2131820636;
    public static int cos_motivation_9 = 2131820637;
    /**
     * In these values each cos_motivation_subtitle_n is exactly 12 above cos_motivation_n, for
     * example 2131820640 for subtitle_10 against 2131820628. Both runs hold twelve names sorted
     * alike, but nothing ties the runs together, so pair entries by name.
     */
    public static int cos_motivation_subtitle_0 = 2131820638;
    public static int cos_motivation_subtitle_1 = 2131820639;
    public static int cos_motivation_subtitle_10 = 2131820640;
    public static int cos_motivation_subtitle_11 = 2131820641;
    public static int cos_motivation_subtitle_2 = 2131820642;
    public static int cos_motivation_subtitle_3 = 2131820643;
    public static int cos_motivation_subtitle_4 = 2131820644;
    public static int cos_motivation_subtitle_5 = 2131820645;
    public static int cos_motivation_subtitle_6 = 2131820646;
    public static int cos_motivation_subtitle_7 = 2131820647;
    public static int cos_motivation_subtitle_8 = 2131820648;
    public static int cos_motivation_subtitle_9 = 2131820649;
    /**
     * cos_sheet_subtitle and the four cos_subs_description entries fill 2131820650 to 2131820654.
     * Suffixes 1 to 4 match their order here because no suffix has two digits.
     */
    public static int cos_sheet_subtitle = 2131820650;
    public static int cos_subs_description_1 = 2131820651;
    public static int cos_subs_description_2 = 2131820652;
    public static int cos_subs_description_3 = 2131820653;
    public static int cos_subs_description_4 = 2131820654;
    public static int current_score = 2131820655;
    /**
     * dismiss is 4 above current_score, so the three values between them belong to no field in
     * this class.
     */
    public static int dismiss = 2131820659;
    public static int driving_route_search_placeholder = 2131820660;
    public static int driving_route_test_btn_start_driving = 2131820661;
    public static int driving_route_test_btn_view_route = 2131820662;
    public static int driving_route_test_name = 2131820663;
    public static int driving_route_test_title = 2131820664;
    public static int driving_route_test_txt_no_data = 2131820665;
    public static int driving_route_test_txt_route_instractions = 2131820666;
    public static int driving_route_test_txt_starting_location = 2131820667;
    public static int driving_route_txt_many_routes = 2131820668;
    public static int driving_route_txt_one_route = 2131820669;
    public static int english_language = 2131820688;
    /**
     * exam_bottom_sheet_attempt sorts before exam_bottom_sheet_attempts because a name that is a
     * prefix of another comes first, which gives 2131820689 and 2131820690.
     */
    public static int exam_bottom_sheet_attempt = 2131820689;
    public static int exam_bottom_sheet_attempts = 2131820690;
    public static int exam_bottom_sheet_description = 2131820691;
    public static int exam_bottom_sheet_sub_button = 2131820692;
    public static int exam_bottom_sheet_title = 2131820693;
    public static int exam_bottom_sheet_try_attempt_button = 2131820694;
    public static int exam_questions = 2131820695;
    public static int exit_test_group_text = 2131820696;
    public static int exit_test_group_title = 2131820697;
    public static int finish = 2131820701;
    public static int gcm_defaultSenderId = 2131820702;
    public static int google_api_key = 2131820703;
    public static int google_app_id = 2131820704;
    public static int google_crash_reporting_api_key = 2131820705;
    public static int google_map_not_installed = 2131820706;
    public static int google_storage_bucket = 2131820707;
    public static int group_tests = 2131820708;
    public static int incorrect = 2131820710;
    public static int keep_going_with_premium = 2131820712;
    public static int lets_go_text = 2131820713;
    public static int loading_data = 2131820714;
    /**
     * main_cos_card_after_test at 2131820778 is 64 above loading_data (2131820714), the widest gap
     * up to this point.
     */
    public static int main_cos_card_after_test = 2131820778;
    public static int main_cos_card_title = 2131820779;
    public static int next = 2131820829;
    public static int no_exam_attempts_bottom_sheet_description = 2131820830;
    public static int no_exam_attempts_bottom_sheet_title = 2131820831;
    public static int ok = 2131820844;
    /**
     * Every onb_toggle name sorts before every onboarding name because the underscore after onb
     * comes before the letter o, so all five onb_toggle values lie below the onboarding run.
     */
    public static int onb_toggle_sub_enable_free_trial = 2131820845;
    public static int onb_toggle_sub_most_popular = 2131820846;
    public static int onb_toggle_warning_description_one = 2131820847;
    public static int onb_toggle_warning_description_two = 2131820848;
    public static int onb_toggle_warning_title = 2131820849;
    /**
     * The age options sort by word suffix (four, one, three, two), giving 2131820850 to
     * 2131820853. option_one is 2131820851, so an answer index cannot be added to a base value to
     * reach its option.
     */
    public static int onboarding_chance_success_age_option_four = 2131820850;
    public static int onboarding_chance_success_age_option_one = 2131820851;
    public static int onboarding_chance_success_age_option_three = 2131820852;
    public static int onboarding_chance_success_age_option_two = 2131820853;
    public static int onboarding_chance_success_age_question = 2131820854;
    public static int onboarding_chance_success_handbook_option_one = 2131820855;
    public static int onboarding_chance_success_handbook_option_two = 2131820856;
    public static int onboarding_chance_success_handbook_question = 2131820857;
    public static int onboarding_chance_success_license_option_one = 2131820858;
    public static int onboarding_chance_success_license_option_two = 2131820859;
    public static int onboarding_chance_success_license_question = 2131820860;
    public static int onboarding_chance_success_loading_description = 2131820861;
    public static int onboarding_chance_success_loading_subtitle = 2131820862;
    public static int onboarding_chance_success_loading_title = 2131820863;
    public static int onboarding_chance_success_preview_description = 2131820864;
    public static int onboarding_chance_success_preview_title = 2131820865;
    public static int onboarding_chance_success_preview_title_ios_1 = 2131820866;
    public static int onboarding_chance_success_preview_title_ios_2 = 2131820867;
    public static int onboarding_chance_success_questionnaire_step = 2131820868;
    public static int onboarding_chance_success_your_result_description = 2131820869;
    public static int onboarding_chance_success_your_result_subtitle = 2131820870;
    public static int onboarding_chance_success_your_result_title = 2131820871;
    public static int onboarding_language_title = 2131820872;
    public static int onboarding_pass_test_comparison_self_study = 2131820873;
    public static int onboarding_pass_test_comparison_subtitle = 2131820874;
    public static int onboarding_pass_test_comparison_title = 2131820875;
    public static int onboarding_pass_test_comparison_title_ios_1 = 2131820876;
    public static int onboarding_pass_test_comparison_title_ios_2 = 2131820877;
    public static int onboarding_pass_test_comparison_with_our_app = 2131820878;
    public static int onboarding_state_body = 2131820879;
    public static int onboarding_state_title = 2131820880;
    /**
     * The v1 run fills 2131820881 to 2131820892, and v2 follows from 2131820893 to 2131820897.
     * step3_description_ios falls between step3_description and step3_title, at 2131820891.
     */
    public static int onboarding_subscription_v1_button_text = 2131820881;
    public static int onboarding_subscription_v1_cancel_text = 2131820882;
    public static int onboarding_subscription_v1_header = 2131820883;
    public static int onboarding_subscription_v1_selection_card = 2131820884;
    public static int onboarding_subscription_v1_selection_card_ios = 2131820885;
    public static int onboarding_subscription_v1_step1_description = 2131820886;
    public static int onboarding_subscription_v1_step1_title = 2131820887;
    public static int onboarding_subscription_v1_step2_description = 2131820888;
    public static int onboarding_subscription_v1_step2_title = 2131820889;
    public static int onboarding_subscription_v1_step3_description = 2131820890;
    public static int onboarding_subscription_v1_step3_description_ios = 2131820891;
    public static int onboarding_subscription_v1_step3_title = 2131820892;
    public static int onboarding_subscription_v2_button_text = 2131820893;
    public static int onboarding_subscription_v2_discount = 2131820894;
    public static int onboarding_subscription_v2_header = 2131820895;
    public static int onboarding_subscription_v2_price = 2131820896;
    public static int onboarding_subscription_v2_selection_card_ios = 2131820897;
    public static int onboarding_vehicle_title = 2131820898;
    /**
     * per_month, per_week and per_year are 2131820899 to 2131820901, not the values of
     * subs_period_month, subs_period_week and subs_period_year in com.aldatra.billing.R$string.
     */
    public static int per_month = 2131820899;
    public static int per_week = 2131820900;
    public static int per_year = 2131820901;
    public static int preview_description = 2131820902;
    public static int preview_title = 2131820903;
    public static int privacy_policy = 2131820904;
    public static int project_id = 2131820905;
    public static int purchase_button_text = 2131820906;
    public static int purchase_lifetime_description = 2131820907;
    public static int purchase_lifetime_title = 2131820908;
    public static int quit = 2131820909;
    /**
     * Number words sort as text, so reminder_text_five has the lowest value (2131820912) and
     * reminder_text_two the highest (2131820916). Each reminder_title_x is 5 above
     * reminder_text_x, for example 2131820919 for title_one against 2131820914.
     */
    public static int reminder_text_five = 2131820912;
    public static int reminder_text_four = 2131820913;
    public static int reminder_text_one = 2131820914;
    public static int reminder_text_three = 2131820915;
    public static int reminder_text_two = 2131820916;
    public static int reminder_title_five = 2131820917;
    public static int reminder_title_four = 2131820918;
    public static int reminder_title_one = 2131820919;
    public static int reminder_title_three = 2131820920;
    public static int reminder_title_two = 2131820921;
    public static int remove_ads = 2131820922;
    public static int restart = 2131820923;
    public static int restore = 2131820924;
    public static int review = 2131820925;
    public static int settings_language_title = 2131820935;
    public static int settings_state_title = 2131820936;
    public static int settings_title = 2131820937;
    public static int settings_vehicle_type_title = 2131820938;
    public static int share_title = 2131820939;
    public static int sign_questions = 2131820940;
    public static int spain_language = 2131820941;
    public static int start = 2131820942;
    public static int start_new_test = 2131820943;
    /**
     * subscribe is 9 above start_new_test. The eight values between them include the four in
     * com.aldatra.billing.R$string (2131820948 to 2131820951), and none of those four repeats a
     * value here.
     */
    public static int subscribe = 2131820952;
    /**
     * The subscription_ run has no gaps from 2131820953 to 2131820976. monthly_access follows
     * month_price because the underscore after month sorts before the letter l.
     */
    public static int subscription_ad_text = 2131820953;
    public static int subscription_ad_title = 2131820954;
    public static int subscription_annual_access = 2131820955;
    public static int subscription_annual_week_price = 2131820956;
    public static int subscription_body = 2131820957;
    public static int subscription_button_text = 2131820958;
    public static int subscription_early_access_text = 2131820959;
    public static int subscription_early_access_title = 2131820960;
    public static int subscription_exclusive_content_text = 2131820961;
    public static int subscription_exclusive_content_title = 2131820962;
    public static int subscription_free_days_trial = 2131820963;
    public static int subscription_header = 2131820964;
    public static int subscription_header_ios = 2131820965;
    public static int subscription_header_premium = 2131820966;
    public static int subscription_month_price = 2131820967;
    public static int subscription_monthly_access = 2131820968;
    public static int subscription_priority_support_text = 2131820969;
    public static int subscription_priority_support_title = 2131820970;
    public static int subscription_terms = 2131820971;
    public static int subscription_try_for = 2131820972;
    public static int subscription_week_price = 2131820973;
    public static int subscription_weekly_access = 2131820974;
    public static int subscription_year_price = 2131820975;
    public static int subscription_yearly_access = 2131820976;
    /**
     * Every subscriptions_ name comes after every subscription_ name because s sorts after the
     * underscore. Each _with_trial entry is one above its plain description, for example
     * 2131820978 against 2131820977.
     */
    public static int subscriptions_monthly_description = 2131820977;
    public static int subscriptions_monthly_description_with_trial = 2131820978;
    public static int subscriptions_policy = 2131820979;
    public static int subscriptions_weekly_description = 2131820980;
    public static int subscriptions_weekly_description_with_trial = 2131820981;
    public static int subscriptions_yearly_description = 2131820982;
    public static int subscriptions_yearly_description_with_trial = 2131820983;
    public static int terms_of_use = 2131820987;
    /**
     * Within each result level the description comes directly before the title, and the levels run
     * bad, normal, success, so 2131820988 through 2131820993 alternate description and title.
     */
    public static int test_result_bad_text_description = 2131820988;
    public static int test_result_bad_text_title = 2131820989;
    public static int test_result_normal_text_description = 2131820990;
    public static int test_result_normal_text_title = 2131820991;
    public static int test_result_success_text_description = 2131820992;
    public static int test_result_success_text_title = 2131820993;
    public static int test_review_title = 2131820994;
    public static int then = 2131820995;
    /**
     * vehicle_car and vehicle_motorcycle, 2131820998 and 2131820999, close the class, and no field
     * here holds the two values after then (2131820995).
     */
    public static int vehicle_car = 2131820998;
    public static int vehicle_motorcycle = 2131820999;
}
