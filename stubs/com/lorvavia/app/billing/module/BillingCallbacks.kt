// Stand-in for the billing library's BillingCallbacks: the stand-in store reports through none.
package com.lorvavia.app.billing.module

class BillingCallbacks
