// Stand-in for the billing library's Hilt module object that AppComponent takes: stateless.
package com.lorvavia.app.billing.module

class BillingModule
