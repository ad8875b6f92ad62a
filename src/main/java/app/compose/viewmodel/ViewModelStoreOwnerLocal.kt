package app.compose.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

object ViewModelStoreOwnerLocal {

    /**
     * Defaults to null, so currentViewModelStoreOwner falls through to the view tree unless a
     * value is provided higher in the composition.
     */
    private val localViewModelStoreOwner = compositionLocalOf<ViewModelStoreOwner?> {
        null
    }

    // Falls back to the owner attached to the current view tree when none was provided
    @Composable
    fun currentViewModelStoreOwner(): ViewModelStoreOwner? {
        return localViewModelStoreOwner.current ?: LocalView.current.findViewTreeViewModelStoreOwner()
    }

}
