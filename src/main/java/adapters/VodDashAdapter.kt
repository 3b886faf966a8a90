/*
 * Shows a mixed list of live channels, movies and series in a RecyclerView, using a wide detail
 * row for live channels and a poster tile for movies and series. The adapter owns the backing
 * list, and each holder reads items back from it by position inside its click and focus listeners
 * instead of keeping them. Clicks and focus changes go up through the constructor callbacks with a
 * stream type and an id. Partial rebinds with payload 100 or 300 only refresh the favourite icon
 * or ask for details again. The first live row also measures itself and reports its height through
 * onUpdateLayoutParam.
 */
package adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.utils.Logger
import app.ui.binding.DetailPanelBinding2
import app.ui.binding.PosterItemBinding
import app.extensions.orEmpty

/**
 * The list passed in is the same object that replaceItems clears and refills, so the caller's
 * reference sees those changes too.
 */
class VodDashAdapter(
    private val vodList: ArrayList<BaseModel>,
    private val showLabels: Boolean,
    private val onClickCallback: (type: PSStreamType, movie: BaseModel) -> Unit,
    private val onFocusCallback: (streamType: PSStreamType, id: String, movie: BaseModel) -> Unit,
    private val onUpdateLayoutParam: (height: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and matched again in onCreateViewHolder.
     */
    companion object {
        const val VIEW_TYPE_LIVE = 0
        const val VIEW_TYPE_MOVIE = 1
    }

    /**
     * Vod and Series share the poster layout. LiveChannel and any other BaseModel subtype fall
     * back to the live row, where bind still adds the height listener at position 0 but sets
     * nothing else because it checks for LiveChannel.
     */
    override fun getItemViewType(position: Int): Int {
        val currentItem = vodList[position]
        return when (currentItem) {
            is Vod, is Series -> VIEW_TYPE_MOVIE
            is LiveChannel -> VIEW_TYPE_LIVE
            else -> VIEW_TYPE_LIVE
        }
    }

    /**
     * Clears and refills the same list instead of swapping the reference, because the holders'
     * listeners index into vodList when an event fires. notifyDataSetChanged then rebinds every
     * visible row, since no diff is computed.
     */
    fun replaceItems(newList: ArrayList<BaseModel>) {
        vodList.clear()
        vodList.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * An empty payload list falls through to the superclass, which runs the full two-argument
     * bind. Only the first payload is checked, so when several notifications are merged only the
     * earliest code takes effect. Any value other than 100 or 300 leaves the row as it was.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            when {
                // Favourite state changed
                payloads[0] == 100 -> {
                    if (holder is MovieHolder) {
                        holder.updateFavouriteIcon(vodList[position])
                    } else if (holder is LiveTvHolder) {
                        holder.updateFavouriteIcon(vodList[position])
                    }
                }

                // Details / EPG should be requested again
                payloads[0] == 300 -> {
                    if (holder is MovieHolder) {
                        holder.requestDetails(vodList[position])
                    } else if (holder is LiveTvHolder) {
                        holder.requestEpg(vodList[position])
                    }
                }
            }
        }
    }

    /**
     * getItemViewType only returns 0 or 1, so the else branch is a fallback that inflates a poster
     * tile.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_LIVE -> {
                val binding = DetailPanelBinding2.inflateWithParent(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LiveTvHolder(binding)
            }

            VIEW_TYPE_MOVIE -> {
                val binding = PosterItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                MovieHolder(binding)
            }

            else -> {
                val binding = PosterItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                MovieHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int = vodList.size

    /**
     * Dispatches by holder class rather than by view type; onCreateViewHolder makes the two match.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MovieHolder -> {
                holder.bind(position, vodList[position])
            }
            is LiveTvHolder -> {
                holder.bind(position, vodList[position])
            }
        }
    }

    inner class LiveTvHolder(val binding: DetailPanelBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, baseModel: BaseModel) {
            // The first item reports its measured height so the parent can size the list
            if (position == 0) {
                // The listener removes itself on its first callback, so one bind of position 0
                // reports the height once. Rebinding the first row registers a new listener and
                // reports again.
                binding.infoLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.infoLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        // Measuring with UNSPECIFIED in both directions gives the height the
                        // content wants, whatever size the parent gave it. The caller can then
                        // size the list from that natural height.
                        val widthSpec = View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED
                        )
                        val heightSpec = View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED
                        )
                        binding.infoLayout.measure(widthSpec, heightSpec)

                        val height = binding.infoLayout.measuredHeight
                        Logger.instance.logDebug(
                            "HEIGHT_HOLDER",
                            "MOVIES/SERIES HEIGHT = " + height
                        )
                        onUpdateLayoutParam.invoke(height)
                    }
                })
            }

            if(showLabels) applyFocusBorder()

            if (baseModel is LiveChannel) {
                binding.infoLayout.setOnClickListener {
                    // The item is read by the holder's current position when the click happens. A
                    // position of NO_POSITION (-1) makes getOrNull return null, and the click is
                    // ignored.
                    val item = vodList.getOrNull(absoluteAdapterPosition)
                    if (item is LiveChannel)
                        onClickCallback.invoke(PSStreamType.LIVE, item)
                }

                binding.infoLayout.setOnFocusChangeListener { view, hasFocus ->
                    if (hasFocus) {
                        val item = vodList[absoluteAdapterPosition]
                        if (item is LiveChannel) {
                            item.streamId?.let { streamId ->
                                onFocusCallback.invoke(PSStreamType.LIVE, streamId, item)
                            }
                        }
                    }
                }

                // The favourite marker is shown or hidden from the model's flag on every full
                // bind, so a recycled row never keeps the previous channel's marker.
                binding.imgFavoriteHomeLivetv.visibility =
                    if (baseModel.favourite) View.VISIBLE else View.GONE

                Glide.with(binding.posterImage)
                    .load(baseModel.streamIcon)
                    .placeholder(R.drawable.ic_placeholder_channel)
                    .into(binding.posterImage)

                binding.descriptionText.text = baseModel.num.toString()
                binding.subtitleText.text = baseModel.name.orEmpty()

                // Replaces the focus listener set above
                binding.infoLayout.setOnFocusChangeListener { view, hasFocus ->
                    binding.subtitleText.isSelected = hasFocus
                    // Focus triggers the EPG lookup keyed by epgChannelId; a channel without one
                    // gets the selected subtitle but no callback. The getOrNull check keeps a -1
                    // position from throwing before the cast.
                    if (hasFocus && vodList.getOrNull(absoluteAdapterPosition) is LiveChannel) {
                        val liveChannel = vodList[absoluteAdapterPosition] as LiveChannel
                        liveChannel.epgChannelId?.let { epgChannelId ->
                            onFocusCallback.invoke(
                                PSStreamType.LIVE,
                                epgChannelId,
                                liveChannel
                            )
                        }
                    }
                }
            }
        }

        /**
         * Sends the same EPG request as the focus listener, for payload 300, so a row can reload
         * its guide without a focus change.
         */
        fun requestEpg(baseModel: BaseModel) {
            if (baseModel is LiveChannel) {
                baseModel.epgChannelId?.let { epgChannelId ->
                    onFocusCallback.invoke(
                        PSStreamType.LIVE,
                        epgChannelId,
                        baseModel
                    )
                }
            }
        }


        /**
         * Payload 100 path: only the marker changes, and the logo and texts stay untouched.
         */
        fun updateFavouriteIcon(baseModel: BaseModel) {
            if (baseModel is LiveChannel) {
                binding.imgFavoriteHomeLivetv.visibility = if (baseModel.favourite) View.VISIBLE else View.GONE
            }
        }

        private fun applyFocusBorder() {
        }
    }

    /**
     * Poster tile for a movie or series, with title, lock marker and favourite marker.
     */
    inner class MovieHolder(val binding: PosterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, baseModel: BaseModel) {
            binding.titleText.text = baseModel.getDisplayName()
            if(showLabels) clearOverlay()

            // Reads the item at the position captured at bind time. Vod maps to VOD and Series to
            // SERIES; any other type gives no callback.
            binding.containerLayout.setOnClickListener {
                val item = vodList[position]
                when (item) {
                    is Vod -> onClickCallback.invoke(PSStreamType.VOD, item)
                    is Series -> onClickCallback.invoke(PSStreamType.SERIES, item)
                }
            }

            // On focus the id passed up is streamId for a movie and seriesId for a series. A null
            // id skips the callback, but the border and marquee still switch. Losing focus hides
            // the border and puts the title back to end ellipsis.
            binding.containerLayout.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    when (val item = vodList[position]) {
                        is Vod -> {
                            item.streamId?.let { streamId ->
                                onFocusCallback.invoke(PSStreamType.VOD, streamId, item)
                            }
                        }

                        is Series -> {
                            item.seriesId?.let { seriesId ->
                                onFocusCallback.invoke(PSStreamType.SERIES, seriesId, item)
                            }
                        }
                    }

                    binding.selectorBorderX.visibility = View.VISIBLE
                    binding.titleText.isSelected = true
                    binding.titleText.ellipsize = TextUtils.TruncateAt.MARQUEE

                } else {
                    binding.selectorBorderX.visibility = View.GONE
                    binding.titleText.isSelected = false
                    binding.titleText.ellipsize = TextUtils.TruncateAt.END
                }
            }

            // Long press toggles the favourite state in the cloud
            binding.containerLayout.setOnLongClickListener {
                // Anything that is not a Vod is sent as SERIES content and treated as not a
                // favourite, so the request asks to add it. A null stream key is sent as an empty
                // string. The request carries the inverted state, and the local flag flips only
                // inside the success handler.
                val streamType = if (baseModel is Vod) PSContentType.MOVIE else PSContentType.SERIES
                val isFavourite = when (baseModel) {
                    is Vod -> baseModel.favourite
                    is Series -> baseModel.favourite
                    else -> {
                        false
                    }
                }
                PurpleSDK.updateFavourite()
                    .setRequiredParams(streamType, baseModel.getStreamKey() ?: "", !isFavourite)
                    .onSuccessResponse { statusCode, result ->
                        when (baseModel) {
                            is Vod -> {
                                // The local flag is toggled rather than read from the response
                                // result. For example, a Vod with favourite false becomes true
                                // here, which then shows the icon and the long "added" toast.
                                baseModel.favourite = !baseModel.favourite
                            }

                            is Series -> baseModel.favourite = !baseModel.favourite
                        }

                        // The icon and the message follow the new state. "Added" shows for a long
                        // time and "removed" for a short time. The icon is set only while the holder
                        // still shows this item.
                        if (vodList.getOrNull(absoluteAdapterPosition) === baseModel) binding.imgFavoriteInRow.visibility =
                            if ((baseModel as? Vod)?.favourite ?: (baseModel as Series).favourite) View.VISIBLE else View.GONE

                        // it is the long-pressed containerLayout, so the toast uses that view's
                        // context. For a Vod the safe cast gives its non-null flag and the elvis
                        // branch is not used; for a Series the safe cast gives null and the flag
                        // is read from Series.
                        if ((baseModel as? Vod)?.favourite
                                ?: (baseModel as Series).favourite
                        ) Toast.makeText(
                            it.context,
                            it.context.resources.getString(R.string.added_to_favourite),
                            Toast.LENGTH_LONG
                        ).show()
                        else Toast.makeText(
                            it.context,
                            it.context.resources.getString(R.string.removed_from_favourite),
                            Toast.LENGTH_SHORT
                        ).show()
                    }.execute()
                // Returning true consumes the long press, so the click listener does not also fire
                // on release.
                return@setOnLongClickListener true
            }

            // Series posters load from cover and movies from streamIcon, each with its own
            // placeholder. into() on a recycled view replaces its earlier Glide request, so an old
            // image cannot land on a new item.
            when (baseModel) {
                is Vod -> {
                    binding.imgLockInRow.visibility = if (baseModel.lock) View.VISIBLE else View.GONE
                    binding.imgFavoriteInRow.visibility =
                        if (baseModel.favourite) View.VISIBLE else View.GONE

                    Glide.with(binding.posterImage)
                        .load(baseModel.streamIcon)
                        .placeholder(R.drawable.ic_placeholder_movie)
                        .into(binding.posterImage)
                }

                is Series -> {
                    binding.imgLockInRow.visibility =
                        if (baseModel.lock) View.VISIBLE else View.GONE
                    binding.imgFavoriteInRow.visibility =
                        if (baseModel.favourite) View.VISIBLE else View.GONE

                    Glide.with(binding.posterImage)
                        .load(baseModel.cover)
                        .placeholder(R.drawable.ic_placeholder_series)
                        .into(binding.posterImage)
                }
            }
        }

        /**
         * Runs for payload 300 and passes the same ids as the focus listener, so the receiver
         * handles both paths alike.
         */
        fun requestDetails(baseModel: BaseModel) {
            if (baseModel is Vod) {
                baseModel.streamId?.let { streamId ->
                    onFocusCallback.invoke(PSStreamType.VOD, streamId, baseModel)
                }
            } else if (baseModel is Series) {
                baseModel.seriesId?.let { seriesId ->
                    onFocusCallback.invoke(PSStreamType.SERIES, seriesId, baseModel)
                }
            }
        }

        /**
         * Payload 100 path: sets only the favourite marker from the model's current flag and
         * leaves the poster, title and lock marker as they are.
         */
        fun updateFavouriteIcon(baseModel: BaseModel) {
            if (baseModel is Vod) binding.imgFavoriteInRow.visibility =
                if (baseModel.favourite) View.VISIBLE else View.GONE
            else if (baseModel is Series) binding.imgFavoriteInRow.visibility =
                if (baseModel.favourite) View.VISIBLE else View.GONE
        }

        private fun clearOverlay() {
        }
    }
}
