package com.lorvavia.app

import android.app.Application
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import component.GeneratedComponent
import app.di.SplashActivityCallback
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
 * Same wiring as Hilt_BaseActivity, but on ComponentActivity and without an inject() method here.
 */
abstract class Hilt_SplashActivity : ComponentActivity(), GeneratedComponent {
  private var injected: Boolean = false

  private var componentReference: ComponentReference? = null

  @Volatile
  private var componentManager: ActivityComponentManager? = null

  private val componentLock: Any = Any()

  init {
    addOnContextAvailableListener(SplashActivityCallback(this))
  }
  
  public final override fun generatedComponent(): Any = getComponentManager().generatedComponent()

  /**
   * Keys from the component's entry point select their own view models. All others use the default
   * factory.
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


  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val application: Application = application
    // When the application is not a component holder, componentReference stays null and onDestroy
    // does nothing.
    if (application is GeneratedComponent) {
      val retainedManager: RetainedComponentManager = getComponentManager().retainedManager
      val owner: ComponentActivity = retainedManager.owner
      val factory = RetainedFactory(retainedManager.activity)
      val resolver = ViewModelResolver(owner.viewModelStore, factory, owner.defaultViewModelCreationExtras)
      val modelClass = RetainedComponentManager.RetainedViewModel::class.java.kotlin
      val className = modelClass.qualifiedName
          ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
      // The key matches ViewModelProvider's default, so the retained view model is shared with
      // class-based lookups.
      val reference: ComponentReference = (resolver.getViewModel("androidx.lifecycle.ViewModelProvider.DefaultKey:" +
          className, modelClass) as RetainedComponentManager.RetainedViewModel).componentReference
      this.componentReference = reference
      // Set only if empty, so extras from a first creation survive recreation.
      if (reference.extras == null) {
        reference.extras = this.defaultViewModelCreationExtras
      }
    }
  }

  public final override fun onDestroy() {
    super.onDestroy()
    val componentReference: ComponentReference? = componentReference
    if (componentReference != null) {
      // Drops the extras on destroy so they are not held past this instance.
      componentReference.extras = null
    }
  }
}
