/*
 * Hosts a program guide that is built one of two ways, chosen from AppPreferences' mobile-mode
 * flag. In TV mode it inflates a grid of channel rows, a date label, five half-hour time labels
 * and a current-time line, and fills the grid with a ProgramGuideAdapter covering a 2.5-hour
 * window that starts at baseTime. In mobile mode it inflates a layout holding an EPG view and
 * hands that view an EpgDataModel. Focus, click and key events from either path are passed on to
 * one EpgActionListener. D-pad left/right moves the window by an hour and rebuilds the adapter,
 * and a Handler redraws the time line every second while the current time is inside the window.
 * onFinishInflate must run before setEpgList, because setEpgList needs gridView or epgView.
 */
package com.alletec.player.customviews.epg

import listeners.EpgClickListener
import listeners.KeypadListener
import app.settings.PreferenceKey
import epgdata.EpgDataModel
import resources.SharedResources
import com.jaldevan.android.vlcplayer.utils.UtilMethods
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.alletec.player.customviews.epg.epg_mobile.EPG
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.AppPreferences
import com.alletec.player.utils.AppPreferences2
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class EPGView : FrameLayout {
    private var gridView: VerticalGridView? = null
    /**
     * Start of the visible window in epoch milliseconds; 0 means not yet set, which setBaseTime
     * treats as the signal to align to the current hour.
     */
    private var baseTime: Long = 0
    private var nowTime: Long = 0
    /**
     * The last row reported by the grid's selection listener, kept so that a rebuilt adapter
     * selects the same row again.
     */
    var currentSelectedChannelPosition: Int = 0
    var adapter: ProgramGuideAdapter? = null
    /**
     * One label per half hour, which fills the window: 5 × 30 min = 2.5 h = TIME_WINDOW_MS.
     */
    private val timeLabels: Array<TextView?> = arrayOfNulls(5)
    private var dateText: TextView? = null
    /**
     * The row root currently marked selected, so it can be unmarked when another row is selected.
     */
    private var selectedItemView: View? = null
    private var currentTimeView: View? = null
    private val handler: Handler = Handler()
    private var epgView: EPG? = null
    var lastClickedChannelPosition = 0

    private var tvMode: Boolean = false
    private var channelList: List<LiveChannelWithEpgModel>? = null
    var mContext: Context
    /**
     * Receives every selection, focus and click event from both the TV and mobile paths.
     */
    private var actionListener: EPGView.EpgActionListener? = null
    /**
     * The programme that was focused last; performScroll uses it to decide whether the window must
     * move, and it is passed into each new adapter.
     */
    private var lastDescription: EPGModelDescription? = null
    /**
     * Together with lastClickedChannelPosition, this detects a second click on the same programme
     * in the same row.
     */
    private var selectedDescription: EPGModelDescription? = null

    constructor(mContext: Context) : super(mContext) {
        this.mContext = mContext
    }

    constructor(mContext: Context, attrs: AttributeSet?) : super(
        mContext, attrs
    ) {
        this.mContext = mContext
    }

    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        mContext, attrs, defStyleAttr
    ) {
        this.mContext = mContext
    }

    // The first call aligns the window to the current full hour, later calls shift it by delta.
    private fun setBaseTime(delta: Long) {
        if (baseTime == 0L) {
            val now = System.currentTimeMillis()
            // Takes off the time past the last whole hour since the epoch, e.g. now = 7,530,000
            // gives 7,530,000 − 330,000 = 7,200,000.
            this.baseTime = now - (now % 3600000)
            this.nowTime = now
        } else this.baseTime += delta

        val dateFormat = SimpleDateFormat("dd-MM-yyyy")
        dateFormat.setTimeZone(TimeZone.getTimeZone(AppConfig.getDefaultTimeZoneId()))

        var timeFormat: DateFormat
        var merFormat: DateFormat? = null
        if (AppConfig.getDefaultTimeZoneId().contains("24")) {
            timeFormat = SimpleDateFormat("HH:mm")
            timeFormat.setTimeZone(TimeZone.getTimeZone(AppConfig.getDefaultTimeZoneId()))
        } else {
            timeFormat = SimpleDateFormat("HH:mm")
            timeFormat.setTimeZone(TimeZone.getTimeZone(AppConfig.getDefaultTimeZoneId()))
        }
        // When the device uses the 12-hour clock, the labels become hh:mm plus a lowercase am/pm
        // marker from merFormat.
        if (!android.text.format.DateFormat.is24HourFormat(mContext)) {
            timeFormat = SimpleDateFormat("hh:mm")
            timeFormat.setTimeZone(TimeZone.getTimeZone(AppConfig.getDefaultTimeZoneId()))
            merFormat = SimpleDateFormat("a")
            merFormat.setTimeZone(TimeZone.getTimeZone(AppConfig.getDefaultTimeZoneId()))
        }

        // This dereferences currentTimeView, so it only works after onFinishInflate has found that
        // view in the TV layout.
        updateTimeIndicator()

        dateText!!.setText(dateFormat.format(Date(baseTime)))

        for (i in timeLabels.indices) {
            // Label i shows baseTime plus i half hours, so baseTime 10:00 gives 10:00, 10:30,
            // 11:00, 11:30 and 12:00.
            val slotTime = Date(baseTime + i * 1800000L)
            if (merFormat != null) {
                timeLabels[i]?.setText(
                    timeFormat.format(slotTime) + merFormat.format(slotTime).lowercase(
                        Locale.getDefault()
                    )
                )
            } else timeLabels[i]?.setText(timeFormat.format(slotTime))
        }
    }

    /**
     * Builds a new adapter for the current window every time it is called; key scrolling and row
     * swipes change the window by calling this again rather than updating the old adapter. Does
     * nothing when the list is null.
     */
    private fun setEPGAdapter(channel_list: List<LiveChannelWithEpgModel>?) {
        if (channel_list != null) {
            adapter = ProgramGuideAdapter(
                mContext,
                channel_list,
                baseTime,
                baseTime + TIME_WINDOW_MS,
                lastDescription,
                currentSelectedChannelPosition,
                object : ProgramGuideAdapter.ProgramActionListener {
                    override fun onProgramFocused(
                        liveChannel: LiveChannel?,
                        description: EPGModelDescription?,
                        position: Int,
                        payload: Any?
                    ) {
                        // The first focus after the adapter is built counts as a selection and
                        // records the selected programme and row; later focus changes are reported
                        // only as focus.
                        if (lastDescription == null) {
                            if (actionListener != null) {
                                actionListener!!.onItemSelected(
                                    position, description, liveChannel
                                )
                                selectedDescription = description
                                lastClickedChannelPosition = position
                            }
                        } else {
                            if (actionListener != null) actionListener!!.onItemFocused(
                                position,
                                description,
                                liveChannel
                            )
                        }
                        lastDescription = description
                    }

                    override fun onProgramClick(
                        liveChannel: LiveChannel?,
                        description: EPGModelDescription?,
                        position: Int,
                        payload: Any?
                    ) {
                        // Shows the programme title on every click, whether or not a listener is
                        // set.
                        Toast.makeText(
                            mContext,
                            description?.programmeTitle,
                            Toast.LENGTH_LONG
                        ).show()
                        // A repeated click on the same programme of the same channel is reported separately
                        if (selectedDescription != null && description != null && selectedDescription!!.uid == description.uid && position == lastClickedChannelPosition) {
                            if (actionListener != null) {
                                actionListener!!.onItemLongClicked(
                                    position, description, liveChannel
                                )
                            }
                        } else {
                            // The selection is recorded only when a listener is present, so
                            // repeat-click detection needs a listener.
                            if (actionListener != null) {
                                selectedDescription = description
                                lastClickedChannelPosition = position
                                actionListener!!.onItemSelected(
                                    position, description, liveChannel
                                )
                            }
                        }
                    }

                    override fun onProgramLongClick(
                        liveChannel: LiveChannel?,
                        description: EPGModelDescription?,
                        position: Int,
                        view: View?,
                        payload: Any?
                    ) {
                        // A long press is passed on through onItemHolderBound, together with the
                        // pressed view and payload.
                        if (actionListener != null) actionListener!!.onItemHolderBound(
                            position, description, liveChannel, view, payload
                        )
                    }

                    override fun onRowSwipe(position: Int) {
                        // Moves the window by position hours from the current baseTime, then
                        // rebuilds the adapter for the new range.
                        setBaseTime((position * 3600000).toLong())
                        setEPGAdapter(channelList)
                    }
                }
            )
            if (gridView != null) {
                gridView!!.setAdapter(adapter)
                // Restores the row that was selected before the rebuild.
                gridView!!.setSelectedPosition(currentSelectedChannelPosition)
                gridView!!.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
                    @SuppressLint("LongLogTag")
                    override fun onChildViewHolderSelected(
                        parent: RecyclerView,
                        child: RecyclerView.ViewHolder?,
                        position: Int,
                        subposition: Int
                    ) {
                        super.onChildViewHolderSelected(parent, child, position, subposition)
                        UtilMethods.LogMethod(
                            "currentSelectedPosition_onChildViewHolderSelected",
                            position.toString() + ""
                        )
                        currentSelectedChannelPosition = position
                        if (selectedItemView != null) selectedItemView!!.setSelected(false)
                        // A null child only clears the previous highlight; the cast below assumes
                        // every row holder is a ChannelViewHolder.
                        if (child == null) return
                        selectedItemView = (child as ProgramGuideAdapter.ChannelViewHolder).root
                        if (selectedItemView != null) selectedItemView!!.setSelected(true)
                    }
                })
                if (gridView != null) gridView!!.requestFocus()
            }
        }
    }

    /**
     * Reposted by updateTimeIndicator every second, so the time line keeps moving while it is
     * visible.
     */
    var current_time_view_runnable: Runnable = object : Runnable {
        override fun run() {
            updateTimeIndicator()
        }
    }

    fun updateTimeIndicator() {
        val now = System.currentTimeMillis()
        // Outside the open range (baseTime, baseTime + window) the line is hidden and the
        // repeating update stops until another call starts it again.
        if (now <= baseTime || now >= baseTime + TIME_WINDOW_MS) {
            handler.removeCallbacks(current_time_view_runnable)
            if (currentTimeView != null) currentTimeView!!.setVisibility(GONE)
            return
        } else {
            currentTimeView!!.setVisibility(VISIBLE)
        }


        // Hours since the window start, times the adapter's width for one hour, gives the x
        // position; e.g. 45 minutes gives 0.75, so with 300 px per hour the line sits 225 px plus
        // the fixed offset in.
        val hoursFromBase = (now - baseTime).toFloat() / 3600000


        val xOffset = (ProgramGuideAdapter.getHourWidth(mContext) * hoursFromBase).toInt()
        val lp: ViewGroup.MarginLayoutParams = RelativeLayout.LayoutParams(
            2,  // width in px
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // For Arabic the margin goes on the right so that the line is measured from the right
        // edge; for every other language it goes on the left.
        if (AppPreferences2.getString(
                PreferenceKey.KEY_CURRENT_LANGUAGE_CODE, "en"
            ).equals("ar", true)
        ) lp.setMargins(
            0, 0, xOffset + mContext.resources.getDimension(
                SharedResources.Dimen.epgTimeLineOffset
            ).toInt(), 0
        )
        else lp.setMargins(
            xOffset + mContext.resources.getDimension(SharedResources.Dimen.epgTimeLineOffset)
                .toInt(), 0, 0, 0
        )


        if (currentTimeView != null) currentTimeView!!.setLayoutParams(lp)
        // Removing the callback first leaves at most one update queued, however often this method
        // is called.
        handler.removeCallbacks(current_time_view_runnable)
        handler.postDelayed(current_time_view_runnable, 1000L)
    }

    fun invalidateEpgView() {
        if (epgView != null) epgView!!.invalidate()
    }

    /**
     * Selects the row whose stream id matches the given channel. Returns early when no list has
     * been set, and in mobile mode it only searches.
     */
    fun focusChannelOf(lastLiveChannelWithEpgModel: LiveChannelWithEpgModel?) {
        val searchIndex = channelList?.size ?: return
        if (lastLiveChannelWithEpgModel != null) {
            var index = -1
            for (i in 0 until searchIndex) {
                val liveChannelWithEpgModel = channelList!![i]
                // There is no break, so if several channels share a stream id the last of them is
                // chosen.
                if (lastLiveChannelWithEpgModel.liveChannel.streamId == liveChannelWithEpgModel.liveChannel.streamId) index =
                    i
            }
            UtilMethods.LogMethod("epg2421_index", index.toString() + "")
            // If no channel matches, the first row is selected.
            if (index == -1) index = 0
            if (tvMode) if (gridView != null) gridView!!.setSelectedPosition(index)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the repeating time-line update when the view is attached again.
        if (tvMode && currentTimeView != null) updateTimeIndicator()
    }

    override fun onDetachedFromWindow() {
        // Stops the repeating update so the handler no longer posts for a detached view.
        handler.removeCallbacks(current_time_view_runnable)
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val appPreferences = AppPreferences.getInstance()
        // The mode is read when the view is inflated and read again in setEpgList and onKeyDown,
        // so a later change in preferences takes effect there.
        tvMode = !appPreferences.isMobileMode

        UtilMethods.LogMethod("tvos1234_", tvMode.toString() + "")
        val inflater = LayoutInflater.from(context)
        if (tvMode) {
            val view = inflater.inflate(
                AppResources.LayoutIds.epgTvLayout, null
            )
            currentTimeView = view.findViewById<View>(AppResources.ViewIds.currentTimeLine) as View
            dateText = view.findViewById<View>(AppResources.ViewIds.dateText) as TextView
            // Each slot view is required; a missing id fails here with a null-pointer exception.
            timeLabels[0] = view.findViewById<TextView>(AppResources.ViewIds.timeSlot1)!!
            timeLabels[1] = view.findViewById<TextView>(AppResources.ViewIds.timeSlot2)!!
            timeLabels[2] = view.findViewById<TextView>(AppResources.ViewIds.timeSlot3)!!
            timeLabels[3] = view.findViewById<TextView>(AppResources.ViewIds.timeSlot4)!!
            timeLabels[4] = view.findViewById<TextView>(AppResources.ViewIds.timeSlot5)!!
            gridView = view.findViewById(AppResources.ViewIds.channelGrid)
            addView(view)

            // The first call, with baseTime still 0, aligns the window to the hour and draws the
            // date, labels and time line.
            setBaseTime(0L)
        } else {
            val view: View = inflater.inflate(
                AppResources.LayoutIds.epgMobileLayout, this, false
            )
            epgView = view.findViewById(AppResources.ViewIds.epgMobile)
            addView(view)
        }
    }

    /**
     * Only left/right in TV mode can consume the event, and only when performScroll moved the
     * window; every other key, and both keys in mobile mode, returns false.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        UtilMethods.LogMethod("center123_onKeyDown", "onKeyDown")

        val appPreferences = AppPreferences.getInstance()
        tvMode = !appPreferences.isMobileMode
        var moved = false
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> if (tvMode) {
                moved = performScroll(true, false)
                UtilMethods.LogMethod("center123_KEYCODE_DPAD_LEFT", "KEYCODE_DPAD_LEFT")
                UtilMethods.LogMethod(
                    "center123_KEYCODE_DPAD_LEFT",
                    (mContext as Activity).currentFocus.toString() + ""
                )
                UtilMethods.LogMethod("center123_performScroll", moved.toString() + "")
                if (moved) setEPGAdapter(channelList) // Перерисовываем список
                return moved
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> if (tvMode) {
                moved = performScroll(false, true)
                UtilMethods.LogMethod("center123_KEYCODE_DPAD_RIGHT", "KEYCODE_DPAD_RIGHT")
                UtilMethods.LogMethod(
                    "center123_KEYCODE_DPAD_LEFT",
                    (mContext as Activity).currentFocus.toString() + ""
                )
                UtilMethods.LogMethod("center123_onKeyDown", moved.toString() + "")
                if (moved) setEPGAdapter(channelList)
                return moved
            }

            else -> {}
        }
        return moved
    }

    /**
     * Moves the window one hour, without rebuilding the adapter, only when the focused programme
     * crosses the window edge on the chosen side. With no focused programme it returns false.
     * Example: window 10:00–12:30 and a focused programme 12:00–13:00; right gives 13:00 ≥ 12:30,
     * so baseTime becomes 11:00.
     */
    fun performScroll(left: Boolean, right: Boolean): Boolean {
        if (left) {
            val startTime = lastDescription?.startTime ?: return false
            val endTime = lastDescription?.endTime
            // Going left shifts only when the focused programme starts at or before the window
            // start, so inside the window focus moves between cells instead.
            if (startTime <= baseTime) {
                setBaseTime(-3600000L)
                return true
            }
        } else if (right) {
            val startTime = lastDescription?.startTime ?: return false
            val endTime = lastDescription!!.endTime
            if (endTime >= baseTime + TIME_WINDOW_MS) {
                setBaseTime(3600000L)
                return true
            }
        }
        return false
    }

    fun setEpgList(channel_list: List<LiveChannelWithEpgModel>) {
        // Kept so that key scrolling and row swipes can rebuild the adapter later without the
        // caller.
        channelList = channel_list
        tvMode = !AppPreferences.getInstance().isMobileMode
        if (tvMode) setEPGAdapter(channel_list)
        else {
            val model = EpgDataModel(channel_list)
            epgView?.setEpgData(model, true)
            epgView!!.redraw(false)
            epgView!!.setEPGClickListener(clickListener)
            epgView!!.setEPGKeyPadListener(keypadListener)
            // Reports the mobile view's first selection right away; selectedChannelPosition must
            // not be null at this point.
            if (actionListener != null) actionListener!!.onItemSelected(
                epgView!!.selectedChannelPosition!!, epgView!!.selectedEvent, null
            )
        }
    }

    fun setOnActionListener(listener: EpgActionListener?) {
        this.actionListener = listener
    }

    /**
     * Maps the mobile view's event callbacks onto EpgActionListener: a click becomes a selection,
     * a selection becomes a focus, and channel clicks are ignored.
     */
    var clickListener: EpgClickListener = object : EpgClickListener {
        override fun onEventClicked(
            channelId: Int, epgNo: Int, description: EPGModelDescription?, liveChannel: LiveChannel?
        ) {
            if (actionListener != null) {
                actionListener!!.onItemSelected(channelId, description, liveChannel)
            }
        }

        override fun onChannelClicked(channelId: Int, liveChannel: LiveChannel?) {
        }

        override fun onEventSelected(
            channelId: Int,
            epgNo: Int,
            description: EPGModelDescription?,
            liveChannel: LiveChannel?
        ) {
            UtilMethods.LogMethod("click1234_", "onEventSelected")
            UtilMethods.LogMethod(
                "click1234_onEventSelected", channelId.toString() + "--" + epgNo + "--$description"
            )
            if (actionListener != null) {
                if (actionListener != null) actionListener!!.onItemFocused(
                    channelId, description, liveChannel
                )
            }
        }

        override fun onRedrawRequested() {
            // A redraw asked for by the mobile view is done with redraw(true), while setEpgList
            // uses redraw(false).
            if (epgView != null) epgView!!.redraw(true)
        }
    }

    /**
     * Passes key events from the mobile view straight to the matching listener callbacks, with no
     * LiveChannel.
     */
    var keypadListener: KeypadListener = object : KeypadListener {
        override fun onKeyLongClicked(
            description: EPGModelDescription?, channelId: Int, epgNumbers: Int
        ) {
            if (actionListener != null) {
                actionListener!!.onItemLongClicked(channelId, description, null)
            }
        }

        override fun onKeyFocused(
            description: EPGModelDescription?, channelId: Int, epgNumbers: Int
        ) {
            if (actionListener != null) {
                actionListener!!.onItemFocused(channelId, description, null)
            }
        }

        override fun onKeySelected(
            description: EPGModelDescription?, channelId: Int, epgNumbers: Int
        ) {
            if (actionListener != null) {
                actionListener!!.onItemSelected(channelId, description, null)
            }
        }
    }

    /**
     * The single receiver for guide events in both modes. Position is the channel row, or the
     * channelId in mobile mode.
     */
    interface EpgActionListener {
        fun onItemSelected(
            position: Int,
            description: EPGModelDescription?,
            liveChannel: LiveChannel?
        )

        fun onItemHolderBound(
            position: Int,
            description: EPGModelDescription?,
            liveChannel: LiveChannel?,
            view: View?,
            model: Any?
        )

        fun onItemFocused(
            position: Int,
            description: EPGModelDescription?,
            model: LiveChannel?
        )

        fun onItemLongClicked(
            position: Int,
            description: EPGModelDescription?,
            model: LiveChannel?
        )
    }

    companion object {
        /**
         * 2.5 hours, the length of the visible window, as measured from baseTime.
         */
        const val TIME_WINDOW_MS = 9000000L

        /**
         * Half of TIME_WINDOW_MS, i.e. 75 minutes.
         */
        const val HALF_TIME_WINDOW_MS = 4500000L

        const val TAG: String = "EPGView"
    }
}
