/*
 * Draws the phone programme guide by hand and turns taps into channel or programme picks.
 * setEpgData must come first: it fixes the three-hour window and the starting selection, and
 * onDraw draws nothing until it has run. eventBounds maps a programme's times to pixels and is
 * shared by drawing and hit-testing, so a drawn block and its tap area always match. The view does
 * not invalidate itself after a tap; it asks the click listener through onRedrawRequested, and the
 * owner then calls redraw.
 */
package com.alletec.player.customviews.epg.epg_mobile

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import epgdata.EpgDataModel
import listeners.EpgClickListener
import listeners.KeypadListener

/**
 * The phone guide: one row per channel (name column, then the programmes of a window of
 * WINDOW_MS from the hour before now, each as wide as its share of the window). A tap on a
 * programme selects it and reports it to the click listener.
 */
class EPG @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var data: EpgDataModel? = null
    private var clickListener: EpgClickListener? = null
    private var keypadListener: KeypadListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val density = resources.displayMetrics.density
    var windowStart: Long = 0
    var selectedChannelPosition: Int? = null
    var selectedEvent: EPGModelDescription? = null

    /**
     * The window starts at the whole hour before the current one: at 10:25, now % 3600000 is 25
     * minutes, so windowStart is 09:00 and the window ends at 12:00. The selection is reset only
     * on request or when nothing is selected yet, so a refresh keeps the user's pick; with no
     * channels the selected event is null.
     */
    fun setEpgData(model: EpgDataModel, selectNow: Boolean) {
        data = model
        val now = System.currentTimeMillis()
        windowStart = now - now % 3600000 - 3600000
        if (selectNow || selectedChannelPosition == null) {
            selectedChannelPosition = 0
            selectedEvent = if (model.channelCount == 0) null
            else model.getEvents(0).firstOrNull { now in it.startTime until it.endTime }
        }
    }

    /**
     * Without keepPosition the guide scrolls back to the top-left before repainting.
     */
    fun redraw(keepPosition: Boolean) {
        if (!keepPosition) scrollTo(0, 0)
        invalidate()
    }

    fun setEPGClickListener(listener: EpgClickListener) { clickListener = listener }

    fun setEPGKeyPadListener(listener: KeypadListener) { keypadListener = listener }

    private val rowHeight get() = 56 * density
    private val channelWidth get() = 96 * density

    /** Left and right edge in px of a programme, clipped to the window. */
    fun eventBounds(event: EPGModelDescription): Pair<Float, Float> {
        val pxPerMs = (width - channelWidth) / WINDOW_MS
        val start = maxOf(event.startTime, windowStart) - windowStart
        val end = minOf(event.endTime, windowStart + WINDOW_MS.toLong()) - windowStart
        return Pair(channelWidth + start * pxPerMs, channelWidth + end * pxPerMs)
    }

    override fun onDraw(canvas: Canvas) {
        val model = data ?: return
        paint.textSize = 12 * density
        for (row in 0 until model.channelCount) {
            val top = row * rowHeight
            paint.color = Color.WHITE
            canvas.drawText(model.channels[row].liveChannel.name ?: "", 4 * density, top + rowHeight / 2, paint)
            for (event in model.getEvents(row)) {
                val (left, right) = eventBounds(event)
                if (right <= left) continue
                // The highlight compares by identity, so it needs the same object that setEpgData
                // or a tap stored, not an equal copy.
                paint.color = if (event === selectedEvent) Color.DKGRAY else Color.GRAY
                canvas.drawRect(left + 1, top + 1, right - 1, top + rowHeight - 1, paint)
                paint.color = Color.WHITE
                canvas.drawText(event.programmeTitle ?: "", left + 4 * density, top + rowHeight / 2, paint)
            }
        }
    }

    /**
     * Every action other than ACTION_UP is consumed, so the finger's up still arrives here. The
     * row adds scrollY, so a scrolled guide maps taps to the right channel.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return true
        val model = data ?: return false
        val row = ((event.y + scrollY) / rowHeight).toInt()
        if (row !in 0 until model.channelCount) return false
        val channel = model.channels[row].liveChannel
        // A tap in the name column reports the channel but leaves the selected programme
        // unchanged.
        if (event.x < channelWidth) {
            clickListener?.onChannelClicked(row, channel)
            return true
        }
        val events = model.getEvents(row)
        // The hit test uses the half-open range [left, right), so a tap on a shared edge goes to
        // the later programme.
        val index = events.indexOfFirst { eventBounds(it).let { (l, r) -> event.x >= l && event.x < r } }
        if (index < 0) return false
        selectedChannelPosition = row
        selectedEvent = events[index]
        clickListener?.onEventClicked(row, index, events[index], channel)
        clickListener?.onRedrawRequested()
        return true
    }

    companion object {
        /** Three hours: the hour before now and two after. */
        const val WINDOW_MS = 10800000f
    }
}
