/*
 * Builds analytics event names from a fixed id plus a prefix, a postfix and an optional screen,
 * all stored on the enum constants themselves. Each constant is one shared instance, so any
 * setting made by one caller is seen by later callers.
 */
package app.analytics2

import com.lorvavia.app.ui.screen.navigation.Screen

enum class AnalyticsEvent(
    private val id: String
) {
    SELECTED("selected"),
    SUCCESS("success"),
    COMPLETE("complete"),
    LOADING_DATA("loading_data"),
    APP_OPENED_FROM_PUSH("app_opened_from_push"),

    WITHOUT_DATA_OPENED("without_data_opened");

    private var screen: Screen? = null
    private var prefix: String = ""
    var postfix: String = ""

    fun addScreen(screen: Screen) {
        this.screen = screen
    }

    fun addPrefix(prefix: String) {
        this.prefix = prefix
    }

    fun getId() = id

    override fun toString(): String {
        // With a screen set, the postfix is dropped: SUCCESS with prefix "subs_" and a screen
        // whose name is Home gives "subs_success_Home". Without a screen, COMPLETE with postfix
        // "_3" gives "complete_3".
        return screen?.let { "$prefix${this.id}_${it.name}" } ?: "$prefix${this.id}$postfix"
    }
}
