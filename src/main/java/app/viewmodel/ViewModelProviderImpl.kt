/*
 * Returns the view model stored under a key when it already has the requested class, and otherwise
 * creates one through the factory and stores it. Reuse notifies an OnRequeryFactory, and creation
 * passes a copy of the extras that carries the key.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelProvider.Companion.VIEW_MODEL_KEY as ViewModelKey
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlin.reflect.KClass

internal class ViewModelProviderImpl(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val extras: CreationExtras
) {
    fun <T : ViewModel> getViewModel(key: String, modelClass: KClass<T>): T {
        val viewModel = store[key]

        // isInstance is false for null, so a missing entry and an entry of another class both lead
        // to creation.
        if (modelClass.isInstance(viewModel)) {
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(viewModel!!)
            }
            @Suppress("UNCHECKED_CAST")
            return viewModel as T

        } else {
            val extras = MutableCreationExtras(extras)

            extras[ViewModelKey] = key

            // Factories lacking the KClass overload throw AbstractMethodError, so the call falls
            // back to the Class with extras, then to the Class alone.
            val newViewModel = try {
                factory.create(modelClass, extras)
            } catch (e: AbstractMethodError) {
                try {
                    factory.create(modelClass.java, extras)
                } catch (e: AbstractMethodError) {
                    factory.create(modelClass.java)
                }
            }

            // Replaces any previous model under this key and clears the old one.
            store.put(key, newViewModel)

            return newViewModel
        }
    }
}
