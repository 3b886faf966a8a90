/*
 * Starts the app from its splash screen under Robolectric, with the configuration URL pointed at a
 * StubBackend. It checks where the splash routes on a first start, after onboarding, and with a
 * saved playlist. The route is read from the application's recorded starts as the target class
 * name followed by its sorted extra keys. The property is set before the class and restored after
 * it, and Koin is stopped after each test.
 */
package com.alletec.player.activities

import android.os.Looper
import app.remote.StubBackend
import app.settings.PreferenceKey
import com.alletec.player.StartApp
import com.alletec.player.utils.AppPreferences2
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.concurrent.thread

/** The app's start from the launcher (MyApplication, SplashActivity's routing), against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /**
     * Polls 40 times, each time advancing the looper clock 250 ms and sleeping 50 ms for
     * background work. Returns a string such as "...OnBoardingActivity [startup_device_select]",
     * or "none" when nothing started.
     */
    private fun nextScreenOfSplash(): String {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            // The application's shadow sees starts from any of the app's contexts, including the
            // splash screen itself.
            shadowOf(app).nextStartedActivity?.let { return it.component!!.className + " " + it.extras?.keySet()?.sorted() }
            Thread.sleep(50)
        }
        return "none"
    }

    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun firstStartOpensTheOnboardingForTheDeviceChoice() {
        assertEquals("${OnBoardingActivity::class.java.name} [startup_device_select]", nextScreenOfSplash())
    }

    /** A user goes through the onboarding pages; its choices are stored and the splash goes on to the login. */
    @Test
    fun theOnboardingStoresTheChoicesAndFinishingItOpensTheLogin() {
        // The activity shown after the start helper returns is the one checked last.
        val shown = StartApp.startApp(waitMs = 3000).activity
        assertEquals("Mobile", AppPreferences2.getString(PreferenceKey.KEY_DEVICE_TYPE))
        assertEquals("en", AppPreferences2.getString(PreferenceKey.KEY_CURRENT_LANGUAGE_CODE))
        assertTrue(AppPreferences2.getBoolean(PreferenceKey.KEY_USER_SELECT_DEFAULT_LANGUAGE))
        assertEquals(LOGIN_SCREEN, shown.javaClass.name)
    }

    @Test
    fun aSavedPlaylistOpensTheUserPlaylists() {
        // A device type and a chosen language are stored first, so the splash does not route to
        // the onboarding.
        AppPreferences2.putValue(PreferenceKey.KEY_DEVICE_TYPE, "Mobile")
        AppPreferences2.putValue(PreferenceKey.KEY_USER_SELECT_DEFAULT_LANGUAGE, true)
        val dao = GlobalContext.get().get<PSDatabase>().connectionInfoDao()
        // The suspending upsert runs to completion on its own thread. join blocks until the
        // playlist row is written, before the splash starts.
        thread {
            runBlocking {
                dao.upsertConnection(ConnectionInfoModel(playlistName = "Home", type = PSConnectionType.PORTAL, loginType = PSLoginType.XSTREAM,
                    domainUrl = "http://panel", username = "demo", password = "demo"))
            }
        }.join()
        assertEquals("${UserPlaylistActivity::class.java.name} [isFromSetting]", nextScreenOfSplash())
    }

    companion object {
        const val LOGIN_SCREEN = "com.alletec.player.activities.NewTVLoginOptionActivity"

        @get:ClassRule @JvmStatic
        val backend = StubBackend()

        private var configUrl: String? = null

        @BeforeClass @JvmStatic
        fun pointAtTheStub() {
            // setProperty returns the value it replaced, which is kept for restoring.
            configUrl = System.setProperty("iptv.config.url", backend.base + "config/main.json")
        }

        @AfterClass @JvmStatic
        fun pointBack() {
            // Puts the earlier value back, or clears the property when there was none, so later
            // test classes see their own setting.
            configUrl?.let { System.setProperty("iptv.config.url", it) } ?: System.clearProperty("iptv.config.url")
        }
    }
}
