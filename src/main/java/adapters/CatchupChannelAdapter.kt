/*
 * Lists live channels for a catch-up screen in a RecyclerView, keeps one selected row and shows
 * each channel's current programme. setItems replaces the rows, but only when the last entry is a
 * LiveChannel. onBindViewHolder fills each row and takes the programme from the epgDescriptions
 * cache by row index, or calls loadEpgDescriptions to query the database and extend the cache.
 * Binding, clicks and focus all share the selection index and category id. While nothing is
 * selected, the first bound row with a category id becomes selected and is reported to the
 * CatchupListener. A click moves the selection and rebinds the old and new rows.
 */
package adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.extensions.getAppLocale
import app.extensions.getTimeZoneId
import app.ui.binding.GuidelineOverlayBinding
import com.bumptech.glide.Glide
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.AppPreferences2
import java.text.SimpleDateFormat
import java.util.TimeZone

class CatchupChannelAdapter(
    var context: Context,
    mMovieListener: CatchupListener
) : RecyclerView.Adapter<CatchupChannelAdapter.CatchupViewHolder>() {
    var tag: String = "AdaChannelX"
    /**
     * The rows shown, indexed by adapter position; setItems refills the list.
     */
    val items = ArrayList<BaseModel>()
    var listener: CatchupListener = mMovieListener
    /**
     * Adapter index of the selected row, or -1 when none. setItems resets it; the first eligible
     * bind or a click sets it.
     */
    private var selectedPosition = -1
    /**
     * Category id of the selected channel. Each row compares it with its own categoryId to decide
     * whether it is highlighted.
     */
    private var selectedCategoryId: String? = null
    /**
     * Current-programme cache indexed by adapter position: entry i belongs to row i. Entries are
     * only appended, so the list always covers a leading run of rows, and any row below its size
     * reads from it. Entries are kept when setItems replaces the rows.
     */
    val epgDescriptions = java.util.ArrayList<EPGModelDescription>()

    inner class CatchupViewHolder(val binding: GuidelineOverlayBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Clears the rows and the selection, so the next bind picks a new selected row. Only the last
     * element's type is checked: an empty list, or one ending in a non-LiveChannel, leaves the
     * adapter empty. Otherwise every element is added, whatever its type. notifyDataSetChanged
     * then rebinds all rows.
     */
    fun setItems(mModelArrayList: ArrayList<BaseModel>) {
        items.clear()
        selectedPosition = -1
        "setData: ChannelCategoryX: ${!mModelArrayList.isEmpty()}"
        if (!mModelArrayList.isEmpty() && mModelArrayList.last() is LiveChannel) {
            items.addAll(mModelArrayList)
        }
        notifyDataSetChanged()
    }

    /**
     * Formats epoch milliseconds as a clock time in the app's locale and time zone. It uses
     * 24-hour "HH:mm" when the saved time-format setting contains "24", otherwise 12-hour with a
     * marker: 13:05 becomes "13:05" or "01:05 PM" in an English locale. A new formatter is built
     * on each call, so a changed setting applies from the next call.
     */
    fun formatTime(time: Long): String {
        @SuppressLint("SimpleDateFormat")
        val sdf = SimpleDateFormat(
            if (AppPreferences2.instance
                    .getString(
                        app.settings.PreferenceKey.KEY_SETTINGS_TIME_FORMAT,
                        AppConfig.instance.cacheSeconds
                    )
                    .contains("24")
            ) {
                "HH:mm"
            } else
                "hh:mm aa",
            getAppLocale()
        )
        sdf.setTimeZone(TimeZone.getTimeZone(getTimeZoneId()))
        return sdf.format(time)
    }

    /**
     * Looks up the programmes of epgChannelId and reports, through function, the first entry in
     * returned order whose end time is after now. The callback gets the title, formatted start,
     * formatted end, duration in ms and elapsed ms. For example, a show from 20:00 to 21:00
     * checked at 20:15 gives 3,600,000 and 900,000. If that entry has not started yet, the elapsed
     * value is negative. When every entry has already ended, function is not called and nothing is
     * cached.
     */
    fun loadEpgDescriptions(
        epgChannelId: String,
        position: Int,
        function: (String, String, String, Long, Long) -> Unit
    ) {
        // Queries only while the cache holds no entry for this row; rows already cached read it by
        // index instead of querying.
        if (epgDescriptions.size > position) return
        "getChannelDescription: params: $epgChannelId , index: $position"
        PurpleSDK.db.epgDesc().getEPGById(epgChannelId) { epgList ->
            "getChannelDescription: ${epgList!!.size}"
            // One timestamp serves both the end-time test and the elapsed value, so the two always
            // agree.
            val current = System.currentTimeMillis()
            // Counts programmes that have not ended; only the one found while the count is still 0
            // is reported and cached.
            var channelProgrammes = 0
            for (index in epgList.indices) {
                val description = epgList[index]
                "getChannelDescription:1x: ${description.programmeTitle}, ${description.programmeDate} "
                if (description.endTime > current) {
                    if (channelProgrammes == 0) {
                        val startTime = description.startTime
                        val endTime = description.endTime
                        val programmeTitle = description.programmeTitle
                        // The last two values are raw milliseconds that the caller uses directly
                        // as progress bar max and progress.
                        function(
                            programmeTitle!!,
                            formatTime(startTime),
                            formatTime(endTime),
                            endTime - startTime,
                            current - startTime
                        )
                        // Stored only when position equals the list size, so each entry stays at
                        // its row's index.
                        if (position == epgDescriptions.size) epgDescriptions.add(
                            position,
                            EPGModelDescription(
                                description.uid,
                                description.connectionId,
                                description.epgChannelId,
                                description.programmeDesc,
                                startTime,
                                endTime,
                                programmeTitle,
                                description.programmeDesc
                            )
                        )
                    }
                    channelProgrammes++
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Fills one row: name, lock and favourite icons, logo, selected-state colours, current
     * programme and the click and focus handlers. The row index comes from
     * holder.absoluteAdapterPosition rather than the position argument. For items that are not
     * LiveChannel, the name and category come from BaseModel's display and category names.
     */
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: CatchupViewHolder, position: Int) {
        val adapterPosition = holder.absoluteAdapterPosition
        val baseChannelModel: BaseModel = items[adapterPosition]
        val name = if (baseChannelModel is LiveChannel) {
            (baseChannelModel as LiveChannel).name
        } else {
            baseChannelModel.getDisplayName()
        }
        val nameOf = when (baseChannelModel) {
            is LiveChannel -> {
                (baseChannelModel as LiveChannel).categoryName
            }

            else -> {
                baseChannelModel.getCategoryName2()
            }
        }
        val categoryId = when (baseChannelModel) {
            is LiveChannel -> {
                (baseChannelModel as LiveChannel).categoryId
            }

            else -> {
                baseChannelModel.getCategoryName2()
            }
        }
        val movieType = when (baseChannelModel) {
            is LiveChannel -> {
                (baseChannelModel as LiveChannel).categoryId
            }

            else -> {
                baseChannelModel.getCategoryName2()
            }
        }
        val streamID = when (baseChannelModel) {
            is LiveChannel -> {
                (baseChannelModel as LiveChannel).streamId
            }

            else -> {
                ""
            }
        }
        // Holds the channel's EPG id, not descriptive text; an empty or null value skips the
        // programme lookup below.
        val description = when (baseChannelModel) {
            is LiveChannel -> {
                (baseChannelModel as LiveChannel).epgChannelId
            }

            else -> {
                ""
            }
        }
        val categoryIdToSet = baseChannelModel.getCategoryName2()
        "onBindViewHolder: categoryId : $categoryIdToSet, selectPosition : $selectedPosition, $adapterPosition"
        val binding: GuidelineOverlayBinding = holder.binding
        StringBuilder().append("channelsX: NameOf channels11: ")
            .append(nameOf).append(", ---> ").append(name)
        val isLiked: Boolean = when (baseChannelModel) {
            is LiveChannel -> {
                (baseChannelModel as LiveChannel).lock
            }

            else -> {
                false
            }
        }
        // The lock icon shows only for LiveChannel rows with lock set; other item types always
        // hide it.
        binding.imgLock.visibility = if (isLiked) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val isFav: Boolean = when (baseChannelModel) {
            is LiveChannel -> {
                (baseChannelModel as LiveChannel).favourite
            }

            else -> {
                false
            }
        }
        // The favourite icon shows only for LiveChannel rows flagged favourite.
        binding.imgFav.visibility = if (isFav) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Colours are set on every bind because holders are reused; without the else branch, a
        // recycled row would keep the selected colour.
        if (selectedPosition == adapterPosition) {
            binding.subtitleText.setTextColor(
                ContextCompat.getColor(context, AppResources.ColorRes.selectedTextColor)
            )
            binding.titleText.setTextColor(
                ContextCompat.getColor(context, AppResources.ColorRes.selectedTextColor)
            )
        } else {
            binding.subtitleText.setTextColor(
                ContextCompat.getColor(context, AppResources.ColorRes.defaultTextColor)
            )
            binding.titleText.setTextColor(
                ContextCompat.getColor(context, AppResources.ColorRes.defaultTextColor)
            )
        }
        if (baseChannelModel is LiveChannel) {
            Glide.with(context).load((baseChannelModel as LiveChannel).streamIcon)
                .placeholder(AppResources.DrawableRes.channelPlaceholder)
                .error(AppResources.DrawableRes.channelPlaceholder)
                .into(binding.thirdImage)
        }

        binding.titleText.text = name
        binding.titleLabel.text = streamID
        binding.subtitleText.text = (baseChannelModel as LiveChannel).tvArchiveDuration
        binding.titleLabel.text = selectedCategoryId

        if (description != null && description.isNotEmpty()) {
            // Cached programme for this row. The times are formatted again and progress is
            // measured against the current time, so the bar advances each time the row is rebound.
            if (epgDescriptions.size > adapterPosition && epgDescriptions[adapterPosition] != null) {
                val epgDescription = epgDescriptions[adapterPosition]
                binding.subtitleText.text = epgDescription.programmeTitle
                binding.subtitleLabel.text =
                    formatTime(epgDescription.startTime) + " - " + formatTime(epgDescription.endTime)
                binding.progressBar.max = (epgDescription.endTime - epgDescription.startTime).toInt()
                binding.progressBar.progress =
                    (System.currentTimeMillis() - epgDescription.startTime).toInt()
            } else {
                // The callback writes into this holder's views once the lookup returns, if the
                // holder still shows this row.
                loadEpgDescriptions(
                    (baseChannelModel as LiveChannel).epgChannelId!!, adapterPosition
                ) { title, startTime, endTime, max, current ->
                    if (holder.absoluteAdapterPosition == adapterPosition) {
                        binding.subtitleText.text = title
                        binding.subtitleLabel.text = "$startTime - $endTime"
                        binding.progressBar.max = max.toInt()
                        binding.progressBar.progress = current.toInt()
                    }
                }
            }
        }

        // A row other than the selected index is cleared. Otherwise, either it is the selected row
        // or nothing is selected, and it is highlighted only when selectedCategoryId is non-empty
        // and equals this row's categoryId.
        if (selectedPosition != -1 && selectedPosition != adapterPosition) {
            binding.rootLayout.isSelected = false
        } else {
            val current = selectedCategoryId
            if (!current.isNullOrEmpty() && selectedCategoryId == categoryId) {
                binding.rootLayout.isSelected = true
            } else {
                binding.rootLayout.isSelected = false
            }
        }
        // A click moves the selection to the index captured at bind time and rebinds the previous
        // and new rows to repaint them. The selection moves even when the channel has no category
        // id, but the listener is called only when it has one.
        binding.rootLayout.setOnClickListener { view: View ->
            val previousPosition = selectedPosition
            selectedPosition = adapterPosition
            notifyItemChanged(previousPosition)
            notifyItemChanged(selectedPosition)
            val channelItem = baseChannelModel as LiveChannel
            selectedCategoryId = channelItem.categoryId
            if (channelItem.categoryId != null) {
                val categoryId2 = channelItem.categoryId
                listener.onChannelSelected(baseChannelModel, adapterPosition, categoryId2!!)
            }
        }
        // With nothing selected, marks this row as selected, colours it and reports it to the
        // listener.
        if (selectedPosition == -1 && (baseChannelModel as LiveChannel).categoryId != null) {
            selectedPosition = adapterPosition
            selectedCategoryId = (baseChannelModel as LiveChannel).categoryId
            binding.rootLayout.isSelected = true
            binding.titleText.setTextColor(
                ContextCompat.getColor(
                    context,
                    AppResources.ColorRes.selectedTextColor
                )
            )
            binding.subtitleText.setTextColor(
                ContextCompat.getColor(
                    context,
                    AppResources.ColorRes.selectedTextColor
                )
            )
            val categoryId2 = (baseChannelModel as LiveChannel).categoryId
            // Because this runs inside bind, the listener fires as soon as such a row is displayed
            // after setItems, without any user input.
            listener.onChannelSelected(baseChannelModel, adapterPosition, categoryId2!!)
        }
        // Each focus change is forwarded to the listener first. A focused row uses the default
        // colour; on losing focus, the selected row returns to the selected colour and other rows
        // keep the default.
        binding.rootLayout.setOnFocusChangeListener { view: View?, hasFocus: Boolean ->
            listener.onFocusChanged2(hasFocus)
            if (hasFocus) {
                binding.subtitleText.setTextColor(
                    ContextCompat.getColor(context, AppResources.ColorRes.defaultTextColor)
                )
                binding.titleText.setTextColor(
                    ContextCompat.getColor(context, AppResources.ColorRes.defaultTextColor)
                )
            } else if (selectedPosition == adapterPosition) {
                binding.subtitleText.setTextColor(
                    ContextCompat.getColor(context, AppResources.ColorRes.selectedTextColor)
                )
                binding.titleText.setTextColor(
                    ContextCompat.getColor(context, AppResources.ColorRes.selectedTextColor)
                )
            } else {
                binding.subtitleText.setTextColor(
                    ContextCompat.getColor(context, AppResources.ColorRes.defaultTextColor)
                )
                binding.titleText.setTextColor(
                    ContextCompat.getColor(context, AppResources.ColorRes.defaultTextColor)
                )
            }
        }
    }

    /**
     * Inflates a new row layout without attaching it to parent; RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatchupViewHolder =
        CatchupViewHolder(
            GuidelineOverlayBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    /**
     * Callbacks for the host screen. onChannelSelected receives the model, its adapter index and a
     * non-null category id. onFocusChanged2 receives every focus change of any row.
     */
    interface CatchupListener {
        fun onChannelSelected(model: BaseModel?, index: Int, categoryId: String)

        fun onFocusChanged2(hasFocus: Boolean)
    }
}
