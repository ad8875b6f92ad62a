/*
 * Common base for product states, where only productId is kept as a property.
 */
package billing

open class ProductState(
    open val productId: String,
    formattedPrice: String?,
    currencySymbol: String?,
    currencyCode: String?,
)
