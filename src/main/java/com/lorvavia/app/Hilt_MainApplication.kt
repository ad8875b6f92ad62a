package com.lorvavia.app

import android.app.Application
import billing.BillingUseCase
import com.android.billingclient.api.b1_2
import com.google.firebase.perf.util.a_2
import component.GeneratedComponent
import core.AppPreferences
import core.NotificationLauncher
import core.RevenueCalculator
import app.di.AppComponent
import di.BillingKeys
import dialog.DialogDataUseCase
import kotlin.jvm.internal.l0_2
import kotlin.jvm.internal.l_2
import managers.ApplicationComponentManager
import platform.CoroutineDispatchers
import platform.ResDrawableProvider

abstract class Hilt_MainApplication : Application(),
  GeneratedComponent {
  private var injected: Boolean = false

  /**
   * Builds the application component lazily. The billing client receives this application as its
   * context.
   */
  val applicationComponentManager: ApplicationComponentManager = ApplicationComponentManager {
      val billingClient: b1_2 = b1_2(this@Hilt_MainApplication)
      val dialogDataUseCase: DialogDataUseCase = DialogDataUseCase()
      val appMetrics: l_2 = l_2()
      val appPreferences: AppPreferences = AppPreferences()
      val purchasePref: a_2 = a_2()
      val billingUseCase: BillingUseCase = BillingUseCase()
      val revenueCalculator: RevenueCalculator = RevenueCalculator()
      val coroutineDispatchers: CoroutineDispatchers = CoroutineDispatchers()
      val resDrawableProvider: ResDrawableProvider = ResDrawableProvider()
      val promoReminder: l0_2 = l0_2(19)
      val notificationLauncher: NotificationLauncher = NotificationLauncher()
      // Arguments are positional. Their order must match AppComponent's constructor.
      return@ApplicationComponentManager AppComponent(
          dialogDataUseCase,
          appMetrics,
          appPreferences,
          billingClient,
          purchasePref,
          billingUseCase,
          revenueCalculator,
          coroutineDispatchers,
          resDrawableProvider,
          promoReminder,
          notificationLauncher
      )
    }
  
  public final override fun generatedComponent(): Any = applicationComponentManager.generatedComponent()

  public override fun onCreate() {
    // Injection runs once, before Application.onCreate. Fields injected into MainApplication are
    // therefore set by the time that call returns.
    if (!injected) {
      injected = true
      (generatedComponent() as BillingKeys).injectAppKeys(this as MainApplication)
    }
    super.onCreate()
  }
}
