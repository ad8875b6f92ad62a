/*
 * equals is true for the same instance and false for other types, while hashCode and toString
 * always throw.
 */
package app.topics

class TopicsStub {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other is TopicsStub) {
      throw NullPointerException()
    }
    return false
  }

  override fun hashCode(): Int {
    throw NullPointerException()
  }

  override fun toString(): String {
    throw NullPointerException()
  }
}
