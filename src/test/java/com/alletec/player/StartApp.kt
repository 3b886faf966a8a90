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
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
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

        /**
         * What a user taps, in turn, on a screen that waits for them (ids of views; on a list, its
         * first row): the onboarding's device type, language, and its start button.
         */
        val USER_TAPS = mapOf(
            "com.alletec.player.activities.OnBoardingActivity" to listOf("mobileOption", "languageList", "startButton"),
        )

        /**
         * Launches the launcher activity and follows each screen it starts, as Android would: the
         * screen below pauses and stops, and when the top one finishes it gets its result and comes
         * back. A screen that waits for the user gets the taps of [USER_TAPS]. Returns the last one.
         */
        fun startApp(waitMs: Long = 8000): Screen {
            val app = RuntimeEnvironment.getApplication()
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("the manifest names no launcher activity")
            val stack = ArrayList<ActivityController<out Activity>>()
            var screens = 0
            var taps = 0
            while (screens < MAX_SCREENS) {
                if (intent != null) {
                    val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                    println("opens: ${cls.name}")
                    stack.lastOrNull()?.pause()?.stop()
                    stack.add(Robolectric.buildActivity(cls, intent).setup())
                    screens++
                    taps = 0
                }
                val top = stack.last().get()
                intent = waitForNextScreen(app, top, waitMs)
                if (intent == null && top.isFinishing && stack.size > 1) {
                    stack.removeAt(stack.size - 1).pause().stop().destroy()
                    val below = stack.last()
                    println("back to: ${below.get().javaClass.name}")
                    shadowOf(below.get()).receiveResult(top.intent, shadowOf(top).resultCode, shadowOf(top).resultIntent)
                    below.start().resume()
                } else if (intent == null) {
                    val tap = USER_TAPS[top.javaClass.name]?.getOrNull(taps++) ?: break
                    println("taps: $tap")
                    tap(top, tap)
                }
            }
            val activity = stack.last().get()
            return Screen(activity, visibleTexts(activity))
        }

        /**
         * Runs the main looper (and lets background calls answer) until a screen is started, or the
         * shown one finishes.
         */
        private fun waitForNextScreen(app: Application, shown: Activity, waitMs: Long): Intent? {
            val deadline = System.currentTimeMillis() + waitMs
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
                shadowOf(app).nextStartedActivity?.let { return it }
                if (shown.isFinishing) return null
                Thread.sleep(50)
            }
            return null
        }

        /** Taps the view of that id name (on a list: the first clickable view of its first row). */
        private fun tap(activity: Activity, idName: String) {
            val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
            var view: View = activity.findViewById(id) ?: error("$idName is not on ${activity.javaClass.name}")
            if (view is RecyclerView) view = firstClickable(view.getChildAt(0) ?: error("$idName shows no rows"))!!
            check(view.performClick()) { "$idName does nothing when tapped" }
        }

        private fun firstClickable(view: View): View? {
            if (view.hasOnClickListeners()) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) firstClickable(view.getChildAt(i))?.let { return it }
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
