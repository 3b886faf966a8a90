/*
 * Inflates binding classes by reflection under Robolectric in the app theme and checks that each
 * one finds its views. The first test scans the compiled class directories of two binding packages
 * and calls whichever static inflate overload a class offers. It collects every failure before
 * asserting, so one run lists all broken layouts. The other tests cover the data-binding mapper
 * path and the message for a missing view.
 */
package app.ui.binding

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import app.settings.PreferenceKey
import com.alletec.player.utils.AppPreferences2
import com.dorvobex.iptv.lite.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsInflateTest {
    // Phone mode: EPGView (player_epg_layout) reads the preferences, and its TV guide needs an Activity.
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        .also { AppPreferences2.init(it); AppPreferences2.putValue(PreferenceKey.KEY_DEVICE_TYPE, "MOBILE") }
    private val inflater = LayoutInflater.from(context)

    /** Every binding class in the build (the app's and the VLC module's) inflates its layout in the app theme and finds each view it binds. */
    @Test
    fun everyBindingInflatesItsLayout() {
        // Four parentFile steps climb from app/ui/binding/TitleIconBinding.class up to the classes
        // root, which works only when tests run from a directory of class files.
        val classes = File(TitleIconBinding::class.java.classLoader!!.getResource("app/ui/binding/TitleIconBinding.class")!!.toURI()).parentFile.parentFile.parentFile.parentFile
        // File names containing '$' belong to nested or synthetic classes and are skipped.
        val names = listOf("app/ui/binding", "com/jaldevan/android/vlcplayer/databinding").flatMap { pkg ->
            File(classes, pkg).list()!!.filter { it.endsWith(".class") && '$' !in it }.map { pkg.replace('/', '.') + "." + it.removeSuffix(".class") }
        }.sorted()
        val failures = mutableListOf<String>()
        var inflated = 0
        for (name in names) {
            val cls = Class.forName(name)
            // Abstract classes are skipped unless their name starts with Live or Dialog; those
            // still have their static inflate invoked.
            if (Modifier.isAbstract(cls.modifiers) && !cls.simpleName.startsWith("Live") && !cls.simpleName.startsWith("Dialog")) continue
            val three = cls.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)) }
            val merge = cls.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java, ViewGroup::class.java)) }
            try {
                val binding = when {
                    // The three-argument form inflates into a throwaway parent without attaching.
                    // The two-argument form exists for merge-root layouts, which must attach to a
                    // parent.
                    three != null -> three.invoke(null, inflater, FrameLayout(context), false)
                    merge != null -> merge.invoke(null, inflater, FrameLayout(context))
                    else -> continue
                }
                assertNotNull(name, binding)
                inflated++
            } catch (e: InvocationTargetException) {
                failures += "$name: ${e.targetException}"
            }
        }
        assertEquals(failures.joinToString("\n"), 0, failures.size)
        // The count guards against a scan that finds few or no classes, which would otherwise pass
        // with zero failures.
        assertTrue("bindings inflated: $inflated", inflated > 100)
    }

    /** A data-binding layout goes through the app's DataBinderMapperImpl, which checks the root's layout tag. */
    @Test
    fun dataBindingLayoutMapsToItsImplementation() {
        // This overload goes through DataBinderMapperImpl, so the result must be the generated
        // Impl subclass.
        val binding = DialogButtonsBinding.inflate(inflater)
        assertTrue(binding is DialogButtonsBindingImpl)
        assertNotNull(binding.confirmButton)
        assertNotNull(binding.inputField)
    }

    /** A root without the bound views is reported by the id that is missing. */
    @Test
    fun missingViewIsReportedByName() {
        val error = runCatching { TitleIconBinding.bind(FrameLayout(context)) }.exceptionOrNull()
        assertTrue(error is NullPointerException)
        // The message names the missing view by its full resource name, in the form
        // package:id/name.
        assertEquals("Missing required view with ID: com.dorvobex.iptv.lite:id/title_icon_text", error!!.message)
    }
}
