/*
 * Maps each vehicle-type key from the upstream flow to a localized string through the constant
 * resource map.
 */
package app.settings

import android.content.Context
import com.lorvavia.app.utils.Constants
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VehicleTypeNameFlow(
    private val upstream: Flow<String?>,
    private val context: Context
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        // A null key or one missing from the map emits null.
        upstream.collect { value ->
            val result = value?.let { key ->
                Constants.vehicleTypeAndStringCodeMap[key]
            }?.let { stringRes ->
                context.resources.getString(stringRes)
            }

            collector.emit(result)
        }
    }
}
