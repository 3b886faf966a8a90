package com.alletec.player

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.playlist.StubPanel
import app.remote.StubBackend
import com.alletec.player.activities.LoginActivity
import com.alletec.player.activities.StubCatalogue
import com.alletec.player.fragments.XstreamLoginFragment
import com.alletec.player.fragments.btnXstreamSubmit
import com.alletec.player.fragments.edtXstreamPlaylistName
import com.alletec.player.fragments.edtXstreamPwd
import com.alletec.player.fragments.edtXstreamUrl
import com.alletec.player.fragments.edtXstreamUsername
import com.alletec.player.utils.MyApplication
import com.dorvobex.iptv.lite.R
import java.io.File
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * A user's way in on a phone of 360 x 740 dp, by touch from the app's start (its onboarding answered as StartApp answers it): the login
 * options, the Xtream login form, the playlists, the home screen, and what its tiles and header buttons open.
 * On each screen every control shown has a size, lies on the screen, and a touch at its middle reaches it.
 * With -Dwalk.png.dir=DIR each screen is drawn there and its views' places printed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-port")
class PhoneWalkTest {
    companion object {
        private val panel = StubPanel()
        @ClassRule @JvmField val backend = StubBackend(panel.base)

        @BeforeClass @JvmStatic fun pointAtTheStubs() = System.setProperty(MyApplication.CONFIG_URL_PROPERTY, "${backend.base}config/main.json").let {}
        @AfterClass @JvmStatic fun stopThePanel() = panel.close()
    }

    private val shots = System.getProperty("walk.png.dir")?.let(::File)

    @Test
    fun aPhoneUserGetsInByTouch() {
        var screen = StartApp.startApp(waitMs = 3000).activity
        screen = touchText(screen, "Login with Xtream Codes")!!
        val form = (screen as LoginActivity).supportFragmentManager.fragments.filterIsInstance<XstreamLoginFragment>().single().binding
        form.edtXstreamPlaylistName.setText("Home")
        form.edtXstreamUrl.setText(panel.base)
        form.edtXstreamUsername.setText("demo")
        form.edtXstreamPwd.setText("demo")
        screen = touch(screen, form.btnXstreamSubmit)!!
        assertNull(touchText(screen, "Home"))
        screen = touch(screen, ShadowDialog.getLatestDialog().findViewById<View>(R.id.secondaryButton)!!)!!
        val home = next(screen, 20_000)!!
        for (tile in listOf("Live channels", "Movies", "TV guide")) check(touchText(home, tile) ?: error("$tile opens nothing"))
        check(touch(home, find(home, "logo_image")) ?: error("the search button opens nothing"))
        assertNull(touch(home, find(home, "icon_image")))
        check(home)
        assertEquals(emptyList<String>(), faults)
    }

    private val faults = ArrayList<String>()

    /** Each control shown on [root] (a view the app listens to, a field or a list) has a size, lies on it, and is what a touch at its middle reaches (in a list, only the size counts). */
    private fun checkControls(screen: String, root: View) {
        val bounds = Rect(0, 0, root.width, root.height)
        fun name(v: View) = idName(v) ?: (v as? TextView)?.text?.toString() ?: v.javaClass.simpleName
        fun visit(v: View, inList: Boolean) {
            if (v.visibility != View.VISIBLE) return
            if ((v.hasOnClickListeners() && v !is SurfaceView) || v is EditText || v is RecyclerView) {
                val loc = IntArray(2).also(v::getLocationInWindow)
                val reached = clickableAt(root, loc[0] + v.width / 2, loc[1] + v.height / 2)
                when {
                    v.width == 0 || v.height == 0 -> faults += "$screen: ${name(v)} is 0 px"
                    inList -> Unit
                    !bounds.contains(Rect(loc[0], loc[1], loc[0] + v.width, loc[1] + v.height)) -> faults += "$screen: ${name(v)} is off the screen"
                    v.hasOnClickListeners() && (reached == null || !isInside(reached, v)) -> faults += "$screen: a touch on ${name(v)} reaches ${reached?.let(::name)}"
                }
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) visit(v.getChildAt(i), inList || v is RecyclerView || v is ScrollView || v is HorizontalScrollView || v is NestedScrollView)
        }
        visit(root, false)
    }

