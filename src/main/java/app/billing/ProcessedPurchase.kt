/*
 * Pairs a product list of unchecked element type with an integer quantity.
 */
package app.billing

data class ProcessedPurchase(
    val products: ArrayList<*>,
    val quantity: Int
)
