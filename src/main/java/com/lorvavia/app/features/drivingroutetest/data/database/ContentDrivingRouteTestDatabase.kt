/*
 * Declares the route-test Room database, which exposes a single RouteDao accessor.
 */
package com.lorvavia.app.features.drivingroutetest.data.database

import androidx.room.RoomDatabase
import dao.RouteDao

abstract class ContentDrivingRouteTestDatabase : RoomDatabase() {
    abstract fun routeDao(): RouteDao
}
