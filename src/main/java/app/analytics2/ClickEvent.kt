/*
 * Defines the closed set of click analytics events. Each subclass picks a UiElement constant and
 * calls addScreen and addType("btn") on it inside apply. It then passes that same constant up as
 * action, so the constant is configured before the base constructor reads it. Several Main-screen
 * cards also attach the screen's analyticsData() as extras. No subclass here passes listeners, so
 * each one leaves that set empty.
 */
package app.analytics2

import app.analytics.driver.AnalyticsDriverId
import com.lorvavia.app.ui.screen.navigation.Screen

/**
 * Subclass constructor arguments, including the apply block, are evaluated before this base
 * initializer runs. So action already carries the screen and type when actionName copies its
 * string.
 */
sealed class ClickEvent(
    val action: UiElement,
    val extras: Map<String, String> = emptyMap(),
    val listeners: Set<AnalyticsDriverId> = emptySet(),
) {
    /** The name as this event set it up, before a later event reconfigures the shared constant. */
    val actionName: String = action.toString()

    /**
     * Only screen is part of data-class equality. Action, extras and actionName live in the base,
     * so equals and hashCode ignore them.
     */
    data class ClickClose(
        val screen: Screen,
    ) : ClickEvent(
        action = UiElement.CLOSE.apply {
            addScreen(screen = screen)
            addType(type = "btn")
        },
    )

    /**
     * Main-screen card clicks forward the screen's analyticsData() as extras. Close, result-screen
     * and settings clicks keep the empty default map.
     */
    data class ClickBasicQuestionsCard(
        val screen: Screen.Main,
    ) : ClickEvent(
        action = UiElement.BASIC_QUESTIONS.apply {
            addScreen(screen = screen)
            addType(type = "btn")
        },
        extras = screen.analyticsData(),
    )

    data class ClickSignsCard(
        val screen: Screen.Main,
    ) : ClickEvent(
        action = UiElement.SIGNS.apply {
            addScreen(screen = screen)
            addType(type = "btn")
        },
        extras = screen.analyticsData(),
    )

    data class ClickExamCard(
        val screen: Screen.Main,
    ) : ClickEvent(
        action = UiElement.EXAM.apply {
            addScreen(screen = screen)
            addType(type = "btn")
        },
        extras = screen.analyticsData(),
    )

    data class ClickDrivingRoutesTestCard(
        val screen: Screen.Main,
    ) : ClickEvent(
        action = UiElement.DRIVE.apply {
            addScreen(screen = screen)
            addType(type = "btn")
        },
        extras = screen.analyticsData(),
    )

    data class ClickStartNewTest(
        val screen: Screen.TestResult,
    ) : ClickEvent(
        action = UiElement.START_NEW_TEST.apply {
            addScreen(screen = screen)
            addType(type = "btn")
        },
    )

    /**
     * Accepts any Screen, not only Main, yet still forwards that screen's analyticsData() as
     * extras.
     */
    data class ClickStartDrivingRoutesTestCard(
        val screen: Screen,
    ) : ClickEvent(
        action = UiElement.START_DRIVE.apply {
            addScreen(screen = screen)
            addType(type = "btn")
        },
        extras = screen.analyticsData(),
    )

    data class ClickLifetime(
        val screen: Screen,
    ) : ClickEvent(
        action = UiElement.LIFETIME.apply {
            addScreen(screen = screen)
            addType(type = "btn")
        },
    )

    data class ClickContinue(
        val screen: Screen,
    ) : ClickEvent(
        action = UiElement.CONTINUE.apply {
            addScreen(screen = screen)
            addType(type = "btn")
        },
    )

    data class ClickFirstSubs(
        val screen: Screen,
    ) : ClickEvent(
        action = UiElement.FIRST_SUBS.apply {
            addScreen(screen = screen)
            addType(type = "btn")
        },
    )

    /**
     * The on and off choices are separate events, each configuring its own constant with the same
     * toggle screen.
     */
    data class ClickOnboardingSubscriptionToggleOn(
        val screen: Screen.OnboardingToggleSubscription,
    ) : ClickEvent(
        action = UiElement.ON.apply {
            addScreen(screen = screen)
            addType(type = "btn")
        },
    )

    data class ClickOnboardingSubscriptionToggleOff(
        val screen: Screen.OnboardingToggleSubscription,
    ) : ClickEvent(
        action = UiElement.OFF.apply {
            addScreen(screen = screen)
            addType(type = "btn")
        },
    )

    data class ClickReview(
        val screen: Screen.TestResult,
    ) : ClickEvent(
        action = UiElement.REVIEW.apply {
            addScreen(screen = screen)
            addType(type = "btn")
        },
    )

    data class ClickRestart(
        val screen: Screen.TestResult,
    ) : ClickEvent(
        action = UiElement.RESTART.apply {
            addScreen(screen = screen)
            addType(type = "btn")
        },
    )

    data class ClickShare(
        val screen: Screen.Settings,
    ) : ClickEvent(
        action = UiElement.SHARE_APP.apply {
            addScreen(screen = screen)
            addType(type = "btn")
        },
    )

    data class ClickRemoveAds(
        val screen: Screen.Settings,
    ) : ClickEvent(
        action = UiElement.REMOVE_ADS.apply {
            addScreen(screen = screen)
            addType(type = "btn")
        },
    )

    data class ClickHomeCoSBannerInfo(
        val screen: Screen.Main,
    ) : ClickEvent(
        action = UiElement.COS_BANNER_INFO.apply {
            addScreen(screen = screen)
            addType(type = "btn")
        },
    )

    /**
     * As a data object this is built once, on first access. So SETTINGS is configured with
     * Screen.Main and actionName is fixed a single time per process, however often the event is
     * sent.
     */
    data object ClickSettings : ClickEvent(
        action = UiElement.SETTINGS.apply {
            addScreen(screen = Screen.Main)
            addType(type = "btn")
        },
    )
}
