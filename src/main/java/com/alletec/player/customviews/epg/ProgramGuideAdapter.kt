/*
 * Builds an electronic programme guide as a RecyclerView adapter: each row shows a channel's name,
 * icon and favourite and lock markers, then a horizontal strip of programme views whose widths
 * follow their durations. onBindViewHolder fills the channel header and calls addProgramsToRow,
 * which keeps the channel's programmes that overlap the window [startTime, endTime), drops
 * repeated start times and fills gaps with placeholders. addProgramView turns each span into a
 * pixel width via getHourWidth, restores focus to the programme matching epgDescription on
 * focusedRow, and routes click, focus, long press, tap and horizontal fling to the
 * ProgramActionListener. The context must be an Activity, because inflation and screen-width
 * lookups cast it.
 */
package com.alletec.player.customviews.epg

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jaldevan.android.vlcplayer.utils.UtilMethods
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.alletec.player.utils.AppPreferences
import com.alletec.player.utils.Logger
import com.alletec.player.utils.UtilMethods2

/**
 * startTime and endTime bound the visible guide window in the same millisecond units as the
 * programme times. focusedRow and epgDescription together pick the one programme view that asks
 * for focus when its row is bound.
 */
class ProgramGuideAdapter(
    var context: Context, var channels: List<LiveChannelWithEpgModel>, private val startTime: Long, private val endTime: Long, var epgDescription: EPGModelDescription?, var focusedRow: Int, var listener: ProgramActionListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Used only for the channel rows; programme items are inflated through the Activity's own
     * inflater in addProgramView.
     */
    var inflater: LayoutInflater = LayoutInflater.from(context)
    val preferences: AppPreferences = AppPreferences.getInstance()

    /**
     * Passes every touch to a GestureDetector and remembers the view last touched, so a long press
     * can be raised again on that view; subclasses override onSingleTap and onSwipe to react.
     */
    open inner class SwipeTouchListener(context: Context?) : View.OnTouchListener {
        private val gestureDetector: GestureDetector
        // Set on each onTouch call and read only by onLongPress.
        private var touchedView: View? = null

        init {
            UtilMethods.LogMethod("scroll123_", "OnSwipeTouchListener")
            gestureDetector = GestureDetector(context, GestureListener())
        }

        override fun onTouch(view: View?, event: MotionEvent): Boolean {
            touchedView = view
            return gestureDetector.onTouchEvent(event)
        }

        private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(
                e1: MotionEvent?, e2: MotionEvent,
                velocityX: Float, velocityY: Float
            ): Boolean {
                UtilMethods.LogMethod("scroll123_", "onFling")
                UtilMethods.LogMethod("scroll123_velocityX", velocityX.toString())
                // A mainly vertical fling is not reported; otherwise a fling to the right gives -1
                // and any other fling gives 1.
                if (Math.abs(velocityY) > Math.abs(velocityX)) {
                    // For example velocityX 200 and velocityY -900 return false here, so a
                    // vertical fling reaches neither onSwipe nor the listener.
                    return false
                }
                if (velocityX > 0) {
                    onSwipe(-1)
                } else {
                    onSwipe(1)
                }
                return true
            }

            /**
             * Returning true for the down event is what makes the detector go on to report fling,
             * tap and long press for the rest of the gesture; it also means onTouch consumes the
             * down, so the view's own touch click handling does not run.
             */
            override fun onDown(e: MotionEvent): Boolean {
                UtilMethods.LogMethod("scroll123_", "onFling")
                return true
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                onSingleTap()
                return true
            }

            /**
             * Raises the long press as performLongClick on the touched view, which runs that
             * view's OnLongClickListener.
             */
            override fun onLongPress(e: MotionEvent) {
                touchedView?.performLongClick()
            }
        }

        open fun onSingleTap() {}
        open fun onSwipe(direction: Int) {}
    }

    override fun getItemCount(): Int {
        return channels!!.size
    }

    /**
     * Builds a filler entry titled with the no_program_info string for empty rows and gaps; its
     * epgChannelId is taken from the channel's categoryId.
     */
    private fun createPlaceholder(
        channel: LiveChannel, startTime: Long, endTime: Long
    ): EPGModelDescription {
        var placeholder =
            EPGModelDescription()
        placeholder.startTime = startTime
        placeholder.endTime = endTime
        placeholder.programmeTitle = context.getString(R.string.no_program_info)
        placeholder.epgChannelId = channel.categoryId
        return placeholder
    }

    /**
     * Looks up the row's views once per holder; every id must exist in epg_channel_row, or the
     * non-null assertions throw when the holder is created.
     */
    class ChannelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val root: ConstraintLayout = itemView.findViewById(R.id.channel_root)!!

        val title: AppCompatTextView = itemView.findViewById(R.id.txt_channel_name)!!

        private val logoView: AppCompatImageView = itemView.findViewById(R.id.img_channel_logo)!!
        val favouriteIcon: AppCompatImageView = itemView.findViewById(R.id.img_favourite)!!
        val lockIcon: AppCompatImageView = itemView.findViewById(R.id.img_lock)!!
        val channelIcon: AppCompatImageView = itemView.findViewById(R.id.img_channel_icon)!!

        /**
         * Horizontal strip that addProgramsToRow clears and refills on every bind.
         */
        val programsLayout: LinearLayoutCompat = itemView.findViewById(R.id.programs_layout)!!
    }

    /**
     * Does nothing when the model is null. Gaps are worked out by comparing each programme with
     * the one before it in list order, so the result relies on the list being sorted by start
     * time. Example: window 10:00 to 12:00 with 9:30 to 10:30 and 10:45 to 11:30 gives the first
     * programme clipped to 10:00 to 10:30, a gap 10:30 to 10:45, the second programme, then a
     * trailing gap 11:30 to 12:00.
     */
    fun addProgramsToRow(
        programsLayout: LinearLayoutCompat,
        context: Context,
        liveChannelWithEpgModel: LiveChannelWithEpgModel?,
        epgStartTime: Long,
        epgEndTime: Long,
        row: Int,
        holder: ChannelViewHolder?
    ) {
        if (liveChannelWithEpgModel != null) {
            val channelPrograms =
                liveChannelWithEpgModel.epgModelDescription as MutableList<EPGModelDescription>?
            val channel = liveChannelWithEpgModel.liveChannel
            val nonDuplicateChannelPrograms: MutableList<EPGModelDescription> = ArrayList()
            val tempStartTime: MutableList<Long> = ArrayList()
            // Recycled holders still carry the previous channel's programme views, so the strip
            // must be emptied before filling.
            programsLayout.removeAllViews()
            if (channelPrograms != null && channelPrograms.isNotEmpty()) {
                for (model in channelPrograms) {
                    // Keeps a programme only if it overlaps the window; one ending exactly at
                    // epgStartTime is left out.
                    if (model.endTime > epgStartTime && model.startTime < epgEndTime) {
                        // Only the start time is compared, so a second entry with the same start
                        // but a different end is dropped and the first one wins.
                        if (!tempStartTime.contains(model.startTime)) {
                            nonDuplicateChannelPrograms.add(model)
                            tempStartTime.add(model.startTime)
                            UtilMethods.LogMethod("final123_event1111", model.toString())
                        }
                    }
                }
            }

            // Add dummy program if no program is available
            if (nonDuplicateChannelPrograms.size <= 0) {
                // With nothing in range, a single placeholder fills the whole window.
                addProgramView(
                    programsLayout,
                    context,
                    channel,
                    null,
                    epgStartTime,
                    epgEndTime,
                    row, holder
                )
            } else {
                for (index in nonDuplicateChannelPrograms.indices) {
                    val model =
                        nonDuplicateChannelPrograms[index]
                    var eventStartTime = model.startTime
                    var eventEndTime = model.endTime
                    // Clipping changes only the width of the programme's own view; gap views use
                    // the unclipped times of the neighbouring programmes.
                    if (eventStartTime < epgStartTime) {
                        eventStartTime = epgStartTime
                    }
                    if (eventEndTime > epgEndTime) {
                        eventEndTime = epgEndTime
                    }
                    // A single programme is both first and last, but only this branch runs for it,
                    // so it adds its own trailing gap as well.
                    if (index == 0) {
                        UtilMethods.LogMethod("final123_event", model.startTime.toString())
                        UtilMethods.LogMethod("final123_mEpgStartTime", epgStartTime.toString())
                        if (model.startTime > epgStartTime) {
                            UtilMethods.LogMethod("final123_", "iffff")
                            addProgramView(
                                programsLayout, context, channel, null, epgStartTime, model.startTime, row, holder
                            )
                        }
                        addProgramView(
                            programsLayout, context, channel, model, eventStartTime, eventEndTime, row, holder
                        )
                        if (nonDuplicateChannelPrograms.size == 1 && model.endTime < epgEndTime) {
                            addProgramView(
                                programsLayout, context, channel, null, model.endTime, epgEndTime, row, holder
                            )
                        }
                    } else if (index == nonDuplicateChannelPrograms.size - 1) {
                        UtilMethods.LogMethod("final123_event", model.endTime.toString())
                        UtilMethods.LogMethod("final123_mEpgStartTime", epgEndTime.toString())
                        UtilMethods.LogMethod(
                            "final123_mEpgStartTime",
                            "----------------------------------------------------"
                        )
                        // Last of several programmes: gap after the previous one if any, the
                        // programme itself, then a trailing placeholder up to the window end.
                        val previousModel = nonDuplicateChannelPrograms[index - 1]
                        if (previousModel.endTime < model.startTime) {
                            addProgramView(
                                programsLayout, context, channel, null, previousModel.endTime, model.startTime, row, holder
                            )
                        }
                        addProgramView(
                            programsLayout, context, channel, model, eventStartTime, eventEndTime, row, holder
                        )
                        if (model.endTime < epgEndTime) {
                            UtilMethods.LogMethod("final123_", "else iffff")
                            addProgramView(
                                programsLayout, context, channel, null, model.endTime, epgEndTime, row, holder
                            )
                        }
                    } else {
                        // nextChannelPrograms is the same entry as model; any difference between
                        // the previous end and this start adds a placeholder between them.
                        val previousChannelPrograms =
                            nonDuplicateChannelPrograms[index - 1]
                        val nextChannelPrograms =
                            nonDuplicateChannelPrograms[index]
                        UtilMethods.LogMethod(
                            "final123_previous_model",
                            previousChannelPrograms.toString()
                        )
                        UtilMethods.LogMethod("final123_next_model", nextChannelPrograms.toString())

                        // handle gap between events
                        if (previousChannelPrograms.endTime != nextChannelPrograms.startTime) {
                            UtilMethods.LogMethod("final123_", "else")
                            addProgramView(
                                programsLayout, context, channel, null, previousChannelPrograms.endTime, nextChannelPrograms.startTime, row, holder
                            )
                        }
                        addProgramView(
                            programsLayout, context, channel, model, eventStartTime, eventEndTime, row, holder
                        )
                    }
                }
            }
        }
    }

    @SuppressLint("LongLogTag")
    private fun addProgramView(
        programsLayout: LinearLayoutCompat,
        context: Context,
        channel: LiveChannel,
        model: EPGModelDescription?,
        eventStartTime: Long,
        eventEndTime: Long,
        row: Int,
        holder: ChannelViewHolder?
    ) {
        // Shadowing the parameter lets a null model be replaced by a placeholder below.
        var model = model
        if (model == null) {
            // The placeholder's own times are the adapter's whole window, not the gap bounds; only
            // its width uses eventStartTime and eventEndTime.
            model = createPlaceholder(channel, startTime, endTime)
        }
        UtilMethods.LogMethod("event123_eventStartTime", eventStartTime.toString())
        UtilMethods.LogMethod("event123_eventEndTime", eventEndTime.toString())
        val eventDuration = eventEndTime - eventStartTime
        UtilMethods.LogMethod("event123_eventDuration", java.lang.Long.toString(eventDuration))
        // Duration as a fraction of one hour (3600000 ms)
        val factor = eventDuration.toFloat() / 3600000
        UtilMethods.LogMethod("event123_factor", factor.toString())
        // Example: a 30 minute programme is 1800000 ms, giving a factor of 0.5; with an hour width
        // of 640 px the view is 320 px wide.
        val width =
            ((factor * Companion.getHourWidth(context))).toInt()
        UtilMethods.LogMethod("event123_width", width.toString())

        // Create layout params for child view
        val layoutParams =
            LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
        // The 3 dp right margin comes on top of the computed width, so the strip is a little
        // longer than the summed durations.
        layoutParams.setMargins(0, 0, UtilMethods2.dpToPx(this.context, 3), 0)
        layoutParams.gravity = Gravity.CENTER

        // Inflate child view
        val layoutInflater = (context as Activity).layoutInflater
        val childView = layoutInflater.inflate(R.layout.epg_program_item, null)
        childView.layoutParams = layoutParams

        // Set data
        val title = childView.findViewById<AppCompatTextView>(R.id.txt_program_title)!!
        val eventImageView = childView.findViewById<AppCompatImageView>(R.id.img_program_icon)!!
        title.text = model.programmeTitle

        threadSafeBind(channel, model, eventImageView)
        UtilMethods.LogMethod(
            "focus123_currentSelectedEPGEvent",
            epgDescription.toString()
        )
        // Matches by start and end time, not by identity, and reports epgDescription itself rather
        // than this view's model.
        if (focusedRow == row && epgDescription != null) {
            if (epgDescription!!.startTime == model.startTime && epgDescription!!.endTime == model.endTime) {
                UtilMethods.LogMethod("focus123_currentSelectedEPGEvent", "ifff")
                childView.requestFocus()
                if (listener != null) listener!!.onProgramFocused(
                    channel,
                    epgDescription,
                    row,
                    holder
                )
            }
        }


        // Add event handlers
        val finalModel: EPGModelDescription = model
        // finalModel and eventModel are non-null vals holding the same programme, so each lambda
        // captures a fixed, non-null entry.
        childView.setOnClickListener(View.OnClickListener {
            if (listener != null) listener!!.onProgramClick(
                channel,
                finalModel,
                row,
                holder
            )
        })
        // Only gaining focus is reported, which is how key navigation across programmes reaches
        // the listener.
        childView.onFocusChangeListener =
            View.OnFocusChangeListener { focusedView: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    UtilMethods.LogMethod("focus123_currentSelectedEPGEvent", "onFocusChange")
                    if (listener != null) {
                        UtilMethods.LogMethod(
                            "focus123_currentSelectedEPGEvent",
                            finalModel.toString()
                        )
                        listener!!.onProgramFocused(channel, finalModel, row, holder)
                    }
                }
            }
        val eventModel: EPGModelDescription = model
        // Returning true consumes the long press.
        childView.setOnLongClickListener(View.OnLongClickListener { viewClicked: View? ->
            if (listener != null) listener!!.onProgramLongClick(
                channel,
                eventModel,
                row,
                viewClicked,
                holder
            )
            true
        })


        // Because this listener consumes touches, a tap reaches onProgramClick through onSingleTap
        // rather than the OnClickListener, which still serves key presses. A rightward fling sends
        // onRowSwipe(-1) and a leftward one sends onRowSwipe(1).
        childView.setOnTouchListener(object : SwipeTouchListener(this.context) {
            override fun onSwipe(direction: Int) {
                super.onSwipe(direction)
                if (listener != null) listener!!.onRowSwipe(direction)
            }

            override fun onSingleTap() {
                super.onSingleTap()
                if (listener != null) listener!!.onProgramClick(channel, eventModel, row, holder)
            }
        })

        // Add child to parent
        programsLayout.addView(childView)
    }

    /**
     * The row is inflated against the parent for its layout params but not attached, since
     * RecyclerView attaches it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = inflater.inflate(R.layout.epg_channel_row, parent, false)
        return ChannelViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ChannelViewHolder.
        val channelViewHolder: ChannelViewHolder = holder as ChannelViewHolder
        val data: LiveChannelWithEpgModel = channels!![position]
        val channel: LiveChannel? = data.liveChannel

        channel?.let { _channel ->
            if (!preferences.isLargeTextEnabled()) {
                channelViewHolder.title.textSize = 9.0f
            }
            channelViewHolder.title.text = _channel.name
            channelViewHolder.title.isSelected = true
            Logger.logErrorWithTag("TAG_EPG", "onBindViewHolder: x: ${_channel.name}")
            bindChannelExtras(_channel, channelViewHolder)

            // Shows channel_placeholder while loading and when the load fails.
            Glide.with(context).load(_channel.streamIcon)
                .placeholder(R.drawable.channel_placeholder)
                .error(R.drawable.channel_placeholder)
                .into(channelViewHolder.channelIcon)

            // Both visibilities are set on every bind so a recycled row never keeps the markers of
            // another channel.
            if (_channel.favourite) channelViewHolder.favouriteIcon.visibility =
                View.VISIBLE
            else channelViewHolder.favouriteIcon.visibility =
                View.GONE

            if (_channel.lock) channelViewHolder.lockIcon.visibility = View.VISIBLE
            else channelViewHolder.lockIcon.visibility = View.GONE

            // The adapter position is passed as the row index, which is what focusedRow is
            // compared against.
            addProgramsToRow(
                channelViewHolder.programsLayout,
                this@ProgramGuideAdapter.context,
                data,
                startTime,
                endTime,
                position,
                channelViewHolder
            )

        }
    }

    @SuppressLint("StaticFieldLeak")
    private fun threadSafeBind(channel: LiveChannel, model: EPGModelDescription, imageView: ImageView) {
    }

    @SuppressLint("StaticFieldLeak")
    private fun bindChannelExtras(channel: LiveChannel, holder: ChannelViewHolder) {
    }

    /**
     * row is the adapter position; viewHolder is the ChannelViewHolder typed as Any, or null.
     * onRowSwipe gets -1 for a rightward fling and 1 for a leftward one.
     */
    interface ProgramActionListener {
        fun onProgramLongClick(
            channel: LiveChannel?,
            event: EPGModelDescription?,
            row: Int,
            view: View?,
            viewHolder: Any?
        )

        fun onProgramFocused(
            channel: LiveChannel?,
            event: EPGModelDescription?,
            row: Int,
            viewHolder: Any?
        )

        fun onProgramClick(
            channel: LiveChannel?, event: EPGModelDescription?, row: Int, viewHolder: Any?
        )

        fun onRowSwipe(swipeDirection: Int)
    }

    companion object {
        const val INITIAL_CAPACITY = 100
        const val MAX_CAPACITY = 100

        // Width in pixels of one hour of programmes
        @JvmStatic
        fun getHourWidth(context: Context): Int {
            // The area beside the side nav holds 2.5 hours. Example: a 1920 px screen with a 320
            // px side nav gives (1920 - 320) / 2.5 = 640 px per hour. The dimension is cut to an
            // int before subtracting.
            return ((getScreenWidth(context) - context.resources.getDimension(R.dimen.epg_sidenav_width).toInt()) / 2.5).toInt()
        }

        /**
         * Casts the context to Activity and reads the default display's width in pixels; it runs
         * once for each programme view through getHourWidth.
         */
        fun getScreenWidth(context: Context): Int {
            val displayMetrics = DisplayMetrics()
            (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.widthPixels
        }
    }
}
