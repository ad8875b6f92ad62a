package app.di

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

/**
 * Builds the view-model component for one view model. No view model here reads the saved state or
 * the lifecycle that Hilt hands in.
 */
class ServiceHolder : ViewModelComponentBuilder {

    constructor(source: AppComponent, delegate: SingletonComponent) {
        this.source = source
        this.delegate = delegate
    }

    val source: AppComponent
    var delegate: SingletonComponent

    override fun savedStateHandle(handle: SavedStateHandle): ServiceHolder = this

    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ServiceHolder = this

    override fun build(): ViewModelComponent = ViewModelComponent(source, delegate)
}
