/*
 * Hilt base class for the splash activity, built on ComponentActivity. In init it registers a
 * SplashActivityCallback as a context-available listener. It creates its ActivityComponentManager
 * once under a lock and supplies Hilt's view model factory. It attaches the saved-state holder in
 * onCreate and clears it in onDestroy. Unlike the BaseActivity base, it defines no inject()
 * method.
 */
package com.lorvavia.app

import android.app.Application
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di.SplashActivityCallback
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

abstract class Hilt_SplashActivity : ComponentActivity(), GeneratedComponentManager<Any> {
  @JvmField
  var injected: Boolean = false

  private var componentReference: SavedStateHandleHolder? = null

  @Volatile
  private var componentManager: ActivityComponentManager? = null

  private val componentLock: Any = Any()

  init {
    addOnContextAvailableListener(SplashActivityCallback(this))
  }
  
  public final override fun generatedComponent(): Any = getComponentManager().generatedComponent()

  public final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

  /**
   * The unlocked check avoids synchronization once the manager exists. The locked recheck makes
   * sure only one ActivityComponentManager is ever built.
   */
  public fun getComponentManager(): ActivityComponentManager {
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager =
              ActivityComponentManager(this)
        }
      }
    }
    return componentManager!!
  }


  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val application: Application = application
    // The holder is attached only when the application is a GeneratedComponentManager. Otherwise
    // onDestroy has nothing to clear.
    if (application is GeneratedComponentManager<*>) {
      val reference: SavedStateHandleHolder = getComponentManager().savedStateHandleHolder
      this.componentReference = reference
      if (reference.isInvalid) {
        reference.setExtras(this.defaultViewModelCreationExtras)
      }
    }
  }

  /**
   * Final, so subclasses cannot skip clearing the holder after super.onDestroy().
   */
  public final override fun onDestroy() {
    super.onDestroy()
    val componentReference: SavedStateHandleHolder? = componentReference
    if (componentReference != null) {
      componentReference.clear()
    }
  }
}
