/*
 * Shows search results that mix live channels, movies and series as rows, and sends focus, click
 * and long-press events on each row back to the owner through constructor callbacks. Binding fills
 * each row according to the model's runtime type. SVG logos load through Coil with an SVG decoder,
 * and other logos load through the Picasso extension. Focus and click handlers look up the item at
 * the holder's current position when the event fires, so they follow the row after list changes. A
 * long press sends a favourite update through PurpleSDK, and only a successful response flips the
 * model's flag and updates the row.
 */
package adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.decode.Decoder
import coil.decode.SvgDecoder
import coil.fetch.SourceResult
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.Disposable
import coil.request.ImageRequest
import coil.request.Options
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.alletec.player.utils.Logger
import app.ui.binding.ImageCardBinding3
import app.extensions.loadPicassoImage
import app.extensions.orEmpty

/**
 * The diff callback compares rows by equals alone, so an item whose equals result changes is
 * handled as a removal plus an insertion, not as a content change. Callbacks receive the adapter
 * position, the stream or series id and the model; onViewFocus also gets whether focus was gained.
 */
class SearchLiveTvAdapter(
    private val context: Context,
    private val selectable: Boolean,
    private val onViewFocus: (Int, String?, BaseModel, Boolean) -> Unit,
    private val onChannelClick: (Int, String?, BaseModel) -> Unit,
    private val initialIndex: Int = -1,
    private val onAddFav: (BaseModel) -> Unit = { _ -> }
) : ListAdapter<BaseModel, SearchLiveTvAdapter.ChannelViewHolder>(channelDiffUtil) {

    // Position of the selected row, or -1 for none; only updateSelection changes it, and bind
    // never reads it.
    var selectedIndex = initialIndex

    // Moves the selection, refreshes the old and new rows and reports the new position
    fun updateSelection(indexValue: Int, newlyPosition: (Int) -> Unit) {
        val lastIndex = selectedIndex
        // Selecting the index that is already selected does nothing: no row is refreshed and the
        // callback is not called.
        if (indexValue != lastIndex) {
            selectedIndex = indexValue
 
            // The index checks keep notifyItemChanged inside the list. For example, with five
            // items, moving from 2 to 7 refreshes only row 2, yet selectedIndex still becomes 7
            // and the callback receives 7.
            if (lastIndex in currentList.indices) {
                notifyItemChanged(lastIndex)
            }
            if (indexValue in currentList.indices) {
                if (indexValue != -1) {
                    notifyItemChanged(indexValue)
                }
            }
            // The callback runs after both refreshes are requested, including with -1 when the
            // selection is cleared.
            newlyPosition(indexValue)
        }
    }

    // Listeners are set again on every full bind; they hold the holder, not the position, so they
    // resolve the item when the event happens.
    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        holder.bind(position)
        holder.binding.constraintLayout2.setOnFocusChangeListener { v, bln ->
            onFocusChanged(holder, this, v, bln)
        }
        holder.binding.constraintLayout2.setOnClickListener { v ->
            onChannelClicked(holder, this, v)
        }
        holder.binding.constraintLayout2.setOnLongClickListener(FavouriteLongClickListener(holder, this))
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int, payloads: MutableList<Any>) {
        Logger.logDebug(
            "TAG_VIEWOHOLDER",
            "channelListAdapter onBindViewHolder  position=${position}  payload=${payloads}  selectedIndex=${selectedIndex}"
        )
        // A non-empty payload only logs and leaves the row unchanged; an empty list falls through
        // to the base call, which ends in the two-argument bind above.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val binding = ImageCardBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChannelViewHolder(binding)
    }

    inner class ChannelViewHolder(val binding: ImageCardBinding3) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Handle of the pending Coil load for an SVG logo, kept so the next bind can cancel it; it
         * stays null when the logo goes through Picasso.
         */
        var imageRequest: Disposable? = null

        fun bind(position: Int) {
            if (selectable) {
                reset()
            }
            // Cancelling first stops a slow SVG load started for the holder's previous item from
            // landing on the recycled row.
            imageRequest?.dispose()
            imageRequest = null
            val item = getItem(position)

            if (item is LiveChannel) {
                binding.imgFavoriteInRow.visibility = if (item.favourite) View.VISIBLE else View.GONE
                binding.imgLockInRow.visibility = if (item.lock) View.VISIBLE else View.GONE
                binding.textView1.text = item.name.orEmpty()
                onBoundName(position, item.name)

                val image = item.streamIcon
                // The suffix test ignores case, so "logo.SVG" also goes through Coil; a null icon
                // takes the Picasso branch.
                if (image?.endsWith(".svg", true) == true) {
                    val imageView = binding.imgThumb
                    val loader = imageView.context.imageLoader
                    // Memory and disk caching are both off for this request, so every bind fetches
                    // the SVG again; the placeholder shows while loading and on failure.
                    val request = ImageRequest.Builder(imageView.context)
                        .data(image)
                        .target(imageView)
                        .decoderFactory { result, options, imageLoader -> buildDecoder(result, options, imageLoader) }
                        .memoryCachePolicy(CachePolicy.DISABLED)
                        .diskCachePolicy(CachePolicy.DISABLED)
                        .placeholder(AppResources.DrawableRes.channelPlaceholder)
                        .error(AppResources.DrawableRes.channelPlaceholder)
                        .build()
                    // enqueue returns at once and loads asynchronously; the returned Disposable is
                    // what the next bind cancels.
                    imageRequest = loader.enqueue(request)
                } else {
                    binding.imgThumb.loadPicassoImage(
                        image,
                        AppResources.DrawableRes.channelPlaceholder,
                        AppResources.DrawableRes.channelPlaceholder
                    )
                }

            } else if (item is Vod) {
                // Movies and series get no artwork here, only the placeholder, which replaces
                // whatever image the recycled view still shows.
                binding.imgThumb.setImageResource(AppResources.DrawableRes.channelPlaceholder)
                binding.imgFavoriteInRow.visibility = if (item.favourite) View.VISIBLE else View.GONE
                binding.imgLockInRow.visibility = if (item.lock) View.VISIBLE else View.GONE
                binding.textView1.text = item.name.orEmpty()
                onBoundName(position, item.name)

            } else if (item is Series) {
                binding.imgThumb.setImageResource(AppResources.DrawableRes.channelPlaceholder)
                binding.imgFavoriteInRow.visibility = if (item.favourite) View.VISIBLE else View.GONE
                binding.imgLockInRow.visibility = if (item.lock) View.VISIBLE else View.GONE
                binding.textView1.text = item.name.orEmpty()
                onBoundName(position, item.name)

            }
        }

        // Intentionally does nothing
        private fun reset() {
        }

        // Intentionally does nothing
        fun onBoundName(position: Int, name: String?) {
        }
    }

    // Holds the holder and adapter rather than a position, so a long press acts on whatever item
    // the row shows at that moment.
    class FavouriteLongClickListener(private val holder: ChannelViewHolder, private val adapter: SearchLiveTvAdapter) : View.OnLongClickListener {
        override fun onLongClick(view: View?): Boolean {
            val position = holder.absoluteAdapterPosition
            // Returning false leaves the long press unconsumed when the row has no adapter
            // position, such as during removal.
            if (position == RecyclerView.NO_POSITION) return false
            // item is the favourite flag before the change, and the request asks for its inverse,
            // so a row marked favourite is sent false.
            val bModel = adapter.getItem(position)
            val item = when (bModel){
                is LiveChannel -> bModel.favourite
                is Vod -> bModel.favourite
                is Series -> bModel.favourite
                else -> false
            }
            // Movies and series are sent with their own type and key (seriesId for a series).
            val contentType:PSContentType = when (bModel) {
                is Vod -> PSContentType.MOVIE
                is Series -> PSContentType.SERIES
                else -> PSContentType.LIVE_TV
            }
            val channelId:String = bModel.getStreamKey() ?: ""
            
            // The long press is consumed at once, but the model and row change only in the success
            // callback, so a request that does not succeed leaves both as they were.
            PurpleSDK.updateFavourite()
                .setRequiredParams(contentType, channelId, !item)
                .onSuccessResponse { req, res ->
                    toggleFavourite(adapter, bModel, holder, item)
                }
                .execute()
            return true
        }

        private fun toggleFavourite(adapter: SearchLiveTvAdapter, bModel: BaseModel?, holder: ChannelViewHolder, item: Boolean) {
            // The owner is told before the flag flips, so it sees the model with its old favourite
            // value.
            adapter.onAddFav(bModel!!)
            if (bModel is Vod) {
                bModel.favourite = !bModel.favourite
            } else if (bModel is Series) {
                bModel.favourite = !bModel.favourite
            } else if (bModel is LiveChannel) {
                bModel.favourite = !bModel.favourite
            }
            val channelFavouriteIndicator = holder.binding.imgFavoriteInRow
            // Visibility comes from the flag captured before the request, inverted, not from the
            // model just toggled above; it is set only while the holder still shows that model.
            val current = holder.absoluteAdapterPosition
            if (current != RecyclerView.NO_POSITION && adapter.getItem(current) === bModel) {
                channelFavouriteIndicator.visibility = if (!item) View.VISIBLE else View.GONE
            }
            // The toast also uses the captured flag: a model that was not a favourite before was
            // just added (long toast); otherwise it was removed (short toast).
            if (!item) {
                Toast.makeText(adapter.context, adapter.context.resources.getString(AppResources.StringRes.addedToFavourites), Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(adapter.context, adapter.context.resources.getString(AppResources.StringRes.removedFromFavourites), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private companion object {
        private val channelDiffUtil = object : DiffUtil.ItemCallback<BaseModel>() {
            // Both checks use equals, so item identity and content are the same test here.
            override fun areItemsTheSame(oldItem: BaseModel, newItem: BaseModel) = (oldItem == newItem)
            override fun areContentsTheSame(
                oldItem: BaseModel,
                newItem: BaseModel
            ): Boolean {
                return oldItem == newItem
            }
        }

        /**
         * The border and marquee follow focus even when the holder has no position; only the
         * callback below needs one.
         */
        private fun onFocusChanged(holder: ChannelViewHolder, adapter: SearchLiveTvAdapter, v: View, bln: Boolean) {
            val selectedBorder: View = holder.binding.selectorBorderX
            if (bln) {
                selectedBorder.visibility = View.VISIBLE
                holder.binding.textView1.ellipsize = TextUtils.TruncateAt.MARQUEE

            } else {
                selectedBorder.visibility = View.GONE
                holder.binding.textView1.ellipsize = TextUtils.TruncateAt.END

            }
            val absoluteAdapterPosition = holder.absoluteAdapterPosition
            // -1 is RecyclerView.NO_POSITION, returned while the row is being removed or is not
            // yet laid out; no callback is made then.
            if (absoluteAdapterPosition == -1) return
            val item = adapter.getItem(absoluteAdapterPosition)
            // Live channels and movies report streamId and series report seriesId; a null id, or
            // any other model type, skips the callback.
            if (item is LiveChannel) {
                item.streamId?.let { adapter.onViewFocus(absoluteAdapterPosition, it, item, bln) }
            } else if (item is Vod) {
                item.streamId?.let { adapter.onViewFocus(absoluteAdapterPosition, it, item, bln) }
            } else if (item is Series) {
                item.seriesId?.let { adapter.onViewFocus(absoluteAdapterPosition, it, item, bln) }
            }
        }

        private fun onChannelClicked(holder: ChannelViewHolder, adapter: SearchLiveTvAdapter, v: View) {
            val absoluteAdapterPosition = holder.absoluteAdapterPosition
            // Uses the same position guard and id choice as focus, so clicks on a row with no id
            // are ignored.
            if (absoluteAdapterPosition == -1) return
            val item = adapter.getItem(absoluteAdapterPosition)
            if (item is LiveChannel) {
                item.streamId?.let { adapter.onChannelClick(absoluteAdapterPosition, it, item) }
            } else if (item is Vod) {
                item.streamId?.let { adapter.onChannelClick(absoluteAdapterPosition, it, item) }
            } else if (item is Series) {
                item.seriesId?.let { adapter.onChannelClick(absoluteAdapterPosition, it, item) }
            }
        }

        /**
         * Wraps the fetched source in Coil's SvgDecoder with the request options; the loader
         * argument is not used.
         */
        private fun buildDecoder(result: SourceResult, options: Options, imageLoader: ImageLoader): Decoder {
            return SvgDecoder(result.source, options)
        }
    }
}
