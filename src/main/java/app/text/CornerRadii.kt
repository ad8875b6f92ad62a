/*
 * Holds optional styles for the four corners and compares two instances by value. Two instances
 * are equal when all four corners are equal, and two nulls at the same corner count as equal.
 */
package app.text

class CornerRadii(
        val topStart: CornerStyle? = null,
        val topEnd: CornerStyle? = null,
        val bottomStart: CornerStyle? = null,
        val bottomEnd: CornerStyle? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is CornerRadii) return false

        if (topStart != other.topStart) return false
        if (topEnd != other.topEnd) return false
        if (bottomStart != other.bottomStart) return false
        if (bottomEnd != other.bottomEnd) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is built as result = 31 * result + cornerHash for each corner in the same order
        // as equals checks them, with a null corner counting as 0. All-null radii therefore hash
        // to 0, and equal radii always give equal hashes.
        var result = topStart?.hashCode() ?: 0
        result = 31 * result + (topEnd?.hashCode() ?: 0)
        result = 31 * result + (bottomStart?.hashCode() ?: 0)
        result = 31 * result + (bottomEnd?.hashCode() ?: 0)
        return result
    }
}
