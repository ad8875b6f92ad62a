/*
 * Hilt base for MainApplication. Its component manager holds a lambda that creates a new instance
 * of each module and passes them to the AppComponent constructor. generatedComponent() hands out
 * that manager's component. onCreate injects MainApplication through the BillingKeys view of the
 * component before calling Application.onCreate.
 */
package com.lorvavia.app

import android.app.Application
import app.di.AppComponent
import app.di.BillingKeys
import app.di.CoreModule
import app.di.JsonModule
import app.di.PerformanceModule
import com.lorvavia.app.analytics.module.AnalyticsModule
import com.lorvavia.app.billing.module.BillingModule
import com.lorvavia.app.data.module.ContentModule
import com.lorvavia.app.data.module.HistoryModule
import com.lorvavia.app.data.module.SpecificContentModule
import com.lorvavia.app.routes.module.RouteTestConfigModule
import com.lorvavia.app.routes.module.RouteTestModule
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager

abstract class Hilt_MainApplication : Application(),
  GeneratedComponentManager<Any> {
  private var injected: Boolean = false

  /**
   * Builds the application component lazily. The application context module receives this
   * application as its context.
   */
  val applicationComponentManager: ApplicationComponentManager = ApplicationComponentManager {
      val appContextHolder: ApplicationContextModule = ApplicationContextModule(this@Hilt_MainApplication)
      val analyticsModule: AnalyticsModule = AnalyticsModule()
      val coreModule: CoreModule = CoreModule()
      val historyModule: HistoryModule = HistoryModule()
      val performanceModule: PerformanceModule = PerformanceModule()
      val billingModule: BillingModule = BillingModule()
      val contentModule: ContentModule = ContentModule()
      val routeTestModule: RouteTestModule = RouteTestModule()
      val routeTestConfigModule: RouteTestConfigModule = RouteTestConfigModule()
      val jsonCompanion: JsonModule = JsonModule()
      val specificContentModule: SpecificContentModule = SpecificContentModule()
      // The arguments are positional and must follow the AppComponent constructor's parameter
      // order, not the order in which the modules were created above. For example, the context
      // module goes fourth.
      return@ApplicationComponentManager AppComponent(
          analyticsModule,
          coreModule,
          historyModule,
          appContextHolder,
          performanceModule,
          billingModule,
          contentModule,
          routeTestModule,
          routeTestConfigModule,
          jsonCompanion,
          specificContentModule
      )
    }
  
  public final override fun generatedComponent(): Any = applicationComponentManager.generatedComponent()

  /**
   * The injected flag limits injection to the first onCreate call. Injection runs before
   * super.onCreate().
   */
  public override fun onCreate() {
    if (!injected) {
      injected = true
      (generatedComponent() as BillingKeys).injectAppKeys(this as MainApplication)
    }
    super.onCreate()
  }
}
