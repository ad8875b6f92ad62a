/*
 * Three purchase categories: consumable, subscription, and a plain PURCHASE case.
 */
package app.billing

enum class PurchaseType {
    CONSUMABLE_PURCHASE,
    SUBSCRIPTION_PURCHASE,
    PURCHASE
}
