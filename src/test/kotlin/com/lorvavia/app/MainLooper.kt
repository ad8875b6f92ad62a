/*
 * Gives every test one polling wait: it idles the main looper so posted work runs, tries the
 * condition, and ends with an AssertionError after twenty seconds.
 */
package com.lorvavia.app

import org.robolectric.shadows.ShadowLooper

/** Pumps the main looper (work on Dispatchers.IO resumes there) until the condition holds. */
fun waitFor(condition: () -> Boolean) {
    // Wall-clock bound, so a busy machine gets the same time as an idle one.
    val deadline = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < deadline) {
        ShadowLooper.idleMainLooper()
        // A condition that throws (no compose hierarchy yet, before MainActivity sets its content)
        // does not hold yet.
        if (runCatching(condition).getOrDefault(false)) return
        // The pause lets background threads progress between tries.
        Thread.sleep(25)
    }
    throw AssertionError("condition not met")
}
