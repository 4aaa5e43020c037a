/*
 * Drives MainActivity until its first screen settles. It then walks the semantics tree collecting
 * shown and editable text, and draws the activity's window into a bitmap that is saved as PNG. The
 * output goes to standard out and to a file, and nothing is asserted.
 */
package cl.belbetor.ecommerce

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.ext.junit.runners.AndroidJUnit4
import cl.belbetor.ecommerce.ui.MainActivity
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start here: launches MainActivity under Robolectric against the stand-in, prints the
 * texts of the screen it shows and writes a screenshot (target/start-screen.png). Run by
 * build/start.sh, not by the test suite.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        compose.waitForIdle()
        // The start.wait system property gives real milliseconds to sleep, 2000 by default, so
        // work that Compose's idling does not track can finish. advanceTimeBy then moves the test
        // clock 1000 ms, and the second waitForIdle lets the resulting frames settle.
        Thread.sleep(System.getProperty("start.wait", "2000").toLong())
        compose.mainClock.advanceTimeBy(1000)
        compose.waitForIdle()
        val texts = mutableListOf<String>()
        // Walks the tree recursively, depth first. The unmerged tree lists each text node on its
        // own. A node may carry several text values, and all are added in order.
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { texts += it.text }
            node.children.forEach(::collect)
        }
        collect(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode())
        println("== first screen ==")
        texts.forEach { println(it) }
        val view = compose.activity.window.decorView
        // The bitmap takes the decor view's laid-out size. draw() renders the whole window into
        // it. PNG ignores the quality value of 100.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: ${file.absolutePath} ==")
    }
}
