/*
 * Lists seasons as focusable "Season N" labels and tracks one selected index. Focus and clicks are
 * reported through SeasonCallback. replaceItems swaps the whole list and rebinds everything. A
 * full bind sets the text, the selected state and the focus-scale and click listeners. A partial
 * bind with an integer payload runs a single holder action instead. That action can set selection,
 * move focus or fire onClickSeason for the item's streamId or seriesId. Payload handlers index
 * items directly, so items must be filled before payloads are sent.
 */
package adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LabelDividerBinding
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkmodels.Seasons
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.alletec.player.common.FocusScaleHelper
import com.alletec.player.utils.Logger
import app.extensions.orEmpty

class SeasonAdapter2(
    private val context: Context, private val focusScaleEnabled: Boolean, private val callBack: SeasonCallback
) : RecyclerView.Adapter<SeasonAdapter2.SeasonViewHolder>() {

    private val logTag="ChannelListAdaptX"
    /**
     * -1 means no row is selected. A click updates this value, and bindSeason compares against it
     * on each full bind.
     */
    var selectedIndex = -1
    val items = ArrayList<Seasons>()

    inner class SeasonViewHolder(val binding: LabelDividerBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bindSeason(index: Int) {
            // Binding the selected row also requests focus, because setSelectedState(true) calls
            // requestFocus.
            setSelectedState(selectedIndex == index)
            val season = items[index]
            binding.titleText.text =
                context.getString(AppResources.StringRes.season) + " " + season.season_number.orEmpty()
        }

        fun requestButtonFocus() {
            binding.contentLayout.requestFocus()

        }

        // The row is marked selected and focused. The callback then gets streamId for LiveChannel
        // and Vod, or seriesId for Series. A null id, or an item of none of these types, sends no
        // callback.
        fun selectSeasonItem(index:Int) {
            setSelectedState(true)
            val s = items[index]
            when (s) {
                is LiveChannel -> s?.streamId?.let {
                    callBack.onClickSeason(
                        index, it,
                        items[index]
                    )
                }

                is Vod -> s?.streamId?.let {
                    callBack.onClickSeason(
                        index, it,
                        items[index]
                    )
                }

                is Series -> s?.seriesId?.let {
                    callBack.onClickSeason(
                        index, it,
                        items[index]
                    )
                }
            }
        }

        // Only LiveChannel items reach the callback. The titleText focus request comes first, and
        // setSelectedState then requests focus on contentLayout.
        fun selectLiveChannel(index:Int) {
            binding.titleText.requestFocus()
            setSelectedState(true)
            if (items[index] is LiveChannel){
                val s = items[index] as LiveChannel
                    s?.streamId?.let {
                        callBack.onClickSeason(
                            index, it,
                            items[index]
                        )
                    }
            }
        }

        // Works like selectSeasonItem, but the caller chooses whether titleText is asked for focus
        // first. The row is always marked selected.
        fun bindAndFocus(index: Int, isRequestFocus: Boolean) {
            if (isRequestFocus){
                binding.titleText.requestFocus()
            }
            setSelectedState(true)
            val s = items[index]
            when (s) {
                is Vod -> s?.streamId?.let {
                    callBack.onClickSeason(
                        index, it,
                        items[index]
                    )
                }

                is Series -> s?.seriesId?.let {
                    callBack.onClickSeason(
                        index, it,
                        items[index]
                    )
                }
                is LiveChannel -> s?.streamId?.let {
                    callBack.onClickSeason(
                        index, it,
                        items[index]
                    )
                }
            }
        }

        // Fires the callback for the item's id only. Selection and focus stay untouched.
        fun setDefaultFocusForVodSeries(index: Int) {
            Logger.d("TAG_VIEWOHOLDER","dashAdapter setDefaultFocusForVodSeries >> ..... index=$index")
            val s = items[index]
            when (s) {
                is Vod -> s?.streamId?.let {
                    callBack.onClickSeason(
                        index, it,
                        items[index]
                    )
                }

                is Series -> s?.seriesId?.let {
                    callBack.onClickSeason(
                        index, it,
                        items[index]
                    )
                }
                is LiveChannel -> s?.streamId?.let {
                    callBack.onClickSeason(
                        index, it,
                        items[index]
                    )
                }
            }
        }

        // Always uses items[0] whatever this holder's position is. An empty list throws
        // IndexOutOfBoundsException.
        fun selectFirstSeason() {
            val s = items[0]
            when (s) {
                is LiveChannel -> s?.streamId?.let {
                    callBack.onClickSeason(
                        0, it,
                        items[0]
                    )
                }

                is Vod -> s?.streamId?.let {
                    callBack.onClickSeason(
                        0, it,
                        items[0]
                    )
                }

                is Series -> s?.seriesId?.let {
                    callBack.onClickSeason(
                        0, it,
                        items[0]
                    )
                }
            }
        }

        fun clearSelection(index: Int) {

        }

        fun reset() {

        }

        // Passing false clears the selected look but does not take focus away.
        fun setSelectedState(isSelected: Boolean) {
            binding.contentLayout.isSelected = isSelected
            if (isSelected) {
                binding.contentLayout.requestFocus()
            }
        }
    }

    override fun onBindViewHolder(holder: SeasonViewHolder, position: Int) {
        holder.bindSeason(position)
        // The listener is installed again on every full bind. It reads absoluteAdapterPosition
        // when the event fires, so a row that has moved reports its current index.
        holder.binding.contentLayout.setOnFocusChangeListener { v, hasFocus ->
            val absolutePosition = holder.absoluteAdapterPosition
            // Scale the item up while it has focus and report the focused season
            if (hasFocus) {
                // Focused rows grow to 105% on both axes and shrink back to 100% when focus
                // leaves. The focus callback uses "" when id is null, while a click uses "0".
                FocusScaleHelper.animateScaleX(holder.binding.contentLayout, 1.05f)
                FocusScaleHelper.animateScaleY(holder.binding.contentLayout, 1.05f)
                val season = items[absolutePosition]
                callBack.onSeasonFocused(
                    absolutePosition, season.id ?: "", season
                )
            } else {
                FocusScaleHelper.animateScaleX(holder.binding.contentLayout, 1.0f)
                FocusScaleHelper.animateScaleY(holder.binding.contentLayout, 1.0f)
            }
        }
        holder.binding.contentLayout.setOnClickListener { v ->
            val anAdapterPosition = holder.absoluteAdapterPosition
            // Example: row 2 is selected and row 5 is clicked. selectedIndex becomes 5, and row 2
            // gets a full rebind in which bindSeason sees 2 != 5 and deselects it.
            val prevIndex = selectedIndex
            selectedIndex = anAdapterPosition
            notifyItemChanged(prevIndex)
            // The clicked row is marked selected directly instead of being rebound, so no focus
            // request happens here.
            holder.binding.contentLayout.isSelected = true

            val season = items[anAdapterPosition]
            callBack.onClickSeason(
                anAdapterPosition, season.id ?: "0", season
            )
        }

    }


    /**
     * Only payloads[0] is checked, and any other payloads are ignored. Values other than 100
     * through 1000 in steps of 100 do nothing. An empty list falls back to the full two-argument
     * bind.
     */
    override fun onBindViewHolder(holder: SeasonViewHolder, position: Int, payloads: MutableList<Any>) {
        Logger.d("TAG_VIEWOHOLDER","channelListAdapter onBindViewHolder  position=$position  payload=$payloads  selectedIndex=$selectedIndex")

        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            when {
                payloads[0] == 100 ->{
                    holder.setSelectedState(true)
                }
                payloads[0] == 200 ->{
                    holder.setSelectedState(false)

                }
                payloads[0] == 300 ->{
                    holder.requestButtonFocus()
                }
                payloads[0] == 400 ->{
                    holder.selectFirstSeason()
                }
                payloads[0] == 500 ->{
                    holder.bindAndFocus(position,true)
                }
                payloads[0] == 600 ->{
                    holder.bindAndFocus(position,false)
                }
                payloads[0] == 700 ->{
                    holder.clearSelection(position)
                }
                payloads[0] == 800 ->{
                    holder.setDefaultFocusForVodSeries(position)
                }
                payloads[0] == 900 ->{
                    holder.selectSeasonItem(position)
                }
                payloads[0] == 1000 ->{
                    holder.selectLiveChannel(position)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonViewHolder {
        val binding = LabelDividerBinding.inflateWithParent(LayoutInflater.from(parent.context), parent, false)
        return SeasonViewHolder(binding)
    }

    /**
     * The count always follows items, so items must only change through replaceItems or the rows
     * go out of sync.
     */
    override fun getItemCount(): Int = items.size

    interface SeasonCallback {
        /**
         * isSelect defaults to true, and no call in this adapter passes it.
         */
        fun onClickSeason(position: Int, id: String, season: Seasons, isSelect : Boolean? = true)
        fun onSeasonFocused(position: Int, id: String,season: Seasons)
    }

    /**
     * newList is copied into the adapter's own list, so later changes to it have no effect here.
     * selectedIndex is not reset, so an old index of 3 still marks row 3 of the new list.
     */
    fun replaceItems(newList: ArrayList<Seasons>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }
}
