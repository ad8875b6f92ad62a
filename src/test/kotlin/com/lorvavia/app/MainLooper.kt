package com.lorvavia.app

import org.robolectric.shadows.ShadowLooper

/** Pumps the main looper (work on Dispatchers.IO resumes there) until the condition holds. */
fun waitFor(condition: () -> Boolean) {
    repeat(200) {
        ShadowLooper.idleMainLooper()
        if (condition()) return
        Thread.sleep(25)
    }
    throw AssertionError("condition not met")
}
