package com.alletec.player

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the app as a user would: the Application the manifest names, then the launcher activity,
 * running the main looper and following the screens it opens (up to [MAX_SCREENS]). Prints the
 * screen shown and its visible texts, and draws it to target/start.png. The README's start command
 * runs it: `mvn -B -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
class StartApp {
    class Screen(val activity: Activity, val texts: List<String>)

    @Test
    fun start() {
        val screen = startApp()
        println("application: ${RuntimeEnvironment.getApplication().javaClass.name}")
        println("shown: ${screen.activity.javaClass.name}")
        screen.texts.forEach { println("text: $it") }
        println("screenshot: ${draw(screen.activity, File(System.getProperty("start.png", "target/start.png"))).absolutePath}")
    }

    companion object {
        const val MAX_SCREENS = 4

        /** Launches the launcher activity and follows each screen it starts; returns the last one. */
        fun startApp(waitMs: Long = 8000): Screen {
            val app = RuntimeEnvironment.getApplication()
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("the manifest names no launcher activity")
            var activity: Activity? = null
            var screens = 0
            while (intent != null && screens++ < MAX_SCREENS) {
                val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                println("opens: ${cls.name}")
                activity = Robolectric.buildActivity(cls, intent).setup().get()
                intent = waitForNextScreen(app, waitMs)
            }
            return Screen(activity!!, visibleTexts(activity))
        }

        /** Runs the main looper (and lets background calls answer) until a screen is started. */
        private fun waitForNextScreen(app: Application, waitMs: Long): Intent? {
            val deadline = System.currentTimeMillis() + waitMs
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
                shadowOf(app).nextStartedActivity?.let { return it }
                Thread.sleep(50)
            }
            return null
        }

        /** The texts shown on the activity, and on a dialog over it. */
        fun visibleTexts(activity: Activity): List<String> {
            val texts = ArrayList<String>()
            collect(activity.window.decorView, texts)
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.let { collect(it.decorView, texts) }
            return texts
        }

        private fun collect(view: View, texts: MutableList<String>) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
        }

        /** Draws the activity's window, and a dialog shown over it, into a PNG file. */
        fun draw(activity: Activity, file: File): File {
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            root.draw(canvas)
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.draw(canvas)
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return file
        }
    }
}
