package com.lorvavia.app.routes.module

/** Module slot of the application component; the route database it binds is AppComponent's provider. */
class RouteTestModule
