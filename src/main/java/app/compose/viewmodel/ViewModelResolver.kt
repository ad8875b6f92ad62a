/*
 * Gets a ViewModel from a ViewModelStoreOwner's store in two steps: it first picks a provider
 * factory, then looks the instance up by key or by class. resolveViewModelFromOwner is the
 * composable entry point. It converts the Java class to a KClass and always passes a null key.
 * Repeated calls with the same owner and class therefore return the instance that store already
 * holds.
 */
package app.compose.viewmodel

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object ViewModelResolver {

    fun <VM : ViewModel> ViewModelStoreOwner.resolveViewModel(
        modelClass: KClass<VM>,
        key: String?,
        factory: ViewModelProvider.Factory?,
        extras: CreationExtras
    ): VM {
        val provider = when {
            factory != null -> {
                ViewModelProvider(this.viewModelStore, factory, extras)
            }
            this is HasDefaultViewModelProviderFactory -> {
                ViewModelProvider(this.viewModelStore, this.defaultViewModelProviderFactory, extras)
            }
            else -> {
                // With no explicit factory and no default factory, the given extras are not passed
                // on, because this provider is built from the owner alone.
                ViewModelProvider.create(this)
            }
        }
        return if (key != null) {
            provider[key, modelClass]
        } else {
            // Without a key, the lookup uses the provider's default key derived from the class, so
            // one instance is held per class in each store.
            provider[modelClass]
        }
    }

    @Composable
    fun <VM : ViewModel> resolveViewModelFromOwner(
        modelClass: Class<VM>,
        owner: ViewModelStoreOwner,
        factory: ViewModelProvider.Factory?,
        extras: CreationExtras,
    ): VM {
        return owner.resolveViewModel(modelClass = modelClass.kotlin, key = null, factory = factory, extras = extras)
    }

}
