/*
 * Holds an SDK name and a flag and compares requests by both fields. hashCode mixes the same two
 * fields, so equal requests hash alike.
 */
package app.topics

class GetTopicsRequest(
    val adsSdkName: String,
    val shouldRecordObservation: Boolean) {

  /**
   * Defaults to an empty name and false.
   */
  constructor() : this("", false)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetTopicsRequest) return false
    return adsSdkName == other.adsSdkName && shouldRecordObservation == other.shouldRecordObservation
  }

  override fun hashCode(): Int {
    return shouldRecordObservation.hashCode() + adsSdkName.hashCode() * 31
  }

  override fun toString(): String {
    return "GetTopicsRequest: adsSdkName=$adsSdkName, shouldRecordObservation=$shouldRecordObservation"
  }

  class Builder
}
