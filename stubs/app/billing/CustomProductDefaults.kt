// Stand-in for the billing library's default subscription products, one per period.
package app.billing

object CustomProductDefaults {
    val weekly = CustomProduct("premium_weekly", PurchaseType.SUBSCRIPTION_PURCHASE)
    val monthly = CustomProduct("premium_monthly", PurchaseType.SUBSCRIPTION_PURCHASE)
    val yearly = CustomProduct("premium_yearly", PurchaseType.SUBSCRIPTION_PURCHASE)
}
