/*
 * Gathers the remote config keys the app reads, with one enum per value type and each constant
 * holding its key string. Every getter reads Firebase.remoteConfig at the moment it is called, so
 * it returns the currently activated value, or the default when none was fetched. loadConfig in
 * the same package sets the defaults and does the fetch. Some getters reshape the raw value, such
 * as turning a percentage into an alpha or clamping it to a range.
 */
package app.domain.interaction

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlin.time.Duration.Companion.seconds

object RemoteConfigKeys {

    enum class FeatureFlagKey(val key: String) {
        LIFETIME_PURCHASE_ENABLED(key = "is_onb_lifetime_purchase_enabled"),
        ONBOARDING_CHANCE_SUCCESS_ENABLED(key = "is_onb_chance_of_success_enabled"),
        CHANCE_SUCCESS_ENABLED(key = "is_chance_of_success_enabled"),
        START_NEW_TEST_AFTER_RESULT(key = "is_start_new_test_after_result"),
        ONBOARDING_NATIVE_BACK_BTN_DISABLED(key = "is_onb_subs_native_back_btn_disabled"),
        ONBOARDING_SUBSCRIPTION_PAGE_BUTTON_ARROW_ENABLED(key = "is_onb_subs_page_btn_arrow_enabled"),
        ONBOARDING_SUBSCRIPTION_BTN_TRY_FOR_FREE_ENABLED(key = "is_subs_btn_try_for_free_enabled"),
        DRIVING_TEST_ROUTE_ENABLED(key = "is_driving_route_test_enabled"),
        SPECIFIC_TESTS_ENABLED(key = "is_specific_tests_enabled"),
        ONBOARDING_WITH_TOGGLE_ENABLED(key = "is_onb_with_toggle_enabled"),
        ONBOARDING_TOGGLE_DEFAULT_ACTIVE(key = "is_onb_toggle_default_active"),
        ONBOARDING_TOGGLE_PREVIEW_PAGE_ENABLED(key = "is_onb_free_trial_toggle_preview_page_enabled") ;

        /**
         * This is a computed property, not a stored one, so two reads may differ if a fetch is
         * activated in between.
         */
        val value get() = Firebase.remoteConfig.getBoolean(key)
    }

    /**
     * Product ids come back as raw strings from the config, read anew on each call of productId.
     */
    enum class ProductIdKey(val key: String) {
        ONBOARDING_V1_FIRST_SUBSCRIPTION_PRODUCT_ID_KEY(key = "onboarding_v1_first_subscription_product_id"),
        ONBOARDING_V1_SECOND_SUBSCRIPTION_PRODUCT_ID_KEY(key = "onboarding_v1_second_subscription_product_id"),
        ONBOARDING_V1_NO_FREE_TRIAL_SUBSCRIPTION_PRODUCT_ID_KEY(key = "onboarding_v1_no_free_trial_subscription_product_id"),
        LIFETIME_PRODUCT_ID_KEY(key = "lifetime_product_id");

        fun productId() = Firebase.remoteConfig.getString(key)
    }

    enum class CloseButtonDelayKey(val key: String) {
        ONBOARDING_FIRST_SUBS_CLOSE_BTN_DELAY_MS(key =  "onboarding_first_subs_close_btn_delay_ms"),
        ONBOARDING_SECOND_SUBS_CLOSE_BTN_DELAY_MS(key = "onboarding_second_subs_close_btn_delay_ms");
        val value get() = Firebase.remoteConfig.getLong(key)
    }

    enum class CloseButtonAlphaKey(val key: String) {
        /**
         * For a remote value of 40 the alpha is 40 / 100f = 0.4.
         */
        ONBOARDING_SECOND_SUBS_CLOSE_BTN_ALPHA(key = "onboarding_second_subs_close_btn_alpha");
        // Remote value is a percentage, converted to an alpha in 0..1
        val value get() = Firebase.remoteConfig.getLong(key) / 100f
    }

    /**
     * Each limit is read as a raw Long with no clamping, unlike AvailableTestsPercentageKey.
     */
    enum class TestLimitKey(val key: String) {
        EXAM_NUMBER_ATTEMPTS(key = "exam_number_attempts"),
        SPEED_UP_CHANCE_SUCCESS(key = "speed_up_chance_of_success"),
        SPEED_UP_CHANCE_SUCCESS_PERCENT_LIMITATION(key = "speed_up_chance_success_percent_limitation");

        val value get() = Firebase.remoteConfig.getLong(key)
    }

    enum class AvailableTestsPercentageKey(val key: String) {
        PERCENTAGE_AVAILABLE_TESTS(key = "percentage_available_tests");

        /**
         * Clamped to 0..100, so 150 reads as 100 and -5 reads as 0.
         */
        val value: Long get() {
            return Firebase.remoteConfig.getLong(key).coerceIn(0L, 100L)
        }
    }

    enum class OnboardingPageTypeKey(val key: String) {
        ONBOARDING_AFTER_SUBSCRIPTION_PAGE_TYPE(key = "onboarding_after_subscription_page_type");

        val value get() = Firebase.remoteConfig.getLong(key)

        companion object {
            // Compare these constants with value. A key with no value reads as 0, which
            // equals ONBOARDING_AFTER_SUBS_DEFAULT.
            const val ONBOARDING_AFTER_SUBS_V1 = 1L
            const val ONBOARDING_AFTER_SUBS_V2 = 2L
            const val ONBOARDING_AFTER_SUBS_V3 = 3L
            const val ONBOARDING_AFTER_SUBS_DEFAULT = 0L
        }
    }

    /**
     * A kotlin.time Duration of four seconds, exposed as a property of this object.
     */
    val defaultTimeout = 4.seconds
}
