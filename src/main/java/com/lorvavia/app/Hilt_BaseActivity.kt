package com.lorvavia.app

import android.app.Application
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import component.GeneratedComponent
import app.di.BaseActivityCallback
import app.di.BaseActivityInjector
import entrypoints.EntryPointAccessor
import factories.AppViewModelFactory
import factories.FactoryEntryPoint
import factories.ViewModelFactoryDataProviders
import holders.ComponentReference
import managers.ActivityComponentManager
import managers.RetainedComponentManager
import managers.RetainedFactory
import app.viewmodel.ViewModelResolver

/**
 * Base wiring for BaseActivity: a lazily built component manager, a view-model factory from the
 * component, and a retained component reference.
 */
abstract class Hilt_BaseActivity : AppCompatActivity(),
  GeneratedComponent {
  /**
   * Ensures inject() runs its body at most once per instance, however often it is called.
   */
  private var injected: Boolean = false

  private var componentReference: ComponentReference? = null

  @Volatile
  private var componentManager: ActivityComponentManager? = null

  private val componentLock: Any = Any()

  init {
    addOnContextAvailableListener(BaseActivityCallback(this))
  }
  
  public final override fun generatedComponent(): Any = getComponentManager().generatedComponent()

  /**
   * Wraps the default factory so view models with keys from the component come from there. Other
   * view models fall back to the default factory.
   */
  public final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
    val defaultFactory: ViewModelProvider.Factory = super.getDefaultViewModelProviderFactory()
    val entryPoint: FactoryEntryPoint =
        EntryPointAccessor.get(this, FactoryEntryPoint::class.java)
    val dataProviders: ViewModelFactoryDataProviders = entryPoint.factoryDataProviders()
    return AppViewModelFactory(dataProviders.keys,
        defaultFactory,
        dataProviders.componentBuilder)
  }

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
      // Assumes the runtime class is BaseActivity or a subclass. Anything else throws
      // ClassCastException.
      val activity: BaseActivity = this as BaseActivity
      val generatedComponent: BaseActivityInjector =
          generatedComponent() as BaseActivityInjector
      generatedComponent.injectBaseActivity(activity)
    }
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val application: Application = application
    // The retained reference is set up only when the application itself provides a component.
    // Otherwise it stays null.
    if (application is GeneratedComponent) {
      val retainedManager: RetainedComponentManager = getComponentManager().retainedManager
      val owner: ComponentActivity = retainedManager.owner
      val factory = RetainedFactory(retainedManager.activity)
      val resolver = ViewModelResolver(owner.viewModelStore, factory, owner.defaultViewModelCreationExtras)
      val modelClass = RetainedComponentManager.RetainedViewModel::class.java.kotlin
      val className = modelClass.qualifiedName
          ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
      // Uses the same key as ViewModelProvider's default, so a lookup by class finds this instance
      // across recreation.
      val reference: ComponentReference = (resolver.getViewModel("androidx.lifecycle.ViewModelProvider.DefaultKey:" +
          className, modelClass) as RetainedComponentManager.RetainedViewModel).componentReference
      this.componentReference = reference
      // Extras are stored only on first creation. A recreated activity keeps the ones already
      // held.
      if (reference.extras == null) {
        reference.extras = this.defaultViewModelCreationExtras
      }
    }
  }

  public final override fun onDestroy() {
    super.onDestroy()
    val componentReference: ComponentReference? = componentReference
    if (componentReference != null) {
      // Clears the extras so the retained reference no longer holds this instance's extras after
      // destroy.
      componentReference.extras = null
    }
  }
}
