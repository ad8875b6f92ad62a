// Stand-in for the billing library's BillingOptions: the stand-in store takes no options.
package com.lorvavia.app.billing

class BillingOptions
