/*
 * Drives SettingsNewActivity's sections under Robolectric against a StubBackend. It checks that
 * each choice lands in AppPreferences2 and reaches the screens that read it. Helpers find views by
 * their shown text, walk up or down to the view that takes clicks, and run the main looper after
 * each click. List rows are matched through StubCatalogue's text collection; popup rows are made
 * real by measuring and laying out the popup's RecyclerView. Most tests first load the stub
 * panel's catalogue or sign in a cloud account, and Koin is stopped after each one.
 */
package com.alletec.player.activities

import android.content.Intent
import com.alletec.player.models.PlayerModel
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.google.gson.Gson
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.settings.PreferenceKey
import com.alletec.player.fragments.ParentalControlCategoryFragment
import com.alletec.player.fragments.ParentalControlPasswordFragment
import com.alletec.player.fragments.ParentalControlSelectOptionFragment
import com.alletec.player.fragments.ParentalControlSetPasswordFragment
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.AppPreferences2
import com.dorvobex.iptv.lite.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.ClassRule
import app.remote.StubBackend
import com.alletec.player.dialogs.DeleteAccountDialog
import com.alletec.player.dialogs.ParentalPinDialog
import com.alletec.player.fragments.ChangePurplePasswordFragment
import com.alletec.player.fragments.btnSubmit
import com.alletec.player.fragments.vgvPCMovie
import com.alletec.player.fragments.vgvPCLiveTv
import com.alletec.player.fragments.vgvPCSeries
import app.ui.binding.ProgressPanelBinding
import com.alletec.player.utils.MyApplication
import org.robolectric.shadows.ShadowToast
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Uses the landscape 960x540 dp resource set.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class SettingsNewActivityTest {
    companion object {
        /**
         * One stub server serves the whole class. Its base URL feeds the config property and the
         * account sign-ins.
         */
        @ClassRule @JvmField val backend = StubBackend()

        @BeforeClass @JvmStatic fun point() {
            // Set before any activity is created, so MyApplication reads its configuration from
            // the stub.
            System.setProperty(MyApplication.CONFIG_URL_PROPERTY, "${backend.base}config/main.json")
        }
    }

    private fun open(): SettingsNewActivity {
        // The activity is idled after setup, so its first section is bound before any lookup.
        val intent = Intent(RuntimeEnvironment.getApplication(), SettingsNewActivity::class.java).putExtra("isFromDashboard", false)
        return Robolectric.buildActivity(SettingsNewActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Depth-first search over shown TextViews whose text equals the given string exactly. Hidden
     * views and partial matches are skipped.
     */
    private fun find(view: View, text: String): List<TextView> = when {
        view is TextView && view.isShown && view.text.toString() == text -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it), text) }
        else -> emptyList()
    }

    /** Clicks the shown text (or the nearest parent that takes clicks). */
    private fun click(root: View, text: String) {
        // When several views match, the last one in depth-first order is taken.
        var v: View = find(root, text).lastOrNull() ?: error("'$text' not shown")
        // Climbs the parents until one has a click listener. For a text with no clickable
        // ancestor, the climb reaches the window root and throws instead of clicking.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        idle()
    }

    /**
     * Pre-order search: the view itself first, then each child subtree in order. Returns null when
     * nothing below takes clicks.
     */
    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }

    /**
     * Throws a NullPointerException when nothing in the row takes clicks.
     */
    private fun clickIn(v: View) { clickable(v)!!.performClick(); idle() }

    /**
     * Searches only the window of the most recently shown dialog.
     */
    private fun dialogButton(text: String) = click(ShadowDialog.getLatestDialog().window!!.decorView, text)

    /** The laid-out row of [list] that shows [text]. */
    private fun row(list: ViewGroup, text: String) = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { v -> StubCatalogue.texts(v).any { it.startsWith(text) } }

    @After
    fun tearDown() { stopKoin() }

    /** Picks the entry showing [text] in the popup list that [field] opens. */
    private fun pick(activity: SettingsNewActivity, field: Int, text: String) {
        // Clicking the field opens the activity's popupWindow, whose list is read next.
        activity.findViewById<View>(field)!!.performClick()
        val popup = activity.popupWindow!!.contentView.findViewById<RecyclerView>(R.id.recyclerPopup)!!
        // rows binds every adapter position, so the index is found even for entries outside the
        // visible area.
        val position = StubCatalogue.rows(popup).indexOfFirst { it.contains(text) }
        // findViewHolderForAdapterPosition returns only attached holders. The list is therefore
        // measured, scrolled to the entry and laid out at 400x400 px before the lookup.
        popup.measure(0, 0); popup.scrollToPosition(position); popup.layout(0, 0, 400, 400)
        clickable(popup.findViewHolderForAdapterPosition(position)!!.itemView)!!.performClick(); idle()
    }

    /** Each choice is stored and applied: 24-hour times in the chosen zone in the live info bar, the language on the next screen, the layout's home. */
    @Test
    fun timeFormatLanguageAndLayoutChoicesAreStoredAndApplied() {
        // The live info bar needs the catalogue and the EPG in the database.
        StubCatalogue.load()
        val activity = open()
        val root = activity.window.decorView
        click(root, "Time format")
        // The text of the picked entry is stored unchanged as the format.
        pick(activity, R.id.txtTimeFormat, AppConfig.hoursFormatAlt)
        assertEquals(AppConfig.hoursFormatAlt, AppPreferences2.getString(PreferenceKey.KEY_SETTINGS_TIME_FORMAT))
        // The entry shows "Asia/Kolkata- GMT+05:30", but only the zone id "Asia/Kolkata" is
        // stored.
        pick(activity, R.id.selectedTimeZone, "Asia/Kolkata- GMT+05:30")
        assertEquals("Asia/Kolkata", AppPreferences2.getString(PreferenceKey.KEY_SETTINGS_TIME_ZONE))
        // The panel's programmes start on the hour (UTC): half past in Kolkata, without AM/PM.
        val live = StubCatalogue.open(LiveTvActivity::class.java).binding.controlDuration.text.toString()
        // The assertion message is the bar's text. The pattern accepts only two-digit hours on
        // both times, with no AM/PM suffix.
        assertTrue(live, live.matches(Regex("\\d\\d:30 - \\d\\d:30")))

        click(root, "Change language")
        // Choosing Arabic takes effect only after the dialog's apply button.
        click(root, "Arabic")
        dialogButton(activity.getString(R.string.applyChanges))
        assertEquals("ar", AppPreferences2.getString(PreferenceKey.KEY_CURRENT_LANGUAGE_CODE))
        // Applying the language restarts the app at the splash screen. The reopened settings
        // screen is then built with the Arabic locale.
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("ar", open().resources.configuration.locales[0].language)

        click(root, "Change layout")
        // Selecting L2 only marks it. The dialog's OK stores it and starts the dashboard.
        activity.findViewById<View>(R.id.layoutL2)!!.performClick(); idle()
        dialogButton(activity.getString(R.string.ok))
        assertEquals("L2", AppPreferences2.getString(PreferenceKey.KEY_USER_SELECTED_LAYOUT))
        assertEquals(DashboardNewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** The PIN set in Parental control, a movie, a live and a series category locked on its category page: the movie, live and series lists ask that PIN for them. */
    @Test
    fun parentalPinIsSetThenAskedAndOpensTheCategoryLocks() {
        // The category page lists the catalogue's categories, so the catalogue is loaded first.
        StubCatalogue.load()
        val activity = open()
        click(activity.window.decorView, "Parental control")
        // With no PIN stored, Parental control opens the set-password form first.
        assertTrue(activity.currentFragment is ParentalControlSetPasswordFragment)
        // The same PIN goes into both fields, and the click on subtitle_text submits them.
        activity.currentFragment!!.requireView().findViewById<TextView>(R.id.name_input)!!.text = "1234"
        activity.currentFragment!!.requireView().findViewById<TextView>(R.id.url_input)!!.text = "1234"
        activity.currentFragment!!.requireView().findViewById<View>(R.id.subtitle_text)!!.performClick(); idle()
        assertEquals("1234", AppPreferences2.getString(PreferenceKey.KEY_PARENTAL_CONTROL_PWD))

        // Once the PIN is saved, the screen asks for it before showing the options.
        assertTrue(activity.currentFragment is ParentalControlPasswordFragment)
        // Typing the full PIN moves on without any button click.
        activity.currentFragment!!.requireView().findViewById<TextView>(R.id.input_field)!!.text = "1234"; idle()
        assertTrue(activity.currentFragment is ParentalControlSelectOptionFragment)
        activity.currentFragment!!.requireView().findViewById<View>(R.id.end_time_text)!!.performClick(); idle()
        assertTrue(activity.currentFragment is ParentalControlCategoryFragment)
        // The page's views are read through ProgressPanelBinding. Its detailText, statusText and
        // hintText switch between the movie, live and series lists.
        val page = ProgressPanelBinding.bind(activity.currentFragment!!.requireView())
        page.detailText.performClick()
        val movies = page.vgvPCMovie
        assertTrue(StubCatalogue.idleUntil { row(movies, "Action") != null })
        // Clicking a row locks that category. The later lists ask for the PIN on exactly these
        // three.
        row(movies, "Action")!!.performClick()
        page.statusText.performClick()
        assertTrue(StubCatalogue.idleUntil { row(page.vgvPCLiveTv, "Sports") != null })
        row(page.vgvPCLiveTv, "Sports")!!.performClick()
        page.hintText.performClick()
        assertTrue(StubCatalogue.idleUntil { row(page.vgvPCSeries, "Drama") != null })
        row(page.vgvPCSeries, "Drama")!!.performClick()
        // Lets the lock writes finish before other screens read them.
        StubCatalogue.idle()

        val list = StubCatalogue.open(MovieSeriesListActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MovieSeriesListActivity::class.java).putExtra("STREAM_TYPE", "VOD"))
        val left = list.binding.leftGrid
        // Scrolling on every poll brings that row into layout once the categories arrive, since
        // row only sees laid-out children.
        assertTrue(StubCatalogue.idleUntil { left.scrollToPosition(3); row(left, "Action") != null }) // after All, Favorites, Recently Added
        row(left, "Action")!!.performClick()
        // The cast fails the test if the locked category opens without a PIN dialog.
        val pin = ShadowDialog.getLatestDialog() as ParentalPinDialog
        pin.dialogBinding.editText.setText("1234")
        // With the right PIN the category opens, and its list shows only the one stub movie.
        assertTrue(StubCatalogue.idleUntil { StubCatalogue.texts(list.binding.vgMovieList) == listOf("The Stub Heist") })

        // The live list and the series list ask the PIN for the live and series categories locked there.
        val live = StubCatalogue.open(LiveTvActivity::class.java)
        assertTrue(StubCatalogue.idleUntil { row(live.binding.vgSidebar, "Sports") != null })
        // The sidebar row's own view may not take clicks, so clickIn clicks the first clickable
        // view inside it.
        clickIn(row(live.binding.vgSidebar, "Sports")!!)
        val asked = ShadowDialog.getLatestDialog()
        // The identity check proves that a new dialog was shown, not the movie screen's earlier
        // one.
        assertTrue(asked is ParentalPinDialog && asked !== pin)
        // Dismissed without a PIN, so the category stays closed and All can be chosen next.
        asked.dismiss()
        clickIn(row(live.binding.vgSidebar, "All")!!)
        assertTrue(StubCatalogue.idleUntil { row(live.binding.vgLivetvList, "Stub Sport 1") != null })
        clickIn(row(live.binding.vgLivetvList, "Stub Sport 1")!!) // in All, the channel keeps its category's lock
        val askedAgain = ShadowDialog.getLatestDialog()
        assertTrue(askedAgain is ParentalPinDialog && askedAgain !== asked)
        val series = StubCatalogue.open(MovieSeriesListActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MovieSeriesListActivity::class.java).putExtra("STREAM_TYPE", "SERIES"))
        assertTrue(StubCatalogue.idleUntil { row(series.binding.vgMovieList, "Stub City") != null })
        clickIn(row(series.binding.vgMovieList, "Stub City")!!) // the series in All
        val askedForSeries = ShadowDialog.getLatestDialog()
        assertTrue(askedForSeries is ParentalPinDialog && askedForSeries !== askedAgain)
        askedForSeries.dismiss()
        // As in the movie list, scrolling to position 3 on each poll lays out that part of the
        // sidebar once the categories arrive.
        assertTrue(StubCatalogue.idleUntil { series.binding.leftGrid.scrollToPosition(3); row(series.binding.leftGrid, "Drama") != null })
        row(series.binding.leftGrid, "Drama")!!.performClick()
        assertTrue(ShadowDialog.getLatestDialog().let { it is ParentalPinDialog && it !== askedForSeries })
    }

    /** A signed-in cloud user changes the password, then deletes the account, from the Account section. */
    @Test
    fun accountPasswordIsChangedThenTheAccountDeleted() {
        // Registers the account on the stub and signs in through PurpleLoginActivity. This leaves
        // the stored login that the Account section reads.
        StubCatalogue.signIn(backend.base, "ann@example.com", "secret1")
        var activity = open() // Account, the first option, is shown
        // Account data arrives asynchronously, so the option is awaited before it is clicked.
        assertTrue(StubCatalogue.idleUntil { activity.findViewById<View>(R.id.txtChangePassword)!!.isShown })
        activity.findViewById<View>(R.id.txtChangePassword)!!.performClick(); idle()
        val form = (activity.currentFragment as ChangePurplePasswordFragment).binding
        // The old password goes in urlInput; the new one goes in passwordInput and again in
        // nameInput.
        form.urlInput.setText("secret1"); form.passwordInput.setText("secret2"); form.nameInput.setText("secret2")
        form.btnSubmit.performClick()
        // Success finishes the settings screen, so it is reopened for the next step.
        assertTrue(StubCatalogue.idleUntil { activity.isFinishing })
        assertEquals(activity.getString(R.string.passwordChangedSuccessfully), ShadowToast.getTextOfLatestToast())
        assertEquals("secret2", AppPreferences2.getString(PreferenceKey.LoginUserPassword))

        activity = open()
        StubCatalogue.idleUntil { activity.findViewById<View>(R.id.txtDeleteAccount)!!.isShown }
        activity.findViewById<View>(R.id.txtDeleteAccount)!!.performClick(); idle()
        val confirm = ShadowDialog.getLatestDialog() as DeleteAccountDialog
        // After the change, the old password "secret1" no longer matches and is refused with a
        // toast.
        confirm.dialogBinding.editText.setText("secret1"); confirm.dialogBinding.secondButton.performClick()
        assertEquals("Password incorrect", ShadowToast.getTextOfLatestToast())
        confirm.dialogBinding.editText.setText("secret2"); confirm.dialogBinding.secondButton.performClick()
        assertTrue(StubCatalogue.idleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.accountDeleted) })
        // Deleting the account clears the stored password to an empty string.
        assertEquals("", AppPreferences2.getString(PreferenceKey.LoginUserPassword))
    }

    /** Logout in the Account section, clearing the data: the stored login and the panel's playlist go, the login options open. */
    @Test
    fun logoutWithClearedDataOpensTheLoginOptions() {
        // Both a panel playlist and a cloud login exist, so clearing the data has something to
        // remove.
        StubCatalogue.load()
        StubCatalogue.signIn(backend.base, "lou@example.com", "secret1")
        val activity = open()
        assertTrue(StubCatalogue.idleUntil { activity.findViewById<View>(R.id.txtLogout)!!.isShown })
        activity.findViewById<View>(R.id.txtLogout)!!.performClick(); idle()
        // Two dialogs follow: the logout confirmation, then the choice to clear data, answered
        // yes.
        dialogButton(activity.getString(R.string.logout))
        dialogButton(activity.getString(R.string.yes))
        // peek leaves the intent in the queue. The poll waits until the login options are the next
        // start.
        assertTrue(StubCatalogue.idleUntil { shadowOf(activity).peekNextStartedActivity()?.component?.className == NewTVLoginOptionActivity::class.java.name })
        assertEquals("", AppPreferences2.getString(PreferenceKey.LoginUserPassword))
    }

    /** A player chosen for movies in Player selection is stored and handed to the player when a movie plays. */
    @Test
    fun playerChoiceIsStoredAndGoesToTheMoviesPlayer() {
        StubCatalogue.load()
        val activity = open()
        click(activity.window.decorView, "Player selection")
        // Only the movie player setting changes, and the picked name is stored as shown.
        pick(activity, R.id.txtPlayerMovie, AppConfig.builtInPlayerName)
        assertEquals(AppConfig.builtInPlayerName, AppPreferences2.getString(PreferenceKey.KEY_SETTINGS_PLAYER_FOR_MOVIE))
        // The details screen takes the movie as JSON in VOD_MODEL, beside its id and container
        // extension.
        val vod = Vod(streamId = "1001", name = "The Stub Heist", containerExtension = "mp4", streamType = "movie", categoryId = "10")
        val movie = StubCatalogue.open(MovieDetailsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity::class.java)
            .putExtra("MOVIE_ID", "1001").putExtra("CONTAINER_EXTENSION_ID", "mp4").putExtra("USER_AGENT", "")
            .putExtra("STREAM_TYPE", "movie").putExtra("VOD_MODEL", Gson().toJson(vod)))
        // Playback needs the fetched media info.
        StubCatalogue.idleUntil { movie.mediaInfo != null }
        // button_one starts the player. The chosen name travels in the what field of the
        // PlayerModel extra.
        movie.findViewById<View>(R.id.button_one)!!.performClick()
        // The one-argument getParcelableExtra is deprecated on newer API levels, so its warning is
        // silenced for this call.
        @Suppress("DEPRECATION")
        assertEquals(AppConfig.builtInPlayerName, StubCatalogue.nextStarted()!!.getParcelableExtra<PlayerModel>("PLAYER_MODEL")!!.what)
    }

    /** Focus moving onto an ordinary entry of a player popup leaves the popup open. */
    @Test
    fun focusOnAPlayerEntryKeepsThePopupOpen() {
        val activity = open()
        click(activity.window.decorView, "Player selection")
        // Opens the movie player popup, so popupWindow is set and showing.
        activity.findViewById<View>(R.id.txtPlayerMovie)!!.performClick()
        // Calls the menu callback directly for entry 0 of a one-name list, with a fresh text view,
        // as focus on that entry would.
        PlayerPopupMenuAdapterCallback(arrayListOf(AppConfig.builtInPlayerName), activity, 1, androidx.appcompat.widget.AppCompatTextView(activity)).onMenuSelected(0)
        assertTrue(activity.popupWindow!!.isShowing)
    }

    /** Refresh data, all of it: the fetch screen loads the panel's catalogue again (the movies a test removed come back). */
    @Test
    fun refreshAllFetchesThePanelsCatalogueAgain() {
        StubCatalogue.load()
        // The SDK's Room database, taken from Koin; its writable SQLite handle accepts raw SQL.
        val db = org.koin.core.context.GlobalContext.get().get<com.dorvobex.purplesdk.sdkdatabase.PSDatabase>().openHelper.writableDatabase
        // Empties the movie table, so only a refetch can fill it again.
        db.execSQL("DELETE FROM VodModel")
        // PurpleSDK keeps one fetch request (with its Koin parts) for the process; each test starts Koin anew, so a new one goes in.
        val lazy = com.dorvobex.purplesdk.sdkcore.PurpleSDK::class.java.getDeclaredField("fetchDataBuilder\$delegate").apply { isAccessible = true }.get(null)
        // Writing _value replaces the cached builder, so the next access returns this new one.
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, com.dorvobex.purplesdk.sdkrequest.requests.PSFetchDataRequest().FetchRequestBuilder())
        val activity = open()
        click(activity.window.decorView, "Refresh data")
        // Refresh-all starts the fetch screen; Robolectric only records the intent.
        activity.findViewById<View>(R.id.layoutRefreshAll)!!.performClick()
        // The fetch activity is built from that recorded intent and runs the fetch.
        val fetch = Robolectric.buildActivity(FetchDataActivityOld::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The fetch screen finishing marks the end of the fetch.
        assertTrue(StubCatalogue.idleUntil { fetch.isFinishing })
        // Two movie rows exist again after the refetch.
        db.query("SELECT count(*) FROM VodModel").use { it.moveToFirst(); assertEquals(2, it.getInt(0)) }
    }
}
