package app.pooling

import android.view.View
import androidx.customview.poolingcontainer.R

/**
 * Keys for tags that this library uses to track state on View nodes which may be pooling containers.
 */
object PoolingContainerTags {
    @JvmField
    val listenerHolderTagKey =
        R.id.pooling_container_listener_holder_tag

    /**
     * The first call on a view creates and stores a holder, so later calls on that view return the
     * same instance.
     */
    @JvmStatic
    fun getHolder(view: View): PoolingContainerListenerHolder {
        // The cast throws if some other type was stored under this key.
        return view.getTag(listenerHolderTagKey) as PoolingContainerListenerHolder? ?: kotlin.run {
            PoolingContainerListenerHolder().also {
                view.setTag(listenerHolderTagKey, it)
            }
        }
    }

    @JvmField
    val isPoolingContainerTagKey =
        R.id.is_pooling_container_tag
}
