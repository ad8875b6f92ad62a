/*
 * Wraps a list and compares by size plus element set, ignoring order, so [a, b] equals [b, a].
 * hashCode uses the same set.
 */
package app.topics

import java.util.HashSet

class Topics(
  val topics: List<*>
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Topics) return false
    val thisSize =
      topics?.size ?: 0
    val otherSize =
      other.topics?.size ?: 0
    if (thisSize != otherSize) return false
    return HashSet(topics) == HashSet(
      other.topics
    )
  }

  override fun hashCode(): Int {
    return HashSet(topics).hashCode()
  }

  override fun toString(): String {
    return "Topics=$topics"
  }
}
