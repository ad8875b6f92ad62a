package app.pooling

import c2.k3_2
import java.util.ArrayList

/**
 * Each view gets one instance, attached as a tag through PoolingContainerTags.getHolder.
 */
class PoolingContainerListenerHolder {
    @JvmField
    val listeners = ArrayList<k3_2>()
}
