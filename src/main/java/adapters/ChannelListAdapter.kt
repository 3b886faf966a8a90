/*
 * Shows live channels, movies and series as rows in a RecyclerView and reports focus, click and
 * long press back to the caller through the constructor callbacks. The adapter keeps one
 * highlighted row in selectedIndex. updateSelectedChannel changes it and rebinds the affected
 * rows, and bind compares each row's position against it. A long press sends a favourite toggle
 * request. When that request succeeds, the model's flag is flipped, onAddFav is called, the heart
 * icon is refreshed if the holder still shows that model, and a toast is shown.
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
import app.extensions.orEmpty
import app.ui.binding.ListItemBinding
import coil.request.Disposable
import com.bumptech.glide.Glide
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.alletec.player.utils.AppPreferences
import com.alletec.player.utils.isCompactMode
import com.alletec.player.utils.Logger

class ChannelListAdapter(
    val context: Context,
    val isTvMode: Boolean,
    val onViewFocus: (Int, String, BaseModel, Boolean) -> Unit,
    val onChannelClick: (Int, String, BaseModel) -> Unit,
    private val initialPosition: Int = -1,
    val onAddFav: (BaseModel, Int) -> Unit
) : ListAdapter<BaseModel, ChannelListAdapter.ChannelViewHolder>(
    object : DiffUtil.ItemCallback<BaseModel>() {
        override fun areItemsTheSame(oldItem: BaseModel, newItem: BaseModel): Boolean {
            // Both callbacks use the same equals test, so any pair that DiffUtil matches as the
            // same item is also treated as unchanged and is not rebound.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: BaseModel, newItem: BaseModel): Boolean {
            return oldItem == newItem
        }
    }
) {

    // Preferences are read only in onCreateViewHolder, so compact mode affects rows only when
    // their views are created.
    val prefs: AppPreferences = AppPreferences.getInstance()


    // A value of -1 means no row is highlighted.
    var selectedIndex: Int = initialPosition

    // Nothing happens, and the callback is not called, when position already equals the selection.
    // For example, with the selection at 3, calling this with 5 rebinds rows 3 and 5 and passes 5
    // to newlyPosition. Calling it with -1 clears the highlight and refreshes only the old row.
    fun updateSelectedChannel(position: Int, newlyPosition: (Int) -> Unit) {
        val oldSelectedIndex = this.selectedIndex
        if (position != oldSelectedIndex) {
            this.selectedIndex = position
            notifyItemChanged(oldSelectedIndex)
            if (position != -1) {
                notifyItemChanged(position)
            }
            newlyPosition.invoke(position)
        }
    }

    // The pending Glide load is cleared first so that a recycled view cannot receive the previous
    // row's icon. The listeners are set again on every bind and read absoluteAdapterPosition when
    // the event fires, not the bound position, so they follow rows that have moved.
    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        // Step 1: Clear any previous Glide load on the icon.
        Glide.with(holder.itemView.context).clear(holder.binding.imageIconPrimary)

        // Step 2: Call the main bind method to load new data.
        holder.bind(position)

        // Focus lets a long name scroll as a marquee, and losing focus truncates it with an
        // ellipsis. The reported key is streamId for live channels and movies and seriesId for
        // series. Other model types, or a null key, produce no callback.
        holder.binding.containerLayout.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                holder.binding.textSecondary.isSelected = true
                holder.binding.textSecondary.ellipsize = TextUtils.TruncateAt.MARQUEE
            } else {
                holder.binding.textSecondary.isSelected = false
                holder.binding.textSecondary.ellipsize = TextUtils.TruncateAt.END
            }
            val bindingAdapterPosition = holder.absoluteAdapterPosition

            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                val model = getItem(bindingAdapterPosition)
                when {
                    model is LiveChannel && model.streamId != null -> {
                        onViewFocus.invoke(bindingAdapterPosition, model.streamId!!, model, hasFocus)
                    }

                    model is Vod && model.streamId != null -> {
                        onViewFocus.invoke(bindingAdapterPosition, model.streamId!!, model, hasFocus)

                    }

                    model is Series && model.seriesId != null -> {
                        onViewFocus.invoke(
                            bindingAdapterPosition,
                            model.seriesId!!,
                            model,
                            hasFocus
                        )

                    }
                }
            }
        }

        // The key is chosen as in the focus listener. NO_POSITION occurs while the holder is being
        // removed, and the tap is then ignored.
        holder.binding.containerLayout.setOnClickListener { view ->
            val bindingAdapterPosition = holder.absoluteAdapterPosition
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val model = getItem(bindingAdapterPosition)
            when {
                model is LiveChannel && model.streamId != null -> {
                    onChannelClick.invoke(bindingAdapterPosition, model.streamId!!, model)
                }

                model is Vod && model.streamId != null -> {
                    onChannelClick.invoke(bindingAdapterPosition, model.streamId!!, model)
                }

                model is Series && model.seriesId != null -> {
                    onChannelClick.invoke(bindingAdapterPosition, model.seriesId!!, model)
                }
            }
        }

        holder.binding.containerLayout.setOnLongClickListener(FavouriteLongClickListener(holder, this))
    }



    // Only an empty payload list reaches super, which routes to the two-argument onBindViewHolder.
    // A partial update with a payload is logged and leaves the row as it is.
    override fun onBindViewHolder(
        holder: ChannelViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        Logger.d("TAG_VIEWOHOLDER", "channelListAdapter onBindViewHolder  position=$position  payload=$payloads  selectedIndex=$selectedIndex")
        if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemBinding.inflateWithAttach(inflater, parent, false)
        // The smaller text size is applied once at creation, so holders created before the
        // preference changes keep their size.
        if (prefs.isCompactMode()) {
            binding.textPrimary.setTextSize(13f)
            binding.textSecondary.setTextSize(13f)
        }
        return ChannelViewHolder(binding)
    }


    inner class ChannelViewHolder(val binding: ListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var imageRequest: Disposable? = null

        private fun reset() {
        }

        /**
         * The row is highlighted when its position equals selectedIndex. Favourite and lock icons,
         * the name and the number are filled in for all three model types. Only live channels load
         * an icon, with the placeholder shown both while loading and on error. Movies and series
         * keep the icon cleared in onBindViewHolder.
         */
        fun bind(position: Int) {
            if (isTvMode) {
                reset()
            }
            binding.containerLayout.isSelected =
                position == selectedIndex
            val currentModel = getItem(position)
            if (currentModel is LiveChannel) {
                binding.favIv.visibility =
                    if (currentModel.favourite) View.VISIBLE else View.GONE
                binding.lockIv.visibility =
                    if (currentModel.lock) View.VISIBLE else View.GONE
                binding.textSecondary.text = currentModel.name.orEmpty()
                binding.textPrimary.text = currentModel.num.toString()

                Glide.with(context)
                    .load(currentModel.streamIcon)
                    .placeholder(AppResources.DrawableRes.ic_channel_placeholder)
                    .error(AppResources.DrawableRes.ic_channel_placeholder)
                    .into(binding.imageIconPrimary)
            } else if (currentModel is Vod) {
                binding.favIv.visibility =
                    if (currentModel.favourite) View.VISIBLE else View.GONE
                binding.lockIv.visibility =
                    if (currentModel.lock) View.VISIBLE else View.GONE
                binding.textSecondary.text = currentModel.name.orEmpty()
                binding.textPrimary.text = currentModel.num.toString()
            } else if (currentModel is Series) {
                binding.favIv.visibility =
                    if (currentModel.favourite) View.VISIBLE else View.GONE
                binding.lockIv.visibility =
                    if (currentModel.lock) View.VISIBLE else View.GONE
                binding.textSecondary.text = currentModel.name.orEmpty()
                binding.textPrimary.text = currentModel.num.toString()
            }
        }

        /**
         * Sets the highlight by comparing the adapter's selectedIndex with the given position,
         * without rebinding the row's data.
         */
        fun updateSelection(absoluteAdapterPosition: Int, selectedIndex: String?) {
            if (this@ChannelListAdapter.selectedIndex == absoluteAdapterPosition) {
                binding.containerLayout.isSelected = true
            } else {
                binding.containerLayout.isSelected = false
            }
        }
    }

    // Holds the holder and not a fixed position, so the position and the model are looked up when
    // the press happens.
    class FavouriteLongClickListener internal constructor(
        private val holder: ChannelViewHolder,
        private val adapter: ChannelListAdapter
    ) : View.OnLongClickListener {

        /**
         * Returns false without a position, so the long press is not consumed. Otherwise the
         * request asks for the opposite of the current favourite flag fev.
         */
        override fun onLongClick(v: View): Boolean {
            val pos = holder.absoluteAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return false
            val model = adapter.getItem(pos)
            val fev = when {
                (model is Vod) -> model.favourite
                (model is Series) -> model.favourite
                (model is LiveChannel) -> model.favourite
                else -> false
            }
            // Movies and series are sent with their own type and key (seriesId for a series).
            val contentType = when (model) {
                is Vod -> PSContentType.MOVIE
                is Series -> PSContentType.SERIES
                else -> PSContentType.LIVE_TV
            }

            // A null model sends an empty key. The local model and the UI change only in the
            // success callback, so a failed request leaves them untouched.
            PurpleSDK.Companion.updateFavourite()
                .setRequiredParams(contentType, model?.getStreamKey() ?: "", !fev)
                .onSuccessResponse { _, _ ->
                    when {
                        // Flips the local flag so that it matches the state just sent.
                        model is Vod -> model.favourite = !model.favourite
                        model is Series -> model.favourite = !model.favourite
                        model is LiveChannel -> model.favourite = !model.favourite
                    }
                    adapter.onAddFav.invoke(model!!, pos)

                    // The response can arrive after the holder has been recycled for another item.
                    // The identity check makes sure the icon changes only if this holder still
                    // shows the same model.
                    val current = holder.absoluteAdapterPosition
                    if (current != RecyclerView.NO_POSITION && adapter.getItem(current) === model) {
                        // Uses the state from before the request: a model that was not a favourite
                        // now shows the icon.
                        holder.binding.favIv.visibility =  if (!fev) View.VISIBLE else View.GONE
                    }
                    // Adding shows a long toast, and removing shows a short one.
                    if (!fev) {
                        Toast.makeText(adapter.context, adapter.context.resources.getString(AppResources.StringRes.added_to_favourite), Toast.LENGTH_LONG).show()
                    } else {
                        Toast.makeText(adapter.context, adapter.context.resources.getString(AppResources.StringRes.removed_from_favourite), Toast.LENGTH_SHORT).show()
                    }
                }
                .execute()


            // Returning true marks the long press as consumed.
            return true
        }
    }
}
