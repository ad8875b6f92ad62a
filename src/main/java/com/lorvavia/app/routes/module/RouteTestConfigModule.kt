/*
 * Supplies a new framework SQLite open-helper factory on each call of its one method and keeps no
 * state.
 */
package com.lorvavia.app.routes.module

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class RouteTestConfigModule {
    /** The open-helper factory Room uses for the driving-route database: the platform's SQLite. */
    fun provideRouteTestConfig(): SupportSQLiteOpenHelper.Factory = FrameworkSQLiteOpenHelperFactory()
}
