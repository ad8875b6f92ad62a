/*
 * Serializable action record; its defaults let decoding succeed when fields are absent.
 */
package app.notification

import kotlinx.serialization.Serializable

@Serializable
class NotificationActionData(val id: String = "default", val title: String = "", val icon: Int = 0)
