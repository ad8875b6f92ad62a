/*
 * Three group kinds, serialized under the lowercase names basic, sign and exam.
 */
package com.lorvavia.app.ui.screen.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class GroupType {
  @SerialName("basic") BASIC,
  @SerialName("sign") SIGN,
  @SerialName("exam") EXAM
}
