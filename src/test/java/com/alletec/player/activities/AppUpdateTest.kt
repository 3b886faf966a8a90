/*
 * Checks the update offered by the backend's config under Robolectric. Each test stores the offer,
 * either written straight into the saved config or fetched by the splash screen from the stub
 * backend. It then opens a screen, waits for the update dialog's button and clicks it, and reads
 * the intents that were started: a view intent for the store page, or an install intent whose
 * content URI reads back the downloaded file. The config URL is set once for the class, and Koin
 * is stopped after each test.
 */
package com.alletec.player.activities

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.remote.StubBackend
import app.settings.PreferenceKey
import com.alletec.player.utils.AppPreferences
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils.MyApplication
import com.alletec.player.utils.UtilMethods2
import com.dorvobex.iptv.lite.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The app update the backend's config offers, downloaded from the login screen's update dialog (LoginActivity) and handed to the installer through the app's file provider. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    companion object {
        @ClassRule @JvmField val backend = StubBackend()
        /**
         * The query asks the stub backend for a config that offers an update; the second test
         * waits for that offer to reach the stored config.
         */
        private const val UPDATE = "config/main.json?update=1"

        /**
         * Set before any test starts the application, so the app reads its config from the stub
         * backend rather than from a real server.
         */
        @BeforeClass @JvmStatic fun point() { System.setProperty(MyApplication.CONFIG_URL_PROPERTY, backend.base + UPDATE) }

        /**
         * Cleared so that later test classes in the same JVM do not fetch this update config.
         */
        @AfterClass @JvmStatic fun unpoint() { System.clearProperty(MyApplication.CONFIG_URL_PROPERTY) }
    }

    /**
     * Each test's application start starts Koin again, which fails if a context from the previous
     * test is still running.
     */
    @After fun stop() = stopKoin()

    /** The last shown view with [text] (the dialog's title reads the same as its button). */
    private fun button(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        // Children are searched from last to first, so when a title and a button both read
        // "Update" the later one in child order is returned; the tests rely on that being the
        // button.
        view is ViewGroup -> (view.childCount - 1 downTo 0).firstNotNullOfOrNull { button(view.getChildAt(it), text) }
        else -> null
    }

    /** Offered both a store page and an APK, the login screen's update dialog opens the store page. */
    @Test
    fun theLoginScreensUpdateOpensTheStorePageWhenBothLinksAreOffered() {
        // These are the answers the onboarding stores: a phone, and a language already chosen.
        AppPreferences2.putValue(PreferenceKey.KEY_DEVICE_TYPE, "Mobile")
        AppPreferences2.putValue(PreferenceKey.KEY_USER_SELECT_DEFAULT_LANGUAGE, true)
        AppPreferences.getInstance().run {
            // Version 2.0 with both a store link and an APK link; the expected result is the store
            // page, not a download.
            saveConfig(getConfig().apply {
                is_version_check_on = true; version_code = 2; version_name = "2.0"
                version_url = "https://store.example/update"; version_url_apk = "https://store.example/update.apk"
            })
        }
        val login = StubCatalogue.open(LoginActivity::class.java)
        val update = login.getString(R.string.update)
        // idleUntil returns false if the dialog's button never appears, and the assertion then
        // fails here rather than on a null click.
        assertTrue(StubCatalogue.idleUntil { ShadowDialog.getLatestDialog()?.let { button(it.window!!.decorView, update) } != null })
        button(ShadowDialog.getLatestDialog().window!!.decorView, update)!!.performClick()
        // Started intents are drained until the first ACTION_VIEW. If there is none, the data
        // reads "null" and the comparison fails.
        assertEquals("market://details?id=com.hitv.lite.player", generateSequence { StubCatalogue.nextStarted() }.firstOrNull { it.action == Intent.ACTION_VIEW }?.data.toString())
    }

    @Test
    fun theOfferedUpdateIsDownloadedAndInstalledFromTheLoginScreen() {
        AppPreferences2.putValue(PreferenceKey.KEY_DEVICE_TYPE, "Mobile")
        AppPreferences2.putValue(PreferenceKey.KEY_USER_SELECT_DEFAULT_LANGUAGE, true)
        // The splash screen fetches the update config from the stub backend, and the next line
        // waits until that offer is stored.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertTrue(StubCatalogue.idleUntil { AppPreferences.getInstance().appConfig.is_version_check_on })

        val login = StubCatalogue.open(LoginActivity::class.java)
        val update = login.getString(R.string.update)
        assertTrue(StubCatalogue.idleUntil { ShadowDialog.getLatestDialog()?.let { button(it.window!!.decorView, update) } != null })
        button(ShadowDialog.getLatestDialog().window!!.decorView, update)!!.performClick()
        // Expected file: the package name, then the version name, "_" and the version code. For
        // version 2.0, code 2, that is the package name followed by "2.0_2.apk", inside the update
        // folder.
        val apk = File(UtilMethods2.getExternalFilesDirPath(login, login.getString(R.string.update_folder_name)), "${login.packageName}2.0_2.apk")
        // A non-empty file shows that the download has finished writing.
        assertTrue(StubCatalogue.idleUntil { apk.length() > 0 })
        var install: Intent? = null
        // Each check drains the intents started so far and keeps the first install intent; the
        // lambda stores it in install for the lines below.
        assertTrue(StubCatalogue.idleUntil { install = generateSequence { StubCatalogue.nextStarted() }.firstOrNull { it.action == Intent.ACTION_INSTALL_PACKAGE }; install != null })
        assertEquals("content", install!!.data!!.scheme)
        // Reading through the content resolver shows that the URI resolves to the downloaded file
        // and returns the bytes the stub served.
        assertEquals("PK\u0003\u0004 update 2.0", login.contentResolver.openInputStream(install!!.data!!)!!.reader().readText())
    }

    /** Offered both a store page and an APK, the home screen's update dialog opens the store page. */
    @Test @Config(qualifiers = "w960dp-h540dp-land")
    fun theHomeScreensUpdateOpensTheStorePageWhenBothLinksAreOffered() {
        // Here the stored state comes from StubCatalogue.load, not from the two preference values
        // that the login tests set.
        StubCatalogue.load()
        AppPreferences.getInstance().run {
            saveConfig(getConfig().apply {
                is_version_check_on = true; version_code = 2; version_name = "2.0"
                version_url = "https://store.example/update"; version_url_apk = "https://store.example/update.apk"
            })
        }
        val home = StubCatalogue.open(DashboardNewActivity::class.java)
        val update = home.getString(R.string.update)
        assertTrue(StubCatalogue.idleUntil { ShadowDialog.getLatestDialog()?.let { button(it.window!!.decorView, update) } != null })
        button(ShadowDialog.getLatestDialog().window!!.decorView, update)!!.performClick()
        assertEquals("market://details?id=com.hitv.lite.player", generateSequence { StubCatalogue.nextStarted() }.firstOrNull { it.action == Intent.ACTION_VIEW }?.data.toString())
    }
}
