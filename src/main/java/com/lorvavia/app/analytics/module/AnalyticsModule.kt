package com.lorvavia.app.analytics.module

/** Module slot of the application component; its analytics bindings are AppComponent's providers. */
class AnalyticsModule
