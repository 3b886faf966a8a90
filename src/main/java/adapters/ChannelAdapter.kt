/*
 * Shows a list of live TV channels in a RecyclerView, each row with the channel's current
 * programme title, time span and a progress bar. setData replaces the rows. onBindViewHolder fills
 * a row and either reuses a programme entry cached in epgDescriptions or calls loadEpg, which
 * queries the PurpleSDK EPG database asynchronously and then writes the result back into the row.
 * A click stores the row position in selectedPosition, tells the ChannelListener and rebinds every
 * row so the highlight follows. formatTime renders all programme times using the user's 12/24-hour
 * preference, the app locale and the app time zone.
 */
package adapters

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.getAppLocale
import app.extensions.getTimeZoneId
import app.settings.PreferenceKey
import app.ui.binding.GuidelineOverlayBinding
import com.dorvobex.iptv.lite.AppResources.DrawableRes
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.AppPreferences2
import java.text.SimpleDateFormat
import java.util.TimeZone

class ChannelAdapter(
    var context: Context,
    var mShowsListener: ChannelListener
) : RecyclerView.Adapter<ChannelAdapter.ChannelHolder>() {

    /**
     * Rows currently shown; only setData changes this list.
     */
    private val channels = ArrayList<BaseModel>()
    /**
     * Cache of the current programme per row, addressed by adapter position rather than by channel
     * id, so an entry only counts when its epgChannelId matches the row being bound.
     */
    val epgDescriptions = ArrayList<EPGModelDescription>()
    private var selectedCategoryId: String? = null
    /**
     * -1 means no row has been clicked yet, which lets every row take part in the category
     * highlight.
     */
    private var selectedPosition = -1
    var tag = "AdaChannelX"

    /**
     * Returns the backing list itself, so callers see later setData changes and can modify what
     * the adapter shows.
     */
    val allChannels: ArrayList<BaseModel> get() = channels

    interface ChannelListener {
        /**
         * Called only for LiveChannel rows that have a categoryId, with the adapter position
         * captured when the row was bound.
         */
        fun onChannelSelected(channel: BaseModel?, position: Int, categoryId: String)
        fun onFocusChanged(hasFocus: Boolean)
    }

    inner class ChannelHolder(val binding: GuidelineOverlayBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = channels.size

    /**
     * The new list is accepted only when its last element is a LiveChannel; otherwise the adapter
     * is left empty, for example when the last element is a Vod. An empty list also clears the
     * adapter.
     */
    fun setData(newList: ArrayList<BaseModel>) {
        channels.clear()
        Log.d(
            tag,
            "setData: ChannelCategoryX: ${newList.isNotEmpty()} && ${newList.lastOrNull() is Vod}"
        )
        if (newList.isNotEmpty() && newList.last() is LiveChannel) {
            channels.addAll(newList)
        }
        // A full refresh is used because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: ChannelHolder, position: Int) {
        // Uses the holder's current position rather than the parameter; the EPG callback and the
        // click handler below both depend on this value.
        val position = holder.absoluteAdapterPosition
        val channel = channels[position]
        val isChannel = channel is LiveChannel

        // Non-live models take their name and category from getDisplayName and getCategoryName2,
        // and their streamId and epgChannelId are empty, so no EPG lookup runs for them.
        val channelName = if (isChannel) channel.name else getDisplayName(channel)
        val channelGroup = if (isChannel) channel.categoryName else getCategoryName2(channel)
        val categoryId = if (isChannel) channel.categoryId else getCategoryName2(channel)
        val contentType = if (isChannel) channel.categoryId else getCategoryName2(channel)
        val streamId = if (isChannel) channel.streamId else ""
        val epgChannelId = if (isChannel) channel.epgChannelId else ""

        val parentId = getCategoryName2(channel)

        Log.d(
            tag, "onBindViewHolder: " +
                    "categoryId : $parentId, " +
                    "selectPosition : $selectedPosition, " +
                    "${position}"
        )

        // Only LiveChannel rows can be locked; every other model counts as unlocked.
        val locked = if (isChannel) channel.lock else false

        val binding = holder.binding

        Log.d(tag, "channelsX: NameOf channels: $channelGroup, ---> $channelName")

        // Set channel info
        binding.titleText.text = channelName
        binding.titleLabel.text = streamId

        binding.subtitleText.text = (channel as? LiveChannel)?.tvArchiveDuration
        binding.titleLabel.text = selectedCategoryId

        // Load EPG if channel supports it
        if (!epgChannelId.isNullOrEmpty()) {
            // EPG entries are looked up by adapter position, so a cached entry is reused only for
            // the row at the same index when it belongs to the same channel.
            if (epgDescriptions.size > position && epgDescriptions[position] != null && epgDescriptions[position].epgChannelId == epgChannelId) {
                // already loaded
                val desc = epgDescriptions[position]
                binding.subtitleText.text = desc.programmeTitle
                binding.subtitleLabel.text = "${formatTime(desc.startTime)} - ${formatTime(desc.endTime)}"
                // Max and progress are in milliseconds: a 20:00–21:00 programme gives max
                // 3,600,000, and at 20:15 progress is 900,000.
                binding.progressBar.max = (desc.endTime - desc.startTime).toInt()
                binding.progressBar.progress = (System.currentTimeMillis() - desc.startTime).toInt()
            } else {
                // load from the EPG database
                loadEpg(epgChannelId, position) { title, startTime, endTime, max, progress ->
                    if (holder.absoluteAdapterPosition == position) {
                        binding.subtitleText.text = title
                        binding.subtitleLabel.text = "$startTime - $endTime"
                        binding.progressBar.max = max.toInt()
                        binding.progressBar.progress = progress.toInt()
                    }
                }
            }
        }

        // Selection highlight
        if (selectedPosition == -1 || selectedPosition == position) {
            // A row is marked selected only when no row has been clicked yet or it is the clicked
            // row, and selectedCategoryId is non-empty and equals the row's categoryId; every
            // branch sets the same default background, so only isSelected differs.
            if (selectedCategoryId != null && selectedCategoryId!!.isNotEmpty() && selectedCategoryId == categoryId) {
                binding.rootLayout.isSelected = true
                binding.rootLayout.background =
                    context.resources.getDrawable(DrawableRes.defaultBackground)
            } else {
                binding.rootLayout.isSelected = false
                binding.rootLayout.background =
                    context.resources.getDrawable(DrawableRes.defaultBackground)
            }
        } else {
            binding.rootLayout.isSelected = false
            binding.rootLayout.background =
                context.resources.getDrawable(DrawableRes.defaultBackground)
        }

// Click listener
        binding.rootLayout.setOnClickListener { view ->
            onChannelClick(position, channel, view)
        }

// Focus changes go to the listener
        binding.rootLayout.setOnFocusChangeListener { view, hasFocus ->
            mShowsListener.onFocusChanged(hasFocus)
        }
    }

    /**
     * Records the position for any model, but only a LiveChannel with a categoryId notifies the
     * listener and rebinds all rows to move the highlight.
     */
    private fun onChannelClick(position: Int, channel: BaseModel, view: View?) {
        selectedPosition = position
        if (channel is LiveChannel && channel.categoryId != null) {
            mShowsListener?.onChannelSelected(channel, position, channel.categoryId!!)
            notifyDataSetChanged()
        }
    }


    /**
     * Rows are inflated without attaching to the parent, which RecyclerView does itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelHolder {
        val binding = GuidelineOverlayBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ChannelHolder(binding)
    }

    // Loads the EPG entries of a channel once and reports the current programme
    fun loadEpg(
        epgId: String,
        index: Int,
        functionX: (
            title: String,
            startTime: String,
            endTime: String,
            length: Long,
            progress: Long
        ) -> Unit
    ) {
        // When the cache already holds this channel's entry at this index, no lookup runs again.
        if (epgDescriptions.size > index && epgDescriptions[index].epgChannelId == epgId) return
        Log.d(tag, "getChannelDescription: params: $epgId , index: $index")

        // The result arrives in a callback; a null list throws at the non-null assertion.
        PurpleSDK.db.epgDesc().getEPGById(epgId) { list ->
            val descriptions = list!!
            Log.d(tag, "getChannelDescription: ${descriptions.size}")
            val now = System.currentTimeMillis()
            var count = 0
            descriptions.forEach { desc ->
                Log.d(
                    tag,
                    "getChannelDescription:1x: ${desc.programmeTitle}, ${desc.programmeDate} "
                )
                // Entries that have already ended are skipped; the first entry in list order whose
                // end time is still in the future is reported and cached, and later ones are only
                // counted.
                if (desc.endTime > now) {
                    if (count == 0) {
                        val startTime = desc.startTime
                        val endTime = desc.endTime
                        val title = desc.programmeTitle!!
                        val description = desc.programmeDesc
                        // Reports formatted times plus length and elapsed time in milliseconds,
                        // then inserts the entry at the row index, or appends it when the cache is
                        // shorter (index 5 with 2 cached entries goes to slot 2), which moves any
                        // entries after it along by one.
                        functionX(
                            title,
                            formatTime(startTime),
                            formatTime(endTime),
                            endTime - startTime,
                            now - startTime
                        )
                        // store description for this channel
                        epgDescriptions.add(
                            minOf(index, epgDescriptions.size), EPGModelDescription(
                                desc.uid,
                                desc.connectionId,
                                desc.epgChannelId,
                                desc.programmeDesc,
                                startTime,
                                endTime,
                                title,
                                description
                            )
                        )
                    }
                    count++
                }
            }
        }
    }

    /**
     * A stored time-format setting containing "24" gives 24-hour "HH:mm"; any other value gives
     * 12-hour time with an AM/PM marker.
     */
    fun formatTime(time: Long): String {
        val format = if (AppPreferences2
                .getString(
                    PreferenceKey.KEY_SETTINGS_TIME_FORMAT,
                    AppConfig.cacheSeconds
                ).contains("24")
        ) "HH:mm" else "hh:mm aa"

        // A new formatter is built on each call, so a changed locale, format or time zone setting
        // applies to the next row that is bound.
        val sdf = SimpleDateFormat(format, getAppLocale())
        sdf.timeZone = TimeZone.getTimeZone(getTimeZoneId())
        return sdf.format(time)
    }


}
