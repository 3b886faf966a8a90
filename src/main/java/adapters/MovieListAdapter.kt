/*
 * Shows a list of live channels, movies and series as focusable cards for a remote-driven TV
 * screen, and reports focus and clicks to an ItemCallback. The owner loads data with setItems and
 * can mark one row as selected through selectedIndex. Full binds fill each card from its model and
 * attach focus and click listeners. Partial binds, triggered by an integer payload passed to
 * notifyItemChanged, run one holder action such as selecting, focusing or refreshing the favourite
 * icon, without rebinding the card. Most of these actions end by calling onItemSelected with the
 * model's stream or series id.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.ui.binding.CardItemBinding
import app.extensions.orEmpty
import app.extensions.setTextSizeScaled
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.alletec.player.common.FocusScaleHelper
import com.alletec.player.utils.Logger

/**
 * When compact is true, every bound card uses a smaller name text size; callBack receives every
 * focus and selection event the rows produce.
 */
class MovieListAdapter(
    private val context: Context,
    private val compact: Boolean,
    private val callBack: ItemCallback,
) : RecyclerView.Adapter<MovieListAdapter.ChannelViewHolder>() {

    /**
     * Backing list for all positions; the adapter owns it and copies new data into it rather than
     * keeping the caller's list.
     */
    private val items = ArrayList<BaseModel>()
    /**
     * Position of the row shown as selected when it does not have focus; -1 means no row is
     * selected.
     */
    private var selectedIndex = -1
    private val logTag = "ChannelListAdaptX"

    /**
     * Clears the list and copies the new one in, then redraws every row, so any later change to
     * newList has no effect here.
     */
    fun setItems(newList: ArrayList<BaseModel>) {
        this.items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, not a copy, so editing it changes the adapter's data
     * without notifying the RecyclerView.
     */
    fun getItems(): ArrayList<BaseModel> {
        return items
    }

    fun getSelectedIndex(): Int {
        return selectedIndex
    }
    /**
     * Only stores the index; rows show the new selection after their next bind or focus loss, or
     * after a selection payload.
     */
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }
    /**
     * Positions outside the list are ignored; a valid one replaces the model and rebinds only that
     * row, with no payload, so the full bind runs.
     */
    fun updateItem(position: Int, newItem: BaseModel) {
        if (position in items.indices) {
            items[position] = newItem // Update the item data
            notifyItemChanged(position) // Only update the specific item
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val binding = CardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChannelViewHolder(binding)
    }


    /**
     * Runs on full binds, and also when the payload list is empty because the payload overload
     * passes the call on to super. Listeners are reassigned on each bind, so a recycled holder
     * never keeps handlers for an older position.
     */
    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        // Bind view
        holder.bind(position)


        // Reads absoluteAdapterPosition when the event fires, not the bound position, so a row
        // that has moved since binding reports its current index.
        holder.binding.cardContainer.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            holder.binding.selectorBorderX.isVisible = hasFocus
            if (hasFocus) {
                holder.setSelectedState(true)

                 FocusScaleHelper.animateScaleX(holder.binding.cardContainer, 1.05f)
                 FocusScaleHelper.animateScaleY(holder.binding.cardContainer, 1.05f)

                // getOrNull returns null for NO_POSITION (-1) or a stale index, so nothing is
                // reported. Only Vod and Series report focus, and only when their id is non-null.
                when (val model = items.getOrNull(holder.absoluteAdapterPosition)) {
                    is Vod -> {
                        model.streamId?.let {
                            callBack.onItemFocused(holder.absoluteAdapterPosition, it,items[holder.absoluteAdapterPosition]) // Focus
                        }
                    }
                    is Series -> {
                        model.seriesId?.let {
                            callBack.onItemFocused(holder.absoluteAdapterPosition, it,items[holder.absoluteAdapterPosition]) // Focus
                        }
                    }
                }
            } else {
                // On focus loss, the row stays selected only if it is the stored selection. For
                // example, with selectedIndex = 3, row 3 keeps its selected look and row 5 loses
                // it.
                holder.setSelectedState(holder.absoluteAdapterPosition == selectedIndex)

                FocusScaleHelper.animateScaleX(holder.binding.cardContainer, 1.0f)
                FocusScaleHelper.animateScaleY(holder.binding.cardContainer, 1.0f)
            }
        }

        // A click reports onItemSelected for all three model types, using streamId for channels
        // and movies and seriesId for series; rows with a null id are ignored.
        holder.binding.cardContainer.setOnClickListener {
            // Handle item type based on nullable fields
            when (val model = items.getOrNull(holder.absoluteAdapterPosition)) {
                is LiveChannel-> {
                    model.streamId?.let {
                        callBack.onItemSelected(holder.absoluteAdapterPosition, it, items[holder.absoluteAdapterPosition])
                    }
                }
                is Vod -> {
                    model.streamId?.let {
                        callBack.onItemSelected(holder.absoluteAdapterPosition, it,items[holder.absoluteAdapterPosition]) // Click
                    }
                }
                is Series -> {
                    model.seriesId?.let {
                        callBack.onItemSelected(holder.absoluteAdapterPosition, it,items[holder.absoluteAdapterPosition]) // Click
                    }
                }
            }
        }
    }

    /**
     * Only the first payload is checked. Values 100 to 1000 each map to one holder action below,
     * and an unknown value does nothing, not even a full rebind.
     */
    override fun onBindViewHolder(
        holder: ChannelViewHolder,
        index: Int,
        payloads: List<Any?>
    ) {
        Logger.logErrorWithTag("TAG_VIEWOHOLDER","channelListAdapter onBindViewHolder  position=$index  payload=$payloads  selectedIndex=$selectedIndex")
        // With no payloads, super sends the call to the two-argument onBindViewHolder, which does
        // the full bind.
        if (payloads.isNullOrEmpty()) {
            super.onBindViewHolder(holder, index, payloads)
        } else {
            if (payloads.get(0) == 100) {
                holder.setSelectedState(true)
            } else if(payloads.get(0) == 200){
                holder.setSelectedState(false)
            }else if(payloads.get(0) == 300){
                holder.requestRowFocus()
            }else if(payloads.get(0) == 400){
                holder.focusFirstItem()
            }else if(payloads.get(0) == 500){
                holder.onSelectionChanged(index, true)
            }else if(payloads.get(0) == 600){
                holder.onSelectionChanged(index, false)
            }else if(payloads.get(0) == 700){
                holder.updateFavoriteIcon(index)
            }else if(payloads.get(0) == 800){
                holder.setDefaultFocusForVodSeries(index)
            }else if (payloads.get(0) == 900) {
                holder.activateItem(index)
            }else if (payloads.get(0) == 1000) {
                holder.focusLiveChannel(index)
            }
        }
    }
    /**
     * Inner class so it can read the adapter's items, selectedIndex, compact, context and callBack
     * directly.
     */
    inner class ChannelViewHolder(
        val binding: CardItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {


        /**
         * Applies the selected state before setting content, so a recycled card does not keep the
         * previous row's selection.
         */
        fun bind(position: Int) {
            if (compact) {
                setNameTextSize()
            }

            // Apply selection state
            setSelectedState(position == selectedIndex)

            // Each type shows or hides the favourite and lock icons from its flags and uses an
            // empty name when name is null. Only Vod and Series load an image.
            when (val model = items[position]) {
                is LiveChannel -> {
                    binding.imgFavoriteInRow.visibility = if (model.favourite) View.VISIBLE else View.GONE
                    binding.imgLockInRow.visibility = if (model.lock) View.VISIBLE else View.GONE
                    binding.txtChannelName.text = model.name.orEmpty()
                }

                is Vod -> {
                    logTag.let { tag ->

                        var name:String? =model.name;
                        var Tmdb:String? =model.tmdbLogo;
                        // Debug message is built but never logged
                        "setData: Vod: name = $name,$Tmdb"
                    }
                    binding.imgFavoriteInRow.visibility = if (model.favourite) View.VISIBLE else View.GONE
                    binding.imgLockInRow.visibility = if (model.lock) View.VISIBLE else View.GONE
                    binding.txtChannelName.text = model.name.orEmpty()

                    // Glide loads into the card image, using the movie placeholder while loading
                    // and if loading fails. Series below use the cover URL and the series
                    // placeholder.
                    Glide.with(context)
                        .load(model.streamIcon)
                        .placeholder(AppResources.DrawableRes.vod_placeholder)
                        .error(AppResources.DrawableRes.vod_placeholder)
                        .into(binding.imageView)
                }

                is Series -> {
                    binding.imgFavoriteInRow.visibility = if (model.favourite) View.VISIBLE else View.GONE
                    binding.imgLockInRow.visibility = if (model.lock) View.VISIBLE else View.GONE
                    binding.txtChannelName.text = model.name.orEmpty()

                    Glide.with(context)
                        .load(model.cover)
                        .placeholder(AppResources.DrawableRes.series_placeholder)
                        .placeholder(AppResources.DrawableRes.series_placeholder)
                        .into(binding.imageView)
                    }
                }
        }

        /**
         * Applies the scaled 12 size to the name text; it is called only in compact mode.
         */
        private fun setNameTextSize() {
            with(binding) {
                (txtChannelName).setTextSizeScaled(12)



            }
        }
        /**
         * Reached with payload 1000: it requests focus, marks the row selected and reports
         * selection only when the item at index is a LiveChannel.
         */
        fun focusLiveChannel(index: Int) {
            binding.cardContainer.requestFocus()
            setSelectedState(true)
            when (val model = items[index]) {


                is LiveChannel -> {
                    model.streamId?.let {
                        callBack.onItemSelected(index, it, items[index] )
                    }
                }
            }
        }
        /**
         * Reached with payload 800: it reports selection for the item at index without changing
         * focus or the selected look, and index must be inside the list.
         */
        fun setDefaultFocusForVodSeries(index: Int) {
            Logger.logErrorWithTag("TAG_VIEWOHOLDER", "dashAdapter setDefaultFocusForVodSeries >> ..... index=$index")
            when (val model = items[index]) {

                is Vod -> {
                    model.streamId?.let {
                        callBack.onItemSelected(index, it, items[index] )
                    }
                }
                is Series -> {
                    model.seriesId?.let {
                        callBack.onItemSelected(index, it, items[index])
                    }
                }
                is LiveChannel -> {
                    model.streamId?.let {
                        callBack.onItemSelected(index, it, items[index] )
                    }
                }
            }
        }

        /**
         * Sets the view's selected flag, which selector drawables on the card can use to draw the
         * selected look.
         */
        fun setSelectedState(isSelected: Boolean) {

        binding.cardContainer.isSelected = isSelected
        }

        fun requestRowFocus() {
            binding.cardContainer.requestFocus()
        }

        /**
         * Payload 500 passes hasFocus true and also requests focus. Payload 600 passes false and
         * skips focus, but both mark the row selected and report selection.
         */
        fun onSelectionChanged(index: Int, hasFocus: Boolean) {
            if (hasFocus) {
                binding.cardContainer.requestFocus()
            }


            setSelectedState(true)

            when (val model = items[index]) {


                is Vod -> {
                    model.streamId?.let {
                        callBack.onItemSelected(index, it, items[index] )
                    }
                }
                is Series -> {
                    model.seriesId?.let {
                        callBack.onItemSelected(index, it, items[index])
                    }
                }
                is LiveChannel -> {
                    model.streamId?.let {
                        callBack.onItemSelected(index, it, items[index] )
                    }
                }
            }
        }


        /**
         * Always reports item 0, whatever row the payload was sent to. The list must not be empty,
         * because items[0] on an empty list throws IndexOutOfBoundsException.
         */
        fun focusFirstItem() {
            when (val model = items[0]) {
                is LiveChannel -> {
                    model.streamId?.let {
                        callBack.onItemSelected(0, it, items[0] )
                    }
                }
                is Vod -> {
                    model.streamId?.let {
                        callBack.onItemSelected(0, it, items[0] )
                    }
                }
                is Series -> {
                    model.seriesId?.let {
                        callBack.onItemSelected(0, it, items[0])
                    }
                }
            }

        }

        /**
         * Reached with payload 700: it refreshes only the favourite icon from the model's current
         * flag, which pairs with updating the item data before notifying.
         */
        fun updateFavoriteIcon(index: Int) {
            when (val model = items[index]) {


                is LiveChannel -> binding.imgFavoriteInRow.visibility = if (model.favourite) View.VISIBLE else View.GONE
                is Vod -> binding.imgFavoriteInRow.visibility = if (model.favourite) View.VISIBLE else View.GONE
                is Series -> binding.imgFavoriteInRow.visibility = if (model.favourite) View.VISIBLE else View.GONE
            }
        }


        /**
         * Reached with payload 900: it marks the row selected and reports selection without
         * requesting focus, for any of the three model types.
         */
        fun activateItem(index: Int) {
            setSelectedState(true)
            when (val model = items[index]) {

                is LiveChannel -> {
                    model.streamId?.let {
                        callBack.onItemSelected(index, it, items[index] )
                    }
                }
                is Vod -> {
                    model.streamId?.let {
                        callBack.onItemSelected(index, it, items[index] )
                    }
                }
                is Series -> {
                    model.seriesId?.let {
                        callBack.onItemSelected(index, it, items[index])
                    }
                }
            }

        }



    }

    /**
     * The id passed to both methods is streamId for Vod and LiveChannel and seriesId for Series;
     * position is the adapter index at the time of the event.
     */
    interface ItemCallback {
        fun onItemFocused(position: Int, id: String, item: BaseModel)
        fun onItemSelected(position: Int, id: String, item: BaseModel)
    }
}
