/*
 * Defines the app's screens as a closed set of serializable destinations, each carrying a fixed
 * analytics name passed to the base constructor. Screens without arguments are objects, and
 * screens with arguments are data classes whose fields become analytics parameters through an
 * override of analyticsData(). serialize() works for any screen: it wraps the name and that
 * screen's parameter map into a SCREEN-type AnalyticsEvent. The parameter keys live in the private
 * companion object, so the same field is reported under one name by every screen.
 */
package com.lorvavia.app.ui.screen.navigation

import app.analytics.AnalyticsEvent
import kotlinx.serialization.Serializable

@Serializable
sealed class Screen(val name: String) {

    /**
     * The payload is rebuilt on each call from the current field values. The fourth argument is
     * passed by position as an empty set.
     */
    fun serialize(): AnalyticsEvent =
        AnalyticsEvent(
            type = AnalyticsEvent.EventType.SCREEN,
            id = name,
            payload = analyticsData(),
            emptySet()
        )

    /**
     * This default gives every argument-free screen an empty payload, and it creates a fresh map
     * on each call.
     */
    open fun analyticsData(): Map<String, String> = mutableMapOf()

    @Serializable
    object Splash : Screen("splash")

    @Serializable
    object Preview : Screen("onb_preview")

    @Serializable
    data object BasicQuestions : Screen("basic_questions")

    @Serializable
    data object SignQuestions : Screen("sign_questions")

    @Serializable
    data class Test(
        val groupType: GroupType,
        val sessionId: String,
        val indexGroup: Int // индекс группы теста
    ) : Screen("test") {
        // For example, indexGroup 2 with sessionId "abc" gives groupIndex "2" and sessionUuid
        // "abc", plus groupType holding the enum constant's name. This field is named sessionId
        // here, yet it is reported under the same sessionUuid key as in the other test screens.
        override fun analyticsData(): Map<String, String> {
            return mapOf(
                KEY_GROUP_TYPE to groupType.name,
                KEY_GROUP_INDEX to indexGroup.toString(),
                KEY_SESSION_UUID to sessionId
            )
        }
    }

    @Serializable
    data class TestResult(
        val groupType: GroupType,
        val sessionUuid: String,
        val indexGroup: Int
    ) : Screen("test_result") {
        /**
         * This uses the same three keys as Test, so events for the two screens differ only by
         * their id.
         */
        override fun analyticsData(): Map<String, String> {
            return mapOf(
                KEY_GROUP_TYPE to groupType.name,
                KEY_GROUP_INDEX to indexGroup.toString(),
                KEY_SESSION_UUID to sessionUuid
            )
        }
    }

    @Serializable
    data class TestReview(
        val sessionUuid: String
    ) : Screen("test_review_results") {
        /**
         * This reports only the session key, with no group information.
         */
        override fun analyticsData(): Map<String, String> {
            return mapOf(
                KEY_SESSION_UUID to sessionUuid
            )
        }
    }

    @Serializable
    data object NoAttemptsResult : Screen("no_attempts_result")

    @Serializable
    data object Subscription : Screen("subscription")

    @Serializable
    object Main : Screen("home")

    @Serializable
    data object AttemptPreviewHome : Screen("attempts_preview_home")

    @Serializable
    object VehicleSelector : Screen("onb_vehicle_selection")

    @Serializable
    object StateSelector : Screen("onb_state_selection")

    @Serializable
    object ChanceSuccessLicense : Screen("onb_chance_success_license")

    @Serializable
    object ChanceSuccessAge : Screen("onb_chance_success_age")

    @Serializable
    object ChanceSuccessLoading : Screen("onb_chance_success_loading")

    @Serializable
    object ChanceSuccessYourResult : Screen("onb_chance_success_your_result")

    @Serializable
    object ChanceSuccessHandbook : Screen("onb_chance_success_handbook")

    @Serializable
    object ChanceSuccessPreview : Screen("onb_chance_success_preview")

    @Serializable
    object LanguageSelector : Screen("onb_language_selection")

    @Serializable
    data object OnboardingSubscription : Screen("onb_subscription")

    @Serializable
    object PassTestComparison : Screen("onb_pass_test_comparison")

    @Serializable
    data object OnboardingAfterSubscription : Screen("onb_after_subs")

    /**
     * This shares the id "onb_subscription" with OnboardingSubscription, so events from the two
     * screens carry the same id and differ only by their empty payloads, which are also identical.
     */
    @Serializable
    data object OnboardingToggleSubscription : Screen("onb_subscription")

    @Serializable
    data object OnboardingToggleWarning : Screen("onb_toggle_warning")

    @Serializable
    object Settings : Screen("settings")

    @Serializable
    object LanguageSettings : Screen("settings_language")

    @Serializable
    object StateSettings : Screen("settings_state")

    @Serializable
    object VehicleSettings : Screen("settings_vehicle_type")

    @Serializable
    data class DMVRouteTestLocations(
        val stateAbbr: String,
    ) : Screen("dmv_route_test_locations") {
        // The state abbreviation is passed through unchanged.
        override fun analyticsData(): Map<String, String> {
            return mapOf(
                KEY_STATE_ABBR to stateAbbr,
            )
        }
    }

    @Serializable
    data class DMVPracticeRoutes(
        val nameRoute: String,
        val stateAbbr: String,
        val zip: Int,
    ) : Screen("dmv_practice_routes") {
        /**
         * Because zip is an Int, leading zeros are lost. For example, a zip stored as 02134
         * arrives as 2134 and is reported as "2134".
         */
        override fun analyticsData(): Map<String, String> {
            return mapOf(
                KEY_NAME_ROUTE to nameRoute,
                KEY_STATE_ABBR to stateAbbr,
                KEY_ZIP to zip.toString(),
            )
        }
    }

    @Serializable
    data class DMVRouteSteps(
        val routeId: Long,
        val nameRoute: String,
    ) : Screen("dmv_route_steps") {
        /**
         * The Long route id is turned into its decimal string, so 42L is reported as "42".
         */
        override fun analyticsData(): Map<String, String> {
            return mapOf(
                KEY_ROUTE_ID to routeId.toString(),
                KEY_NAME_ROUTE to nameRoute,
            )
        }
    }

    @Serializable
    data object CoSBannerInfo : Screen("cos_banner_info")

    /**
     * These keys are private to Screen, so only the analyticsData() overrides above can use them.
     * Renaming a value changes the parameter name in every event that uses it.
     */
    companion object {
        // Keys of the analytics parameters
        private const val KEY_GROUP_INDEX = "groupIndex"
        private const val KEY_GROUP_TYPE = "groupType"
        private const val KEY_NAME_ROUTE = "nameRoute"
        private const val KEY_ROUTE_ID = "routeId"
        private const val KEY_SESSION_UUID = "sessionUuid"
        private const val KEY_STATE_ABBR = "stateAbbr"
        private const val KEY_ZIP = "zip"
    }
}