    private fun idName(v: View): String? = if (v.id == View.NO_ID) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("?")

    private fun find(activity: Activity, idName: String): View =
        activity.findViewById(activity.resources.getIdentifier(idName, "id", activity.packageName)) ?: error("$idName is not on ${activity.javaClass.simpleName}")

    /** Swipes the list that holds [view] until the view is whole on the screen. */
    private fun scrollIntoView(view: View) {
        val list = generateSequence(view.parent) { it.parent }.filterIsInstance<RecyclerView>().firstOrNull() ?: return
        val at = IntArray(2).also(view::getLocationInWindow); val box = IntArray(2).also(list::getLocationInWindow)
        list.scrollBy(maxOf(0, at[0] + view.width - box[0] - list.width), maxOf(0, at[1] + view.height - box[1] - list.height))
        StubCatalogue.idle(300)
    }

    private fun isInside(v: View, outer: View): Boolean = v === outer || (v.parent as? View)?.let { isInside(it, outer) } ?: false

    /** The view a touch at (x, y) in the window goes to: the topmost clickable one there. */
    private fun clickableAt(v: View, x: Int, y: Int): View? {
        if (v.visibility != View.VISIBLE) return null
        val loc = IntArray(2).also(v::getLocationInWindow)
        if (x < loc[0] || y < loc[1] || x >= loc[0] + v.width || y >= loc[1] + v.height) return null
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) clickableAt(v.getChildAt(i), x, y)?.let { return it }
        return v.takeIf { it.isClickable }
    }

    /** The window shown on top: a dialog's, or the activity's. */
    private fun window(activity: Activity): View =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: activity.window.decorView

    private fun check(activity: Activity) {
        StubCatalogue.idle(1000)
        val root = window(activity)
        val d = root.resources.displayMetrics.density
        shots?.let {
            it.mkdirs(); StartApp.draw(activity, File(it, activity.javaClass.simpleName + ".png"))
            println("== ${activity.javaClass.simpleName}")
            dump(root, 0, d)
        }
        checkControls(activity.javaClass.simpleName, root)
    }

    private fun dump(v: View, depth: Int, d: Float) {
        if (v.visibility != View.VISIBLE) return
        val r = Rect(); v.getGlobalVisibleRect(r)
        val text = (v as? TextView)?.let { " '${it.text}'" + (it.hint?.let { h -> " hint='$h'" } ?: "") } ?: ""
        println("  ".repeat(depth) + "${v.javaClass.simpleName} #${idName(v) ?: "-"} [${(r.left / d).toInt()},${(r.top / d).toInt()} ${(v.width / d).toInt()}x${(v.height / d).toInt()}]$text${if (v.isClickable) " CLICK" else ""}")
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1, d)
    }

    private fun touchText(activity: Activity, text: String): Activity? {
        fun texts(v: View): List<TextView> =
            if (!v.isShown) emptyList() else if (v is TextView) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()
        fun shown() = texts(window(activity)).firstOrNull { it.text.toString() == text } ?: error("'$text' is not on ${activity.javaClass.simpleName}")
        scrollIntoView(shown())
        return touch(activity, shown())
    }

    /** A finger down and up at the middle of [view], on the window shown; returns the screen it opens, if any. */
    private fun touch(activity: Activity, view: View): Activity? {
        check(activity)
        val root = window(activity)
        val loc = IntArray(2); view.getLocationInWindow(loc)
        val x = loc[0] + view.width / 2f; val y = loc[1] + view.height / 2f
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        return next(activity, 5_000)
    }

    /** The screen that [activity] opens within [ms], created, started and resumed. */
    private fun next(activity: Activity, ms: Long): Activity? {
        var next: Intent? = null
        val until = System.currentTimeMillis() + ms
        while (next == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
            next = StubCatalogue.nextStarted()
        }
        next ?: return null
        println("opens: ${next.component?.className}")
        return StubCatalogue.open(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
    }
}
