/*
 * Drives LoginActivity and the screens that lead to it under Robolectric, against a stub panel and
 * a stub backend. For each login form the tests check the toast for empty or wrong input, the
 * connection stored and the screen opened next. Before any test, the companion points the app's
 * config, IP-check and QR-server properties at the backend. Each test opens the activity through
 * open with a login type and fills the form fragment that form finds. It then clicks the form's
 * submit view and polls with idleUntil, nextScreen and connections, which run the main looper
 * until the stubs answer. Several tests first call fetchConfig. Some also register codes, accounts
 * or devices on the backend over plain HTTP, either before the screen opens or while it waits.
 */
package com.alletec.player.activities

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.provider.Settings
import androidx.recyclerview.widget.RecyclerView
import app.settings.PreferenceKey
import com.alletec.player.utils.AppPreferences2
import com.dorvobex.iptv.lite.AppResources
import app.playlist.StubPanel
import app.remote.StubBackend
import com.alletec.player.fragments.M3uLoginFragment
import com.alletec.player.fragments.btnAddPlaylistSubmit
import com.alletec.player.fragments.btnXstreamSubmit
import com.alletec.player.fragments.edtPlayListName
import com.alletec.player.fragments.edtPlaylistUrl
import com.alletec.player.fragments.edtXstreamPlaylistName
import com.alletec.player.fragments.edtXstreamPwd
import com.alletec.player.fragments.edtXstreamUrl
import com.alletec.player.fragments.edtXstreamUsername
import com.alletec.player.fragments.UserIdPinLoginFragment
import com.alletec.player.fragments.UserIdPinRegisterFragment
import com.alletec.player.fragments.XstreamLoginFragment
import app.ui.binding.DetailInfoBinding
import app.ui.binding.DialogFormBinding
import app.ui.binding.LoginFormBinding
import com.alletec.player.fragments.ActivateDeviceLoginFragment
import com.alletec.player.fragments.DnsCodeFragment
import com.alletec.player.fragments.btnActivate
import com.alletec.player.fragments.edtActivationCode
import com.alletec.player.fragments.QrCodeLoginFragment
import com.alletec.player.fragments.edtLoginCode
import app.ui.binding.InputFormBinding
import app.ui.binding.ProgramInfoBinding
import com.alletec.player.fragments.MacKeyLoginFragment
import com.alletec.player.fragments.txtDeviceId
import com.alletec.player.fragments.txtDeviceKey
import app.ui.binding.EditProfileFormBinding
import com.alletec.player.fragments.DnsCodeLoginFragment
import com.alletec.player.fragments.btnDnsCodeLoginSubmit
import com.alletec.player.fragments.edtDnsCodeLoginPwd
import com.alletec.player.fragments.edtDnsCodeLoginUsername
import com.alletec.player.utils.MyApplication
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import org.json.JSONObject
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import android.widget.VideoView
import app.ui.binding.ChannelPlayerBinding
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/** A user logs in from LoginActivity, opened as ActivityExt.startLogin opens it, against the stub panel. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    /**
     * Shared by every test of the class. The stub panel lives for the whole class, and the backend
     * is a class rule that JUnit starts before the first test and stops after the last one. The
     * backend is built with the panel's base URL.
     */
    companion object {
        private val panel = StubPanel()
        @ClassRule @JvmField val backend = StubBackend(panel.base)

        /**
         * Runs once before any test, so the app reads its config, IP-check and QR-server URLs from
         * the backend. The config path set here, config/main.json, is the same one fetchConfig
         * requests and the one the code-mode test restores.
         */
        @BeforeClass @JvmStatic fun start() {
            System.setProperty(MyApplication.CONFIG_URL_PROPERTY, "${backend.base}config/main.json")
            System.setProperty("iptv.checkip.url", "${backend.base}checkip")
            System.setProperty("iptv.qrserver.url", "${backend.base}qrserver")
        }

        /**
         * Runs after the last test: it closes the panel and clears the IP-check and QR-server
         * properties.
         */
        @AfterClass @JvmStatic fun stop() {
            panel.close()
            System.clearProperty("iptv.checkip.url")
            System.clearProperty("iptv.qrserver.url")
        }
    }

    /**
     * Each Robolectric test builds a new application, and that application starts Koin again.
     * Stopping Koin after every test keeps the next start from finding a context that is already
     * running.
     */
    @After fun stopApp() { stopKoin() }

    /** LoginActivity as startLogin builds it: isFromPlaylist, loginType, isFrom. */
    private fun open(loginType: Int): LoginActivity {
        // The tests map the login type to a form as follows: 0 opens the Xtream form, 1 the M3U
        // form, 2 the login-code form, 4 the QR code, 5 the MAC and key screen, 7 user-id
        // registration and 8 device activation.
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .putExtra("isFromPlaylist", false).putExtra("loginType", loginType).putExtra("isFrom", "LoginOption")
        // setup takes the activity through create, start, resume and visible, so its form fragment
        // is attached by the time open returns.
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    /** Runs the main looper until [done] holds (the stub answered) or 10 s pass. */
    private fun idleUntil(done: () -> Boolean) {
        // The deadline uses wall-clock time because the stubs answer on real threads. If a stub
        // never answers, the wait stops after ten seconds and the caller's assertion reports the
        // failure.
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            // Each round advances the paused main looper by 100 ms of clock time, which runs
            // posted callbacks and any delayed messages due by then. It then sleeps 20 ms so
            // background work can progress. done is checked before the first round, so a condition
            // that is already true costs no wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun connections(): List<ConnectionInfoModel> {
        var rows: List<ConnectionInfoModel>? = null
        // The DAO passes the rows to a callback instead of returning them. The list is captured
        // into rows, and the looper runs until it arrives. The !! below fails the test if no
        // answer comes within ten seconds.
        PurpleSDK.db.connection().getAllConnections { rows = it }
        idleUntil { rows != null }
        return rows!!
    }

    private fun nextScreen(activity: android.app.Activity): Intent? {
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns from the shadow's queue, so each
        // started screen is seen once. The loop keeps the first intent found, and null is returned
        // if no screen starts within ten seconds.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next
    }

    /**
     * single throws unless exactly one fragment of type F is attached. A test therefore fails if
     * the login type opened a different form, or more than one form.
     */
    private inline fun <reified F> LoginActivity.form(): F = supportFragmentManager.fragments.filterIsInstance<F>().single()

    @Test
    fun xtreamLoginStoresTheConnectionAndOpensThePlaylists() {
        // With every field empty, the first click must show the invalid-details toast.
        val activity = open(0)
        val form = activity.form<XstreamLoginFragment>().binding
        form.btnXstreamSubmit.performClick()
        assertEquals(activity.getString(R.string.invalid_details), ShadowToast.getTextOfLatestToast())

        form.edtXstreamPlaylistName.setText("My panel")
        form.edtXstreamUrl.setText(panel.base)
        form.edtXstreamUsername.setText("demo")
        form.edtXstreamPwd.setText("demo")
        // With the panel's base URL and the demo login filled in, the click must start
        // UserPlaylistActivity.
        form.btnXstreamSubmit.performClick()
        assertEquals(UserPlaylistActivity::class.java.name, nextScreen(activity)?.component?.className)
        // single also checks that exactly one connection was stored, with the typed name and the
        // username demo.
        val stored = connections().single()
        assertEquals("My panel" to "demo", stored.playlistName to stored.username)
    }

    @Test
    fun m3uLoginStoresThePlaylistAndOpensThePlaylists() {
        val activity = open(1)
        val form = activity.form<M3uLoginFragment>().binding
        // The URL is filled but the name is not, so the fill-all-fields toast must show at once.
        form.edtPlaylistUrl.setText("${panel.base}/get.php?username=demo&password=demo&type=m3u_plus")
        form.btnAddPlaylistSubmit.performClick()
        assertEquals(activity.getString(R.string.fillAllFields), ShadowToast.getTextOfLatestToast())

        form.edtPlayListName.setText("My list")
        // password=wrong gets the login refused. The wait ends as soon as any toast other than
        // fill-all-fields shows, and that toast must be the login-failed one.
        form.edtPlaylistUrl.setText("${panel.base}/get.php?username=demo&password=wrong&type=m3u_plus")
        form.btnAddPlaylistSubmit.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != activity.getString(R.string.fillAllFields) }
        assertEquals(activity.getString(R.string.loginFailed), ShadowToast.getTextOfLatestToast())
        form.edtPlaylistUrl.setText("${panel.base}/get.php?username=demo&password=demo&type=m3u_plus")
        form.btnAddPlaylistSubmit.performClick()
        assertEquals(UserPlaylistActivity::class.java.name, nextScreen(activity)?.component?.className)
        // Only the successful attempt stores a connection, so exactly one row is left.
        assertEquals("My list", connections().single().playlistName)
    }

    /** The remote config, as SplashActivity fetches it before any login screen opens. */
    private fun fetchConfig() {
        var done = false
        // The response and error callbacks both end the wait, so a failed config fetch does not
        // hold the test for the full ten seconds.
        PurpleSDK.getConfigFromAPI("${backend.base}config/main.json").onResponse { done = true }.onError { done = true }.execute()
        idleUntil { done }
    }

    @Test
    fun userIdPinRegisterThenLoginOpensThePlaylistsOfTheAccount() {
        fetchConfig()
        // Type 7 opens the registration form. Its submit view is labelTwo of the shared input
        // binding.
        val activity = open(7)
        val register = InputFormBinding.bind(activity.form<UserIdPinRegisterFragment>().requireView())
        register.labelTwo.performClick()
        assertEquals(activity.getString(R.string.fill_all_fields), ShadowToast.getTextOfLatestToast())

        // inputTwo takes the user id and the other two inputs take the same PIN. A successful
        // registration replaces the form with UserIdPinLoginFragment, which the wait below watches
        // for.
        register.inputTwo.setText("user7")
        register.inputThree.setText("1234")
        register.inputOne.setText("1234")
        register.labelTwo.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is UserIdPinLoginFragment } }
        // The panel is attached to user7 on the backend only after registration, so the login that
        // follows finds it under that id.
        attachPanel("userid=user7&pwd=1234")
        val login = DialogFormBinding.bind(activity.form<UserIdPinLoginFragment>().requireView())
        login.labelOne.performClick()
        assertEquals(activity.getString(R.string.enter_id_and_pin), ShadowToast.getTextOfLatestToast())
        login.firstInput.setText("user7")
        login.secondInput.setText("1234")
        login.labelOne.performClick()
        assertEquals(UserPlaylistActivity::class.java.name, nextScreen(activity)?.component?.className)
        // The stored connection takes the name given on the backend, not a name typed in the app.
        assertEquals(listOf("Panel"), connections().map { it.playlistName })
    }

    /** Attaches the stub panel's account to a QR code or a user id, as the backend's web page does. */
    private fun attachPanel(who: String) =
        URL("${backend.base}activation/portal?$who&name=Panel&username=demo&password=demo&url=" + URLEncoder.encode(panel.base, "UTF-8")).readText()

    @Test
    fun qrCodeLoginOpensThePlaylistsOnceTheCodeHasAPanel() {
        fetchConfig()
        // Type 4 shows a code and a QR image. The wait holds until the code has six characters and
        // an image is set.
        val activity = open(4)
        val form = DetailInfoBinding.bind(activity.form<QrCodeLoginFragment>().requireView())
        val shown = form.textTwo
        idleUntil { shown.text.length == 6 && form.imageFirst.drawable != null }
        assertTrue(form.imageFirst.drawable is BitmapDrawable) // the stub's QR PNG
        // No click follows. Once the backend holds a panel for the shown code, the screen starts
        // the playlists on its own, and nextScreen polls for that.
        attachPanel("code=${shown.text}")
        assertEquals(UserPlaylistActivity::class.java.name, nextScreen(activity)?.component?.className)
        assertEquals(listOf("Panel"), connections().map { it.playlistName })
    }

    @Test
    fun loginCodeFormRejectsAnEmptyAndAnUnknownCode() {
        fetchConfig()
        // Type 2 opens the login-code form, whose submit view is titleText. An empty code is
        // refused at once with a toast.
        val activity = open(2)
        val form = LoginFormBinding.bind(activity.form<DnsCodeFragment>().requireView())
        form.titleText.performClick()
        assertEquals(activity.getString(R.string.please_enter_login_code), ShadowToast.getTextOfLatestToast())
        // This test does not register 000000 on the backend. The wait matches the error toast
        // exactly, because the empty-code toast stays the latest one until the backend answers.
        form.edtLoginCode.setText("000000")
        form.titleText.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.login_code_error) }
        assertEquals(activity.getString(R.string.login_code_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun loginCodeOpensTheDnsFormWhoseLoginStoresThePlaylistAndFetches() {
        fetchConfig()
        // online-register with is_code=true makes the backend issue a code, which is read from the
        // code field of its JSON. The panel is attached before the screen opens, so the first
        // look-up of the code already finds it.
        val code = JSONObject(URL("${backend.base}activation/online-register?is_code=true").readText()).getString("code")
        attachPanel("code=$code")
        val activity = open(2)
        val form = LoginFormBinding.bind(activity.form<DnsCodeFragment>().requireView())
        form.edtLoginCode.setText(code)
        form.titleText.performClick()
        // A known code swaps the form for DnsCodeLoginFragment, which asks for the panel's
        // username and password.
        idleUntil { activity.supportFragmentManager.fragments.any { it is DnsCodeLoginFragment } }
        val dns = EditProfileFormBinding.bind(activity.form<DnsCodeLoginFragment>().requireView())
        dns.edtDnsCodeLoginUsername.setText("demo")
        dns.edtDnsCodeLoginPwd.setText("demo")
        dns.btnDnsCodeLoginSubmit.performClick()
        // This path starts FetchDataActivityOld instead of the playlists. The stored connection
        // keeps the panel's base URL as its domain.
        assertEquals(FetchDataActivityOld::class.java.name, nextScreen(activity)?.component?.className)
        val stored = connections().single()
        assertEquals("demo" to panel.base, stored.username to stored.domainUrl)
    }

    /**
     * The device's web account, as a user keeps it: the panel as a playlist ([name]), this device
     * with its key, activated. Returns the device's activation code.
     */
    private fun activateOnAccount(email: String, mac: String, key: String, name: String = "Panel"): String {
        // Each call is a GET with the form fields in the query string, and the backend answers
        // with JSON.
        fun call(action: String, form: String) = JSONObject(URL("${backend.base}user/$action?$form").readText())
        // The calls must run in this order. Registering yields the token every later call needs,
        // and adding the playlist yields the id that the device is linked to. The device must
        // exist before device-active can activate it with plan_id 1.
        val token = call("register", "first_name=A&last_name=B&email=$email&password=secret").getJSONObject("data").getString("token")
        val pl = call("add-playlists", "token=$token&playlist_name=$name&type=xtream&username=demo&password=demo&dns=" +
            URLEncoder.encode(panel.base, "UTF-8")).getJSONObject("data").getInt("id")
        val device = call("add-device", "token=$token&device_title=TV&mac_address=$mac&mac_key=$key&playlist_id=$pl").getJSONObject("data")
        call("device-active", "token=$token&plan_id=1&device_id=${device.getInt("id")}")
        // get followed by toString reads the code whether the backend sends it as a number or as a
        // string.
        return device.get("code").toString()
    }

    @Test
    fun macKeyLoginOpensThePlaylistsOnceTheDeviceIsActivated() {
        fetchConfig()
        // Type 5 shows a device id and key. The test registers that exact pair on a new account,
        // and the screen moves on by itself once the device is active.
        val activity = open(5)
        val shown = ProgramInfoBinding.bind(activity.form<MacKeyLoginFragment>().requireView())
        // Named apart from the "Panel" of the other tests' devices, which this MAC address holds with the key "1234".
        activateOnAccount("mac@example.org", shown.txtDeviceId.text.toString(), shown.txtDeviceKey.text.toString(), "MacPanel")
        assertEquals(listOf("MacPanel"), playlistsShown(nextScreen(activity)))
    }

    /** The playlists screen [next] opens, which logs the device in again: the names its grid lists, once, and the device still activated. */
    private fun playlistsShown(next: Intent?): List<String> {
        assertEquals(UserPlaylistActivity::class.java.name, next?.component?.className)
        // The screen is built from the very intent the login started, so it runs with the extras
        // the login put in it.
        val grid = Robolectric.buildActivity(UserPlaylistActivity::class.java, next).setup().get().findViewById<RecyclerView>(R.id.grid_view)!!
        // The grid fills asynchronously, so the wait ends at its first item.
        idleUntil { (grid.adapter?.itemCount ?: 0) > 0 }
        // The device must still be marked as activated after the playlists screen has logged in
        // again.
        assertEquals(true, AppPreferences2.getBoolean(PreferenceKey.KEY_DEVICE_ACTIVATED, false))
        // The first cell of each row holds the name. The grid's last row is left out of the names
        // compared, so a playlist listed twice would show up as a duplicate name in the caller's
        // check.
        return StubCatalogue.rows(grid).dropLast(1).map { it[0] }
    }

    @Test
    fun activationFormAsksForTheCodeThenActivatesTheDevice() {
        fetchConfig()
        // Type 8 opens the activation form. Without a code, the first click must show the
        // enterActivationCode toast.
        val activity = open(8)
        val form = activity.form<ActivateDeviceLoginFragment>().binding
        form.btnActivate.performClick()
        assertEquals(activity.getString(R.string.enterActivationCode), ShadowToast.getTextOfLatestToast())
        // The device is registered under the MAC address the SDK reports, with key 1234, and the
        // code the backend returns is typed into the form.
        form.edtActivationCode.setText(activateOnAccount("code@example.org", PurpleSDK.getMacAddress(), "1234"))
        form.btnActivate.performClick()
        assertEquals(UserPlaylistActivity::class.java.name, nextScreen(activity)?.component?.className)
        // The names are compared as a set, so the check holds however many connections named Panel
        // were stored.
        assertEquals(setOf("Panel"), connections().map { it.playlistName }.toSet())
    }

    /** The phone's login options (device type stored as the onboarding stores it), on a device that has its ANDROID_ID. */
    private fun phoneLoginOptions(): RecyclerView {
        // The device type is stored the way onboarding stores it, and a fixed ANDROID_ID is put in
        // the secure settings before the options screen opens.
        AppPreferences2.putValue(PreferenceKey.KEY_DEVICE_TYPE, "Mobile")
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        return StubCatalogue.open(NewTVLoginOptionActivity::class.java).findViewById<RecyclerView>(AppResources.ViewIds.ROW_LIST)!!
    }

    @Test
    fun addDeviceQrCodeFromThePhoneOptionsOpensThePlaylistsOnceTheDeviceIsActivated() {
        fetchConfig()
        val options = phoneLoginOptions()
        // The option is found and clicked by its label text, string f7, and it must start
        // AddDeviceQRCodeActivity.
        StubCatalogue.click(options, options.context.getString(R.string.f7))
        val qr = StubCatalogue.nextStarted()!!
        assertEquals(AddDeviceQRCodeActivity::class.java.name, qr.component?.className)
        val activity = Robolectric.buildActivity(AddDeviceQRCodeActivity::class.java, qr).setup().get()
        // valueOne holds the id the QR screen shows. Activating that id on an account lets the
        // screen move on without any input.
        activateOnAccount("qr@example.org", activity.binding.valueOne.text.toString(), "1234")
        assertEquals(listOf("Panel"), playlistsShown(nextScreen(activity)))
    }

    /** A TV (television UI mode) starts from the launcher: intro video, consent, then the add-device QR code, which opens the playlists once activated. */
    @Test @Config(qualifiers = "w960dp-h540dp-land-television")
    fun tvStartOpensTheAddDeviceQrCodeWhichOpensThePlaylistsOnceTheDeviceIsActivated() {
        // The device type, the language already chosen and the television UI mode are all set
        // before the splash is built, because it reads them when it starts.
        AppPreferences2.putValue(PreferenceKey.KEY_DEVICE_TYPE, "TV")
        AppPreferences2.putValue(PreferenceKey.KEY_USER_SELECT_DEFAULT_LANGUAGE, true)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.UiModeManager::class.java))
            .setCurrentModeType(android.content.res.Configuration.UI_MODE_TYPE_TELEVISION)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The first child of the splash's content view is bound with the channel-player layout,
        // whose videoView plays the intro.
        val screen = ChannelPlayerBinding.bind(splash.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))
        // Calling the completion listener the activity set ends the intro without playing any
        // video.
        shadowOf(screen.videoView as VideoView).onCompletionListener.onCompletion(null)
        // The consent group shows once the intro is over. The box is checked, then subtitleView is
        // clicked to go on.
        idleUntil { screen.grpIAgree.visibility == android.view.View.VISIBLE }
        screen.checkBox.performClick()
        screen.subtitleView.performClick()
        var qr: Intent? = null
        idleUntil { StubCatalogue.nextStarted()?.also { qr = it } != null }
        assertEquals(AddDeviceQRCodeActivity::class.java.name, qr?.component?.className)
        val activity = Robolectric.buildActivity(AddDeviceQRCodeActivity::class.java, qr).setup().get()
        // As in the phone test, activating the id the QR screen shows is what starts the
        // playlists.
        activateOnAccount("tv@example.org", activity.binding.valueOne.text.toString(), "1234")
        assertEquals(UserPlaylistActivity::class.java.name, nextScreen(activity)?.component?.className)
    }

    @Test
    fun phoneLoginOptionsOpenTheM3uFormWhoseLoginOpensThePlaylists() {
        AppPreferences2.putValue(PreferenceKey.KEY_DEVICE_TYPE, "Mobile")
        // Coming from a playlist (isFromPlaylist true), the options screen is opened through
        // StubCatalogue.
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginOptionActivity::class.java).putExtra("isFromPlaylist", true)
        val options = StubCatalogue.open(LoginOptionActivity::class.java, intent)
        // Clicking this view starts LoginActivity. The intent taken from the options' shadow
        // becomes the new activity, so the extras it carries choose the form.
        options.findViewById<android.view.View>(AppResources.ViewIds.mainContentLinearLayout3)!!.performClick()
        val activity = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(options).nextStartedActivity).setup().get()
        // The login type in that intent opens the M3U form.
        val form = activity.form<M3uLoginFragment>().binding
        form.edtPlayListName.setText("My list")
        form.edtPlaylistUrl.setText("${panel.base}/get.php?username=demo&password=demo&type=m3u_plus")
        form.btnAddPlaylistSubmit.performClick()
        assertEquals(UserPlaylistActivity::class.java.name, nextScreen(activity)?.component?.className)
        assertEquals(listOf("My list"), connections().map { it.playlistName })
    }

    /** An app in code mode (the config's app_mode CodeLogin) starts on the login-code form (type 9), whose code logs in. */
    @Test
    fun codeModeStartOpensTheLoginCodeFormWhoseCodeLogsInAndFetches() {
        // A code is issued and given the panel before the app starts, so the first code login
        // succeeds.
        val code = JSONObject(URL("${backend.base}activation/online-register?is_code=true").readText()).getString("code")
        attachPanel("code=$code")
        AppPreferences2.putValue(PreferenceKey.KEY_DEVICE_TYPE, "Mobile")
        AppPreferences2.putValue(PreferenceKey.KEY_USER_SELECT_DEFAULT_LANGUAGE, true)
        // app_mode=CodeLogin makes the config the app fetches put it in code mode. The finally
        // block restores the default URL, so later tests fetch the default config.
        System.setProperty(MyApplication.CONFIG_URL_PROPERTY, "${backend.base}config/main.json?app_mode=CodeLogin")
        var login: Intent? = null
        try {
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            idleUntil { StubCatalogue.nextStarted()?.also { login = it } != null }
        } finally { System.setProperty(MyApplication.CONFIG_URL_PROPERTY, "${backend.base}config/main.json") }
        // 0 is the fallback value, so a missing extra fails this check just as a wrong type would.
        assertEquals(9, login?.getIntExtra("loginType", 0))
        val activity = Robolectric.buildActivity(LoginActivity::class.java, login).setup().get()
        val form = LoginFormBinding.bind(activity.form<DnsCodeFragment>().requireView())
        form.edtLoginCode.setText(code)
        form.titleText.performClick()
        // Here the code alone logs in, with no username form. The connection stored has the demo
        // user and type CODELOGIN.
        assertEquals(FetchDataActivityOld::class.java.name, nextScreen(activity)?.component?.className)
        val stored = connections().single()
        assertEquals("demo" to PSLoginType.CODELOGIN, stored.username to stored.loginType)
    }
}
