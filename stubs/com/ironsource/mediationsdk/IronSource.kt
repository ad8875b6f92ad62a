// Stand-in for the IronSource mediation SDK (com.ironsource.mediationsdk.IronSource): logs the activity lifecycle it is given through Timber.
package com.ironsource.mediationsdk

import android.app.Activity
import timber.log.Timber

object IronSource {

    @JvmStatic
    fun onResume(activity: Activity) {
        Timber.tag("IronSource").i("onResume %s", activity.localClassName)
    }

    @JvmStatic
    fun onPause(activity: Activity) {
        Timber.tag("IronSource").i("onPause %s", activity.localClassName)
    }
}
