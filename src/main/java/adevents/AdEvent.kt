/*
 * Ad analytics events: Category prints as its id string, and Events holds a ready-made
 * interstitial-shown event with an empty label.
 */
package adevents

/**
 * An ad event for analytics: its category names the event, action and label go with it as
 * parameters.
 */
class AdEvent(val category: Category, val action: String, val label: String) {

    enum class Category(private val id: String) {
        INTERSTITIAL("interstitial");

        override fun toString(): String = id
    }

    object Events {
        val interstitialShown = AdEvent(Category.INTERSTITIAL, "shown", "")
    }
}
