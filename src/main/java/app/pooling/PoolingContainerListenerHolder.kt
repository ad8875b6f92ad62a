/*
 * Holds a per-view list of pooling container listeners, stored as a view tag by
 * PoolingContainerTags.getHolder.
 */
package app.pooling

import androidx.customview.poolingcontainer.PoolingContainerListener
import java.util.ArrayList

class PoolingContainerListenerHolder {
    @JvmField
    val listeners = ArrayList<PoolingContainerListener>()
}
