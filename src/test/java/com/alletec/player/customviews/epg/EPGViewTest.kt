/*
 * Robolectric tests of EPGView that feed it a fixed day of hourly programmes anchored at the
 * current hour. Each test builds the view in code, runs its inflate hook, attaches it to a themed
 * activity and hands it channels. It then idles the main looper before reading the laid-out rows.
 * The TV layout is checked through each row's programme cells, titles and widths, measured against
 * the adapter's hour width. The phone layout, chosen by the stored device type, is checked through
 * the selection callbacks it reports when it starts and after a tap.
 */
package com.alletec.player.customviews.epg

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.leanback.widget.VerticalGridView
import app.settings.PreferenceKey
import com.alletec.player.customviews.epg.epg_mobile.EPG
import com.alletec.player.utils.AppPreferences2
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The plain Application replaces the manifest's application class, so none of that class's
 * start-up runs; mdpi makes 1 dp equal 1 px.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w960dp-h540dp-land-mdpi")
class EPGViewTest {
    /**
     * Preferences are initialised on this activity before any guide is built, since the
     * device-type setting chooses between the TV and phone layouts.
     */
    private val activity: Activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        .apply { setTheme(R.style.AppTheme); AppPreferences2.init(this) }
    /**
     * Truncates now to the start of its hour, e.g. 10:37:12 becomes 10:00:00, so programme edges
     * fall on whole hours.
     */
    private val hour = System.currentTimeMillis().let { it - it % 3600000 }

    /** A day of hourly programmes around now, "Show 0" starting at the current hour. */
    private val day = (-12..11).map { i ->
        EPGModelDescription().apply { uid = i + 100L; startTime = hour + i * 3600000L; endTime = startTime + 3600000L; programmeTitle = "Show $i" }
    }
    /**
     * The second channel has no programmes, to exercise the empty-row case.
     */
    private val channels = listOf(
        LiveChannelWithEpgModel(LiveChannel(streamId = "1", name = "News"), day),
        LiveChannelWithEpgModel(LiveChannel(streamId = "2", name = "Empty"), arrayListOf())
    )

    /**
     * A view made with its constructor never gets onFinishInflate from Android, and the method is
     * protected, so reflection calls it.
     */
    private fun inflatedGuide() = EPGView(activity).also {
        EPGView::class.java.getDeclaredMethod("onFinishInflate").apply { isAccessible = true }.invoke(it)
    }

    /** TV: each row shows the programmes of the 2.5 h window from the current hour, as wide as their time. Phone: see below. */
    @Test
    fun laysOutTheDayForEachChannel() {
        val guide = inflatedGuide()
        activity.setContentView(guide)
        guide.setEpgList(channels)
        // Runs the posted work so the grid's rows exist before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        val grid = guide.findViewById<VerticalGridView>(R.id.channelGrid)!!
        assertEquals(2, grid.adapter!!.itemCount)
        val hourWidth = ProgramGuideAdapter.getHourWidth(activity)
        fun cells(row: Int) = grid.getChildAt(row).findViewById<LinearLayoutCompat>(R.id.programs_layout)!!.let { l ->
            (0 until l.childCount).map { l.getChildAt(it).findViewById<TextView>(R.id.txt_program_title)!!.text.toString() to l.getChildAt(it).layoutParams.width }
        }
        // The window is 2.5 hours from the current hour: two full programmes, then Show 2 cut at
        // half an hour. With hourWidth 200 the widths are 200, 200 and 100.
        assertEquals(listOf("Show 0" to hourWidth, "Show 1" to hourWidth, "Show 2" to hourWidth / 2), cells(0))
        // The empty channel gets one placeholder across the whole window, 2.5 × 200 = 500 with the
        // same hourWidth.
        assertEquals(listOf(activity.getString(R.string.no_program_info) to (2.5f * hourWidth).toInt()), cells(1))
        assertEquals(View.VISIBLE, guide.findViewById<View>(R.id.currentTimeLine)!!.visibility)

        // Phone: EPG draws the guide; the current programme is selected first and a tap selects another.
        AppPreferences2.putValue(PreferenceKey.KEY_DEVICE_TYPE, "MOBILE")
        val phone = inflatedGuide()
        activity.setContentView(phone)
        val selected = mutableListOf<Pair<Int, String?>>()
        phone.setOnActionListener(object : EPGView.EpgActionListener {
            override fun onItemSelected(position: Int, description: EPGModelDescription?, liveChannel: LiveChannel?) {
                selected += position to description?.programmeTitle
            }
            override fun onItemHolderBound(position: Int, description: EPGModelDescription?, liveChannel: LiveChannel?, view: View?, model: Any?) {}
            override fun onItemFocused(position: Int, description: EPGModelDescription?, model: LiveChannel?) {}
            override fun onItemLongClicked(position: Int, description: EPGModelDescription?, model: LiveChannel?) {}
        })
        // The list is reversed, so Empty is position 0 and News is position 1.
        phone.setEpgList(channels.reversed())
        shadowOf(Looper.getMainLooper()).idle()
        val epg = phone.findViewById<EPG>(R.id.epgMobile)!!
        // day[13] is i = 1, that is Show 1, and the tap lands at the midpoint of its horizontal
        // bounds.
        val (left, right) = epg.eventBounds(day[13])
        // 56 dp × 1.5 is 84 px at mdpi, the y the tap uses to reach the News row.
        val rowY = 56 * activity.resources.displayMetrics.density * 1.5f
        epg.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, (left + right) / 2, rowY, 0))
        // The first selection is position 0, whose channel has no programme, so its title is null;
        // the tap then selects Show 1 on position 1.
        assertEquals(listOf(0 to null, 1 to "Show 1"), selected)
    }

    /** TV: a gap before the last programme in the window stays empty, so that programme is drawn at its own time. */
    @Test
    fun leavesTheGapBeforeTheLastProgramme() {
        val guide = inflatedGuide()
        activity.setContentView(guide)
        // Without Show 1, the window holds Show 0, an hour with no programme, then Show 2.
        guide.setEpgList(listOf(LiveChannelWithEpgModel(LiveChannel(streamId = "1", name = "News"), day.filter { it.programmeTitle != "Show 1" })))
        shadowOf(Looper.getMainLooper()).idle()
        val cells = guide.findViewById<VerticalGridView>(R.id.channelGrid)!!.getChildAt(0).findViewById<LinearLayoutCompat>(R.id.programs_layout)!!.let { l ->
            (0 until l.childCount).map { l.getChildAt(it).findViewById<TextView>(R.id.txt_program_title)!!.text.toString() to l.getChildAt(it).layoutParams.width }
        }
        val hourWidth = ProgramGuideAdapter.getHourWidth(activity)
        // The missing hour becomes a placeholder of one hourWidth, so Show 2 still starts two
        // hours into the window.
        assertEquals(listOf("Show 0" to hourWidth, activity.getString(R.string.no_program_info) to hourWidth, "Show 2" to hourWidth / 2), cells)
    }
}
