/*
 * Holds a product's name and purchase type, with blockAds defaulting to true.
 */
package app.billing

data class CustomProduct(
    val name: String,
    val productType: PurchaseType,

    val blockAds: Boolean = true
)
