/*
 * UserPlaylistAdapter runs inside a real RecyclerView that is measured and laid out at 1000×1000,
 * so every holder checked comes from normal binding. Each callback appends a tagged string to
 * `clicks`, so an assertion can tell which callback fired and with what position and playlist.
 * `setModes` changes which rows show and where a tap on a card goes.
 */
package adapters

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.alletec.player.utils.AppPreferences2
import com.dorvobex.purplesdk.sdknums.PSLoginType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserPlaylistAdapterTest {

    /**
     * Kotlin runs `init` blocks and property initialisers in the order they are declared. This one
     * comes first, so preferences are ready before the adapter and list below are built.
     */
    init { AppPreferences2.init(RuntimeEnvironment.getApplication()) }

    /**
     * JUnit 4 makes a new instance for each test, so this list starts empty in every test.
     */
    private val clicks = mutableListOf<String>()
    private val adapter = UserPlaylistAdapter(
        onPlaylistClickListener = { clicks += "open ${it.playlistName}" },
        onEditPlaylist = { pos, it -> clicks += "edit $pos ${it.playlistName}" },
        onDeletePlaylist = { pos, it -> clicks += "delete $pos ${it.playlistName}" },
        onCloudClick = { pos, it -> clicks += "cloud $pos ${it.playlistName}" },
    )
    private val list = RecyclerView(Robolectric.buildActivity(Activity::class.java).setup().get()).apply {
        layoutManager = LinearLayoutManager(context)
        adapter = this@UserPlaylistAdapterTest.adapter
    }

    /** The bound row at [position] (each card fills the list, so it is scrolled to first). */
    private fun row(position: Int): UserPlaylistAdapter.PlaylistHolder {
        // Scrolling alone only requests a layout. The forced measure and layout make the
        // RecyclerView bind the holder for that position right away.
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 1000)
        // If the position was not laid out, the lookup returns null and the cast throws, so a
        // failure here means the row was never bound.
        return list.findViewHolderForAdapterPosition(position) as UserPlaylistAdapter.PlaylistHolder
    }

    private fun visible(v: View) = v.visibility == View.VISIBLE

    @Test
    fun modesPickWhatATapDoesAndDeleteRemovesTheRow() {
        // The address is expected to be masked: the scheme is kept, and each character after it
        // becomes "*", so the 18 characters of host and port become 18 stars.
        val news = ConnectionInfoModel(uid = 1, playlistName = "News", domainUrl = "http://panel.example:8080")
        news.loginType = PSLoginType.XSTREAM
        val device = ConnectionInfoModel(uid = 2, playlistName = "Device")
        device.loginType = PSLoginType.ACTIVATE_DEVICE
        // The third entry, with uid -1, is the one that the add-tile assertion below checks at
        // position 2.
        adapter.updatePlaylists(mutableListOf(news, device, ConnectionInfoModel(uid = -1L)))

        // Plain tap opens the playlist; the add tile shows no address, tag or action rows.
        row(0).itemView.performClick()
        assertEquals(listOf("open News"), clicks)
        assertEquals("http://" + "*".repeat("panel.example:8080".length), row(0).binding.textPlaylistDns.text.toString())
        row(2).binding.let { assertEquals(listOf(false, false, false), listOf(visible(it.txtLocalOrCloud), visible(it.linearEdit), visible(it.linearDelete))) }

        // Edit mode shows the edit row, except on device-activation playlists, which ignore taps.
        adapter.setModes(edit = true, delete = false, send = false)
        // In edit mode the device-activation row keeps its edit row hidden, while the Xstream row
        // shows it.
        assertEquals(listOf(true, false), listOf(visible(row(0).binding.linearEdit), visible(row(1).binding.linearEdit)))
        // The tap on the device-activation row adds nothing, so the list holds only the earlier
        // open and this edit, which makes two entries.
        row(1).itemView.performClick()
        row(0).itemView.performClick()
        assertEquals("edit 0 News", clicks.last())
        assertEquals(2, clicks.size)

        // Delete mode hands the tapped row and its position over; removePlaylist drops it.
        adapter.setModes(edit = false, delete = true, send = false)
        // In delete mode the tap reports the row's adapter position (1) along with its playlist.
        row(1).itemView.performClick()
        assertEquals("delete 1 Device", clicks.last())
        // After removal, the list holds the News playlist and the add tile. The add tile's name is
        // null or empty, and `ifEmpty` maps empty to null.
        adapter.removePlaylist(1, device)
        assertEquals(listOf("News", null), adapter.playlists.map { it.playlistName?.ifEmpty { null } })
        // Removing a row does not switch delete mode off.
        assertEquals(true, adapter.isAnyModeActive())
    }

    @Test
    fun aRecycledCardShowsNoAddressForAPlaylistWithoutOne() {
        // This test uses a fresh adapter with default modes.
        val news = ConnectionInfoModel(uid = 1, playlistName = "News", domainUrl = "http://panel.example:8080")
        adapter.updatePlaylists(mutableListOf(news, ConnectionInfoModel(uid = 2, playlistName = "Local file", domainUrl = "")))
        val card = row(0)
        // The holder that was bound for News is rebound to position 1. Its DNS text is expected to
        // be cleared instead of keeping the masked address from before, and its subtitle shows the
        // new playlist's name.
        adapter.bindViewHolder(card, 1)
        assertEquals("Local file", card.binding.subtitleText.text.toString())
        assertEquals("", card.binding.textPlaylistDns.text.toString())
    }
}
