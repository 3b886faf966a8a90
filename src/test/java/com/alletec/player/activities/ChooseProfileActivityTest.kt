/*
 * Drives profile choice and management against a stub backend. Before each test a media user is
 * registered and logged in, and the playlist with uid 7 becomes both the SDK's connection and the
 * saved one, so locally inserted profiles with connectionId 7 belong to it. chooser starts the
 * profile screen from a bare host activity and opens the started intent through StubCatalogue. The
 * backend's own profile list is read over HTTP with the current media token, which lets tests
 * check what was stored remotely. Koin is stopped after each test.
 */
package com.alletec.player.activities

import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import adapters.ProfileDisplayAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alletec.player.dialogs.ProfileImageChooserDialog
import com.alletec.player.dialogs.ProfilePinDialog
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import app.extensions.startChooseProfile
import app.extensions.startUserPlaylist
import app.remote.StubBackend
import com.alletec.player.activities.StubCatalogue.click
import com.alletec.player.activities.StubCatalogue.idle
import com.alletec.player.activities.StubCatalogue.rows
import com.alletec.player.utils.AppPreferences
import com.alletec.player.utils.MyApplication
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The account's profiles after a cloud login, as startChooseProfile opens them: choose one, add one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class ChooseProfileActivityTest {
    companion object {
        @ClassRule @JvmField val backend = StubBackend()
        @BeforeClass @JvmStatic fun point() {
            // Set before the application starts so both the config and the avatar list come from
            // the stub backend.
            System.setProperty(MyApplication.CONFIG_URL_PROPERTY, "${backend.base}config/main.json")
            System.setProperty("iptv.avatars.url", "${backend.base}avatars")
        }
    }

    /**
     * uid 7 and userId acct1 match the connectionId and userId used by the profiles inserted
     * below, and the media login in signedIn.
     */
    private val playlist = ConnectionInfoModel(uid = 7, userId = "acct1", playlistId = "pl1", playlistName = "Cloud")

    /** As after the account login: the media user signed in (as UserPlaylistActivity does), its playlist the current connection. */
    @Before fun signedIn() {
        PurpleSDK.setUserMediaDataBaseUrl("${backend.base}media/")
        // Each SDK call puts either its success code or its error on this queue; poll blocks for
        // up to 10 s waiting for the answer.
        val got = LinkedBlockingQueue<Any>()
        PurpleSDK.registerMMUser().setUserName("acct1").setPassword("purpleapp").onSuccessResponse { c, _ -> got.put(c) }.onErrorResponse { got.put(it) }.execute()
        // The registration's answer is taken off the queue unchecked, so the next poll returns the
        // login's answer.
        got.poll(10, TimeUnit.SECONDS)
        PurpleSDK.loginMMUser().setUserName("acct1").setPassword("purpleapp").onSuccessResponse { c, _ -> got.put(c) }.onErrorResponse { got.put(it) }.execute()
        // The success callback puts the code it receives, so 1 means the login succeeded; an error
        // object or a timeout (null) fails here.
        assertEquals(1, got.poll(10, TimeUnit.SECONDS))
        PurpleSDK.setConnection(playlist)
        AppPreferences.getInstance().saveConnection(playlist)
    }

    @After fun stop() { stopKoin() }

    private fun chooser(): ChooseProfileActivity {
        // startChooseProfile is called on an activity, so a bare host is built and its started
        // intent is then opened as the real chooser.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        host.startChooseProfile(AppPreferences.getInstance(), false)
        return StubCatalogue.open(ChooseProfileActivity::class.java, shadowOf(host).nextStartedActivity)
    }

    private fun list(a: Activity) = a.findViewById<RecyclerView>(R.id.rv_profiles)!!

    @Test
    fun choosingAProfileMakesItActiveAndOpensHome() {
        runBlocking { GlobalContext.get().get<PSDatabase>().userProfileDao().insertUserProfile(UserProfileModel(profileId = "p1", profileName = "Kids", userId = "acct1", connectionId = 7)) }
        val activity = chooser()
        // rows gives each row's texts; the chooser lists the stored profile and then its own "Add
        // profile" row.
        assertEquals(listOf(listOf("Kids"), listOf("Add profile")), rows(list(activity)))
        click(list(activity), "Kids")
        assertEquals("Kids", PurpleSDK.getActivateProfile()?.profileName)
        assertEquals(DashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    /** A profile with a PIN asks it when chosen: a wrong PIN is refused, the right one opens home. */
    @Test
    fun aProfileWithAPinOpensOnlyWithIt() {
        runBlocking { GlobalContext.get().get<PSDatabase>().userProfileDao().insertUserProfile(UserProfileModel(profileId = "p2", profileName = "Den", userId = "acct1", connectionId = 7, pin = "1234")) }
        val activity = chooser()
        // The wrong PIN goes first. The dialog must refuse it with a toast and start nothing; the
        // profile is then chosen again with the right PIN.
        for (pin in listOf("9999", "1234")) {
            click(list(activity), "Den")
            val dialog = ShadowDialog.getLatestDialog() as ProfilePinDialog
            dialog.findViewById<EditText>(R.id.form_input1)!!.setText(pin)
            // form_label2 is the view that confirms the PIN dialog.
            dialog.findViewById<View>(R.id.form_label2)!!.performClick()
            if (pin == "9999") assertEquals(activity.getString(R.string.incorrect_pin), ShadowToast.getTextOfLatestToast())
            if (pin == "9999") assertNull(shadowOf(activity).nextStartedActivity)
        }
        assertEquals("Den", PurpleSDK.getActivateProfile()?.profileName)
        assertEquals(DashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    /** Add profile: a name, an avatar picked from the backend's avatar list and a PIN, stored on the account's profile. */
    @Test
    fun addingAProfileStoresItInTheAccount() {
        val activity = chooser()
        click(list(activity), "Add profile")
        val adding = StubCatalogue.open(AddProfileActivity::class.java, shadowOf(activity).nextStartedActivity)
        adding.findViewById<EditText>(R.id.inputField)!!.setText("Dad")
        // leftContainer opens the avatar chooser, which is looked up below by its fragment tag.
        adding.findViewById<View>(R.id.leftContainer)!!.performClick()
        // The fragment is looked up on every call, so the wait sees the adapter once the backend's
        // avatar list has loaded.
        val avatars = { (adding.supportFragmentManager.findFragmentByTag("ProfileImageChooserDialog") as ProfileImageChooserDialog).profileImageChooser }
        assertTrue(StubCatalogue.idleUntil { avatars().itemCount == 2 }) // Animals, Shapes
        // The first category's row is created and bound by hand, with the chooser's list serving
        // only as a parent; its grid holds that category's avatars.
        val row = avatars().createViewHolder(list(activity), 0).also { avatars().bindViewHolder(it, 0) }.binding.gridView
        // Item 1 of the grid is bound and clicked; the later assertion expects owl.png to be
        // stored.
        val owl = (row.adapter as ProfileDisplayAdapter).let { a -> a.createViewHolder(row, 0).also { a.bindViewHolder(it, 1) } }
        owl.binding.container.performClick()
        // Checking the box opens the PIN dialog, which asks for the PIN twice; both entries must
        // match.
        adding.findViewById<android.widget.CheckBox>(R.id.enabledCheckBox)!!.isChecked = true // a PIN, asked twice
        (ShadowDialog.getLatestDialog() as ProfilePinDialog).run {
            findViewById<EditText>(R.id.form_input1)!!.setText("4321"); findViewById<EditText>(R.id.form_input2)!!.setText("4321")
            findViewById<View>(R.id.form_label2)!!.performClick()
        }
        // settingsSubtitleText saves the profile; idle then gives the backend call time to finish
        // before the screen is checked.
        adding.findViewById<android.view.View>(R.id.settingsSubtitleText)!!.performClick()
        idle(3000)
        assertTrue(adding.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(adding).resultCode)
        val listed = profiles().inputStream.reader().readText()
        // The listing is passed as the failure message, so a failing check prints what the backend
        // holds.
        assertTrue(listed, listed.contains("\"profileName\": \"Dad\""))
        assertTrue(listed, listed.contains("avatars/owl.png") && listed.contains("\"pin\": \"4321\""))
    }

    /** The avatar picker open on Add profile stands again when the screen is made anew (as on a rotation). */
    @Test
    fun theAvatarPickerOutlivesARecreatedScreen() {
        val adding = Robolectric.buildActivity(AddProfileActivity::class.java).setup()
        adding.get().findViewById<View>(R.id.leftContainer)!!.performClick()
        idle()
        // recreate tears the activity down and builds it again, as a rotation does; the dialog
        // fragment must be restored under its tag.
        adding.recreate()
        assertTrue(adding.get().supportFragmentManager.findFragmentByTag("ProfileImageChooserDialog") is ProfileImageChooserDialog)
    }

    /** The chosen profile, in Settings' profile section: Edit renames it at the backend, Switch opens the chooser. */
    @Test
    fun theChosenProfileIsRenamedFromSettings() {
        // The profile is created at the backend first, and its profile_id is taken from the JSON
        // reply, so the local copy inserted next shares the id that Edit renames remotely.
        val made = profiles().apply { requestMethod = "POST"; doOutput = true; outputStream.write("profile_name=Kids&playlist_id=pl1".toByteArray()) }.inputStream.reader().readText()
        val id = Regex("\"profile_id\": \"(\\w+)\"").find(made)!!.groupValues[1]
        runBlocking { GlobalContext.get().get<PSDatabase>().userProfileDao().insertUserProfile(UserProfileModel(profileId = id, profileName = "Kids", userId = "acct1", connectionId = 7, playlistId = "pl1")) }
        click(list(chooser()), "Kids")
        // Takes the home screen's intent off the queue; it is not opened.
        StubCatalogue.nextStarted() // home
        val db = GlobalContext.get().get<PSDatabase>().openHelper.readableDatabase
        // Choosing must leave exactly one profile marked active before Settings reads it.
        assertTrue(StubCatalogue.idleUntil { db.query("SELECT uid FROM UserProfileModel WHERE activateProfile = 1").use { it.count == 1 } })
        val settings = StubCatalogue.open(SettingsNewActivity::class.java) // the profile section is shown first
        assertTrue(StubCatalogue.idleUntil { settings.findViewById<android.widget.TextView>(R.id.txtProfileName)!!.text.toString() == "Kids" })
        settings.findViewById<View>(R.id.btnEditProfile)!!.performClick()
        val editing = StubCatalogue.open(AddProfileActivity::class.java, shadowOf(settings).nextStartedActivity)
        editing.findViewById<EditText>(R.id.inputField)!!.setText("Teens")
        editing.findViewById<View>(R.id.settingsSubtitleText)!!.performClick()
        // The screen finishes only after the rename is saved, so the backend listing read next
        // already shows the new name.
        assertTrue(StubCatalogue.idleUntil { editing.isFinishing })
        val listed = profiles().inputStream.reader().readText()
        assertTrue(listed, listed.contains("\"profileName\": \"Teens\""))
        settings.findViewById<View>(R.id.btnSwitchProfile)!!.performClick() // Switch: back to the chooser
        assertEquals(ChooseProfileActivity::class.java.name, shadowOf(settings).nextStartedActivity?.component?.className)
    }

    /** The account's profiles on the backend, asked with the stored media token. */
    private fun profiles() = URL("${backend.base}media/profiles").openConnection().apply { setRequestProperty("Authorization", "Bearer ${PurpleSDK.getPurpleMediaAccessToken()}") } as HttpURLConnection

    /** A media token the backend refuses (as an expired one) is renewed by signing in again with the stored media login. */
    @Test
    fun aRefusedMediaTokenIsRenewedWithTheStoredLogin() {
        // The token is replaced by one the backend refuses, so the save on Add profile is first
        // answered as unauthorised.
        PurpleSDK.savePurpleMediaAccessToken("expired")
        val activity = chooser()
        click(list(activity), "Add profile")
        val adding = StubCatalogue.open(AddProfileActivity::class.java, shadowOf(activity).nextStartedActivity)
        adding.findViewById<android.widget.EditText>(R.id.inputField)!!.setText("Mum")
        adding.findViewById<android.view.View>(R.id.settingsSubtitleText)!!.performClick()
        // A changed token means the app signed in again with the media login stored in signedIn
        // (acct1).
        assertTrue(StubCatalogue.idleUntil { PurpleSDK.getPurpleMediaAccessToken() != "expired" })
        // 200 shows that the backend accepts the renewed token.
        assertEquals(200, profiles().responseCode)
    }

    /** After the account login the playlists screen signs the account's media user in (registering it first). */
    @Test
    fun thePlaylistsScreenSignsTheAccountsMediaUserIn() {
        // The database insert runs on its own thread, and join waits for it before the screen
        // opens.
        Thread { GlobalContext.get().get<PSDatabase>().pUserDao().insertUser(PUserModel(userId = "acct2")) }.apply { start(); join() }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        host.startUserPlaylist(false)
        val screen = StubCatalogue.open(UserPlaylistActivity::class.java, shadowOf(host).nextStartedActivity)
        idle(3000)
        // 1 is the success code, as with the login in signedIn.
        assertEquals(1, screen.syncViewModel.loginResultData.value?.first)
    }

    /** A tap on the account's (cloud) playlist on the playlists screen switches to it and opens the profile chooser on it, which lists the account's profiles. */
    @Test
    fun tappingACloudPlaylistOpensTheProfileChooser() {
        // Account playlists sync on a TV only (MyApplication turns cloud sync on there): the app starts again as on a TV.
        val app = RuntimeEnvironment.getApplication() as MyApplication
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        // After the leanback feature is set, Koin is stopped and the application created again, so
        // it starts as on a TV.
        stopKoin(); app.onCreate()
        PurpleSDK.setUserMediaDataBaseUrl("${backend.base}media/") // as the splash sets it from the config
        // Signs in the account whose playlist is added next.
        StubCatalogue.signIn(backend.base, "cy@example.com", "secret1")
        (URL("${backend.base}user/add-playlists?playlist_name=Cloud&type=1&dns=${StubCatalogue.panel.base}&username=demo&password=demo")
            .openConnection() as HttpURLConnection).run { requestMethod = "POST"; setRequestProperty("Authorization", "Bearer ${PurpleSDK.getPurpleUserAccessToken()}"); responseCode }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        host.startUserPlaylist(false)
        val screen = StubCatalogue.open(UserPlaylistActivity::class.java, shadowOf(host).nextStartedActivity)
        // The grid is measured and laid out at the screen's size so its rows have views to find
        // and click.
        val grid = screen.findViewById<RecyclerView>(R.id.grid_view)!!.apply { measure(0, 0); layout(0, 0, 960, 540) }
        // Clicks the first row whose texts include "Cloud".
        grid.findViewHolderForAdapterPosition(rows(grid).indexOfFirst { "Cloud" in it })!!.itemView.performClick()
        // peek leaves the intent in place for the next line to take.
        StubCatalogue.idleUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(ChooseProfileActivity::class.java.name, chooser?.component?.className)
        // The chooser gets the chosen playlist as JSON in its playlist_model extra.
        assertTrue(chooser!!.getStringExtra("playlist_model")!!.contains("\"playlistName\":\"Cloud\""))
        // The account's profile on the backend stands once however often the chooser loads the list, and stays marked once chosen.
        profiles().apply { requestMethod = "POST"; doOutput = true; outputStream.write("profile_name=Kids&playlist_id=pl1".toByteArray()) }.responseCode
        // The same intent is opened twice; the second listing must still show the backend's Kids
        // profile only once.
        click(list(StubCatalogue.open(ChooseProfileActivity::class.java, chooser)), "Kids")
        assertEquals(listOf(listOf("Kids"), listOf("Add profile")), rows(list(StubCatalogue.open(ChooseProfileActivity::class.java, chooser))))
        val db = GlobalContext.get().get<PSDatabase>().openHelper.readableDatabase
        // Only the chosen profile is marked active in the local database.
        assertEquals(listOf("Kids"), db.query("SELECT profileName FROM UserProfileModel WHERE activateProfile = 1").use { c -> List(c.count) { c.moveToNext(); c.getString(0) } })
    }
}
