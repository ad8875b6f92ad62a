/*
 * Hilt base class for BaseActivity. In init it registers a context-available listener. It builds
 * its ActivityComponentManager lazily and only once, even across threads. The default view model
 * factory is wrapped with Hilt's factory. In onCreate it attaches the SavedStateHandleHolder and
 * fills its extras when needed, and onDestroy clears the holder. inject() calls the generated
 * injector on this activity at most once.
 */
package com.lorvavia.app

import android.app.Application
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.di.BaseActivityCallback
import app.di.BaseActivityInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

abstract class Hilt_BaseActivity : AppCompatActivity(),
  GeneratedComponentManager<Any> {
  /**
   * Set before injection runs, so later inject() calls return without injecting again.
   */
  private var injected: Boolean = false

  private var componentReference: SavedStateHandleHolder? = null

  /**
   * Volatile so the unlocked first check in getComponentManager sees a fully assigned reference
   * written by another thread.
   */
  @Volatile
  private var componentManager: ActivityComponentManager? = null

  private val componentLock: Any = Any()

  init {
    addOnContextAvailableListener(BaseActivityCallback(this))
  }
  
  public final override fun generatedComponent(): Any = getComponentManager().generatedComponent()

  /**
   * Wraps the superclass factory so viewModels() in subclasses can create Hilt view models.
   */
  public final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

  /**
   * Double-checked locking. The outer check skips the lock once the manager exists. The inner
   * check stops two threads that both saw null from each building a manager.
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

  open fun inject() {
    if (!injected) {
      injected = true
      // The cast throws ClassCastException if a subclass is not a BaseActivity.
      val activity: BaseActivity = this as BaseActivity
      val generatedComponent: BaseActivityInjector =
          generatedComponent() as BaseActivityInjector
      generatedComponent.injectBaseActivity(activity)
    }
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val application: Application = application
    // When the application is not a GeneratedComponentManager, componentReference stays null and
    // onDestroy has nothing to clear.
    if (application is GeneratedComponentManager<*>) {
      val reference: SavedStateHandleHolder = getComponentManager().savedStateHandleHolder
      this.componentReference = reference
      // Extras are supplied only when the holder reports itself invalid.
      if (reference.isInvalid) {
        reference.setExtras(this.defaultViewModelCreationExtras)
      }
    }
  }

  public final override fun onDestroy() {
    super.onDestroy()
    val componentReference: SavedStateHandleHolder? = componentReference
    if (componentReference != null) {
      componentReference.clear()
    }
  }
}
