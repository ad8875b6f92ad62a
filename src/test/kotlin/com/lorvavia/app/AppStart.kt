/*
 * Launches the manifest's launcher activity, takes the intent it starts, and launches that next.
 * Once a Compose root exists and is idle, it draws the window's decor view into a PNG and prints
 * every text node in tree order. Apart from the waits and the !! reads, it asserts nothing, so it
 * fails only when a wait times out or a value is null.
 */
package com.lorvavia.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (not part of the test suite): launches the manifest's launcher
 * activity as Android would, follows it into the activity it starts, waits for the first screen,
 * saves target/start/first-screen.png and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Installed before the launcher activity starts, so the initialisers have already run when
        // it does.
        ManifestProviders.install()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        println("start: launcher ${launch.component!!.className}")
        var next: Intent? = null
        // The launcher scenario is closed as soon as it has recorded its next activity, unlike in
        // PaywallsTest, which keeps it open.
        ActivityScenario.launch<Activity>(launch).use {
            waitFor { shadowOf(context).nextStartedActivity?.also { next = it } != null }
        }
        println("start: launcher started ${next!!.component!!.className}")
        ActivityScenario.launch<Activity>(next).use { scenario ->
            waitFor { compose.onAllNodes(isRoot()).fetchSemanticsNodes().isNotEmpty() }
            // Lets composition and layout settle, so the picture and the texts show the settled
            // first screen.
            compose.waitForIdle()
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                // The bitmap takes the decor view's laid-out size; the class runs with NATIVE
                // graphics so that draw renders real pixels.
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                // The path is relative to the test run's working directory, and missing parent
                // directories are created.
                val out = File("target/start/first-screen.png").apply { parentFile!!.mkdirs() }
                // PNG is lossless, so the quality argument of 100 has no effect.
                out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("start: ${activity.javaClass.simpleName} on screen, saved ${out.absolutePath}")
            }
            // With the unmerged tree, each text node is reported on its own instead of being
            // merged into its clickable parent.
            compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes()
                .flatMap { texts(it) }.forEach { println("text: $it") }
        }
    }

    /**
     * Depth-first: a node's own texts come before its children's, so the printed order follows the
     * tree.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            node.children.flatMap { texts(it) }
}
