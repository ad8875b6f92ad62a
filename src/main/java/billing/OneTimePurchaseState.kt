/*
 * Holds the state of a one-time purchase product, exposing its price fields as data class
 * properties and passing them on to the ProductState base.
 */
package billing

data class OneTimePurchaseState(
    override val productId: String,
    val formattedPrice: String?,
    val currencySymbol: String?,
    val currencyCode: String?,
    val priceAmountMicros: Long,
) : ProductState(
    productId = productId,
    formattedPrice = formattedPrice,
    currencySymbol = currencySymbol,
    currencyCode = currencyCode,
)
