/*
 * Pairs a reference with its constraint lambda, exposes the reference id through a(), and is equal
 * to another instance only when both the id and the lambda match.
 */
package app.compose.layout

class ConstrainedRef(
    @JvmField val ref: FloatUtils,
    @JvmField val constrain: (ConstrainScope) -> Unit,
) : z1.u_2 {
    @JvmField
    val value = ref.id
    override fun a(): Any = value
    override fun equals(other: Any?) = other is ConstrainedRef
            && ref.id == other.ref.id
            && constrain == other.constrain

    override fun hashCode() = 31 * ref.id.hashCode() + constrain.hashCode()
}
