/*
 * Builds Compose-backed views for a marker's info window when the map asks for one. Both handled
 * codes read a marker binder from data, wrap it in a MarkerHandle and ask holder.markerProvider
 * for the matching marker. When that marker has the relevant composable, they create a fresh
 * ComposeView in the map view's context, set its content and pass it through
 * ComposeUtils.renderComposeView at the marker's position. The view, or null, is written back
 * inside a ResultWrapper.
 */
package app.maps.listeners

import android.os.Parcel
import androidx.compose.foundation.lazy.layout.c0_2
import androidx.compose.ui.platform.ComposeView
import com.google.android.gms.internal.maps.zzac
import com.google.android.gms.internal.maps.zzb
import com.google.android.gms.internal.maps.zzc
import composelambdas.ComposeLambda
import composeutil.ComposeUtils
import composition.ComposableContent
import infowindow.MarkerInfoWindowAdapter
import mapmodel.MarkerHandle
import wrappers.ResultWrapper

class InfoWindowAdapterStub(val holder: MarkerInfoWindowAdapter) : zzb("com.google.android.gms.maps.internal.IInfoWindowAdapter") {
    // Returns a wrapped ComposeView, or a wrapped null when the marker has no such content
    public override fun zza(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        when (code) {
            1 -> {
                val binder = data.readStrongBinder()
                val delegate = zzac.zzb(binder)
                zzc.zzc(data)
                val handle = MarkerHandle(delegate)

                // markerProvider may return null for an unknown handle; that case and a marker
                // without infoContent both end in a wrapped null reply, and the call still returns
                // true.
                val marker = holder.markerProvider(handle)
                val content = marker?.infoContent
                var view: ComposeView? = null

                if (marker != null && content != null) {
                    val mapView = holder.mapView
                    val context = mapView.getContext()
                    // A new ComposeView is built on every call, so no view is shared between
                    // markers or between repeated requests for the same marker.
                    val composeView = ComposeView(context)
                    val lambda = ComposeLambda(1, content, handle)
                    val composeContent = ComposableContent(-742372995, lambda, true)
                    composeView.setContent(composeContent)
                    ComposeUtils.renderComposeView(mapView, composeView, marker.position)
                    view = composeView
                }

                val wrapper = ResultWrapper(view)
                // The no-exception header has to precede the wrapper, because the caller reads the
                // reply parcel in that order.
                reply.writeNoException()
                zzc.zze(reply, wrapper)
                return true
            }
            2 -> {
                val binder = data.readStrongBinder()
                val delegate = zzac.zzb(binder)
                zzc.zzc(data)
                val handle = MarkerHandle(delegate)

                val marker = holder.markerProvider(handle)
                // Follows the same path as code 1, except that the marker's infoWindow content is
                // used, wrapped in c0_2 and in a ComposableContent with its own key.
                val window = marker?.infoWindow

                val view = if (marker != null && window != null) {
                    val mapView = holder.mapView
                    val context = mapView.getContext()
                    val composeView = ComposeView(context)
                    val item = c0_2(2, window, handle)
                    val composeContent = ComposableContent(1508359207, item, true)
                    composeView.setContent(composeContent)
                    ComposeUtils.renderComposeView(mapView, composeView, marker.position)
                    composeView
                } else {
                    null
                }

                val wrapper = ResultWrapper(view)
                reply.writeNoException()
                zzc.zze(reply, wrapper)
                return true
            }
            else -> return false
        }
    }
}
