package com.lorvavia.app

import org.robolectric.shadows.ShadowLooper

/** Pumps the main looper (work on Dispatchers.IO resumes there) until the condition holds. */
fun waitFor(condition: () -> Boolean) {
    repeat(200) {
        ShadowLooper.idleMainLooper()
        // A condition that throws (no compose hierarchy yet, before MainActivity sets its content)
        // does not hold yet.
        if (runCatching(condition).getOrDefault(false)) return
        Thread.sleep(25)
    }
    throw AssertionError("condition not met")
}
