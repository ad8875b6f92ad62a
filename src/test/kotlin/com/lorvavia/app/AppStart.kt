package com.lorvavia.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The README's start command (not part of the test suite): launches the manifest's launcher
 * activity as Android would, follows it into the activity it starts, waits for the first screen,
 * saves target/start/first-screen.png and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        ManifestProviders.install()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        println("start: launcher ${launch.component!!.className}")
        var activity: Activity = Robolectric.buildActivity(Class.forName(launch.component!!.className)
            .asSubclass(Activity::class.java), launch).setup().get()
        repeat(100) {
            ShadowLooper.idleMainLooper()
            val next = shadowOf(activity).nextStartedActivity
            if (next != null) {
                println("start: ${activity.javaClass.simpleName} started ${next.component!!.className}")
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className)
                    .asSubclass(Activity::class.java), next).setup().get()
            }
            Thread.sleep(50)
        }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/start/first-screen.png").apply { parentFile!!.mkdirs() }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: ${activity.javaClass.simpleName} on screen, saved ${out.absolutePath}")
        texts(root).forEach { println("text: $it") }
    }

    private fun texts(view: View): List<String> = when {
        view is RootForTest -> nodeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is android.widget.TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun nodeTexts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            node.children.flatMap { nodeTexts(it) }
}
