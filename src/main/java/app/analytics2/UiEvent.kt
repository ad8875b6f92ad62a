/*
 * Models UI analytics events as subclasses that configure a shared AnalyticsEvent constant and
 * pass along optional string parameters. Each subclass calls apply on the constant inside its
 * superclass argument, which runs before UiEvent's initializer. As a result, eventName records the
 * name that was just configured, even if a later event changes the same constant. The data objects
 * configure their constant only once, when the object is first initialized. None of the subclasses
 * here passes any sinks.
 */
package app.analytics2

import app.analytics.driver.AnalyticsDriverId
import com.lorvavia.app.ui.screen.navigation.Screen

sealed class UiEvent(
    val event: AnalyticsEvent,
    val params: Map<String, String> = mapOf(),
    val sinks: Set<AnalyticsDriverId> = setOf()
) {
    /** The name as this event set it up, before a later event reconfigures the shared constant. */
    val eventName: String = event.toString()

    data object AppOpenedFromPush : UiEvent(AnalyticsEvent.APP_OPENED_FROM_PUSH, mapOf(), setOf())

    /**
     * Because this is an object, the "subscription_" prefix is set only once, so the name is
     * "subscription_without_data_opened" as long as no other code changes the prefix.
     */
    data object SubscriptionWithoutDataOpened : UiEvent(AnalyticsEvent.WITHOUT_DATA_OPENED.apply {
        addPrefix("subscription_")
    }, mapOf(), setOf())

    data class SubscriptionSuccess(
        val screen: Screen
    ) : UiEvent(AnalyticsEvent.SUCCESS.apply {
        // Screens not listed here clear the prefix that an earlier event set.
        when {
            // For example, Screen.Subscription gives "subs_success", and either onboarding
            // subscription screen gives "onb_subs_success".
            screen == Screen.Subscription -> addPrefix("subs_")
            screen == Screen.OnboardingSubscription || screen == Screen.OnboardingToggleSubscription -> addPrefix("onb_subs_")
            screen == Screen.OnboardingAfterSubscription -> addPrefix("onb_after_subs_")
            else -> addPrefix("")
        }
    })

    data class OnbAnySubscriptionSuccess(
        val screen: Screen
    ) : UiEvent(AnalyticsEvent.SUCCESS.apply {
        when {
            // All three onboarding subscription screens share one name, "onb_any_subs_success".
            // Any other screen resets the prefix, which gives plain "success".
            screen == Screen.OnboardingSubscription || screen == Screen.OnboardingToggleSubscription || screen == Screen.OnboardingAfterSubscription -> addPrefix("onb_any_subs_")
            else -> addPrefix("")
        }
    })

    data class OnbAnySubscriptionOrPurchaseSuccess(
        val screen: Screen
    ) : UiEvent(AnalyticsEvent.SUCCESS.apply {
        when {
            // This uses the same three screens as OnbAnySubscriptionSuccess but a different
            // prefix, giving "onb_any_subs_or_purch_success".
            screen == Screen.OnboardingSubscription || screen == Screen.OnboardingToggleSubscription || screen == Screen.OnboardingAfterSubscription -> addPrefix("onb_any_subs_or_purch_")
            else -> addPrefix("")
        }
    })

    data class OnboardingLanguageSelected(
        val language: String
    ) : UiEvent(AnalyticsEvent.SELECTED.apply {
        addPrefix("onb_language_")
    }, mapOf("language" to language))

    data class OnboardingStateSelected(
        val state: String
    ) : UiEvent(AnalyticsEvent.SELECTED.apply {
        addPrefix("onb_state_")
    }, mapOf("state" to state))

    data class VehicleSelected(
        val vehicle: String
    ) : UiEvent(AnalyticsEvent.SELECTED.apply {
        // The vehicle string is part of the event name itself rather than a parameter: "car" gives
        // "vehicle_car_selected".
        addPrefix("vehicle_${vehicle}_")
    })

    data class Complete(
        val number: Int
    ) : UiEvent(
        AnalyticsEvent.COMPLETE.apply { postfix = "_$number" },
    )
}
