// Stand-in for the billing library's product catalog: the products the store is asked about (ids as in remote_config_defaults).
package com.lorvavia.app.billing.products

import app.billing.CustomProduct
import app.billing.CustomProductDefaults
import app.billing.PurchaseType

object ProductCatalog {
    val primaryProducts: Array<CustomProduct> = arrayOf(
        CustomProductDefaults.weekly,
        CustomProductDefaults.monthly,
        CustomProductDefaults.yearly,
        CustomProduct("premium_weekly_trial", PurchaseType.SUBSCRIPTION_PURCHASE),
    )
    val secondaryProducts: Array<CustomProduct> = arrayOf(
        CustomProduct("premium_lifetime", PurchaseType.PURCHASE),
    )
}
