package com.lorvavia.app.billing.module

/** Module slot of the application component; its billing bindings are AppComponent's providers. */
class BillingModule
