/*
 * Immutable value pairing a product identifier with an integer quantity, compared by value.
 */
package app.billing

data class PurchaseResult(
    val productId: String,
    val quantity: Int
)
