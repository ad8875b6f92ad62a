/*
 * Names tappable UI elements for analytics by joining a type, a screen name, a prefix, the fixed
 * id and a postfix. These settings are stored on the shared enum constants, so a value set for one
 * use stays in place until it is overwritten.
 */
package app.analytics2

import android.text.TextUtils
import com.lorvavia.app.ui.screen.navigation.Screen

enum class UiElement(private val id: String) {

    SETTINGS("settings"),
    BASIC_QUESTIONS("basic_questions"),
    SIGNS("signs"),
    EXAM("exam"),
    DRIVE("drive"),
    START_DRIVE("start_drive"),
    CONTINUE("continue"),

    CLOSE("close"),

    REVIEW("review"),
    RESTART("restart"),
    START_NEW_TEST("start_new"),

    SHARE_APP("share_app"),
    REMOVE_ADS("remove_ads"),
    LIFETIME("lifetime"),
    FIRST_SUBS("first_subs"),

    COS_BANNER_INFO("cos_banner_info"),

    OK("ok"),
    NO("no"),
    ON("on"),
    OFF("off");

    private var screen: Screen? = null
    private var type: String = ""
    private var prefix: String = ""
    var postfix: String = ""

    fun addScreen(screen: Screen) {
        this.screen = screen
    }

    fun addType(type: String) {
        this.type = type
    }

    fun getId() = id

    fun getPrefix() = prefix

    fun setPrefix(prefix: String) {
        this.prefix = prefix
    }

    override fun toString(): String {
        // The parts are joined with "_" in a fixed order, and empty parts are skipped so no
        // doubled underscores appear. For example, type "button" with id "close" and nothing else
        // set gives "button_close"; adding postfix "top" gives "button_close_top".
        return listOf(type, screen?.name ?: "", prefix, this.id, postfix)
            .filterNot(TextUtils::isEmpty)
            .joinToString("_")
    }
}
