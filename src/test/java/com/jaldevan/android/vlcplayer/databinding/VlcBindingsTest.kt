/*
 * Runs under Robolectric with a plain Application, so the app's own Application subclass does not
 * start. One test finds every generated binding class beside SurfaceViewBinding and inflates each
 * through its static inflate. The other checks the message that bind gives when the root lacks a
 * required view.
 */
package com.jaldevan.android.vlcplayer.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.dorvobex.iptv.lite.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VlcBindingsTest {
    /**
     * Inflated views resolve theme attributes against AppTheme rather than the bare Application's
     * default theme.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    /** Each vlcplayer binding inflates its layout (the app's or libvlc's) and finds every view it binds. */
    @Test
    fun everyBindingInflatesItsLayout() {
        // File(URI) accepts only file: URIs, so this works only while the binding classes sit in a
        // folder on disk rather than inside a jar.
        val dir = File(SurfaceViewBinding::class.java.getResource("SurfaceViewBinding.class")!!.toURI()).parentFile
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        // Fails as soon as a binding class is added or removed without this count changing.
        assertEquals(15, names.size)
        for (name in names) {
            // inflate is static, so invoke gets null as its receiver; with attach false the
            // FrameLayout only supplies layout params.
            Class.forName("com.jaldevan.android.vlcplayer.databinding.$name")
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, FrameLayout(context), false)
        }
    }

    @Test
    fun aMissingViewIsNamedInTheError() {
        val error = runCatching { CardviewPopupDialogLayoutBinding.bind(FrameLayout(context)) }.exceptionOrNull()
        assertEquals("Missing required view with ID: com.dorvobex.iptv.lite:id/image_popup_item", error?.message)
    }
}
