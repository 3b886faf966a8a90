/*
 * Shows one row per category model (LiveChannel, Vod or Series) with its name, a count and a lock
 * icon whose selected state mirrors the model's lock flag. A click passes the model to onClick,
 * flips its lock flag in place and then posts notifyItemChanged with payload 100. The payload
 * overload of onBindViewHolder routes that payload to updateLock, so only the icon is redrawn.
 * Focus on a row marks its name as selected and reports the position through onFocus.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.orUncategorized
import app.ui.binding.ChannelItemBinding3
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod

class ParentalCategoryAdapter(
    private val categoryList: List<BaseModel>,
    val onClick: (BaseModel) -> Unit,
    val onFocus: ((Int) -> Unit)
) : RecyclerView.Adapter<ParentalCategoryAdapter.ParentalCategoryViewHolder>() {

    inner class ParentalCategoryViewHolder(val binding: ChannelItemBinding3) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The name's selected state follows focus both ways, but only gaining focus is reported to
         * onFocus.
         */
        private fun onItemFocus(position: Int, v: View, hasFocus: Boolean) {

            binding.subtitleText.isSelected = hasFocus

            if (hasFocus)
                onFocus.invoke(position)
        }

        /**
         * onClick runs before the flip, so the callback sees the lock value as it was. Models
         * other than the three listed types are passed on but not toggled. The NO_POSITION check
         * skips a holder that is no longer bound to a row.
         */
        private fun onItemClick(v: View) {
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
            val category = categoryList[absoluteAdapterPosition]
            onClick(category)

            when (category) {
                is LiveChannel -> category.lock = !category.lock
                is Vod -> category.lock = !category.lock
                is Series -> category.lock = !category.lock
            }

            // Payload 100 refreshes only the lock icon
            notifyItemChanged(absoluteAdapterPosition, 100)
        }

        fun bind(position: Int, item: BaseModel) {

            // The divider is hidden only on the last row; with 5 items, row 4 has none.
            binding.dividerBottom.visibility =
                if (position == itemCount - 1) View.GONE else View.VISIBLE

            when (item) {
                is LiveChannel -> {
                    binding.subtitleText.text = item.categoryName.orUncategorized()
                    binding.titleText.text = item.channelCountPerGroup.toString()
                    binding.iconImage.isSelected = item.lock
                }

                is Vod -> {
                    binding.subtitleText.text = item.categoryName.orUncategorized()
                    binding.titleText.text = item.channelCountPerGroup.toString()
                    binding.iconImage.isSelected = item.lock
                }

                is Series -> {
                    binding.subtitleText.text = item.categoryName.orUncategorized()
                    binding.titleText.text = item.channelCountPerGroup.toString()
                    binding.iconImage.isSelected = item.lock
                }
            }

            binding.contentLayout.setOnFocusChangeListener { v, hasFocus ->
                onItemFocus(position, v, hasFocus)
            }
            binding.contentLayout.setOnClickListener { onItemClick(it) }
        }

        /**
         * Reads lock again from categoryList, so the icon shows the value onItemClick just
         * flipped.
         */
        fun updateLock(position: Int) {
            val category = categoryList[position]
            when (category) {
                is LiveChannel -> binding.iconImage.isSelected = category.lock
                is Vod -> binding.iconImage.isSelected = category.lock
                is Series -> binding.iconImage.isSelected = category.lock
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentalCategoryViewHolder {
        val binding =
            ChannelItemBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
        return ParentalCategoryViewHolder(binding)
    }

    override fun getItemCount(): Int {

        return categoryList.size
    }

    override fun onBindViewHolder(holder: ParentalCategoryViewHolder, position: Int) {
        holder.bind(position, categoryList[position])
    }

    override fun onBindViewHolder(
        holder: ParentalCategoryViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind, which the base class forwards to the
        // two-argument onBindViewHolder. Otherwise only the first payload is checked, and any
        // value other than 100 leaves the row unchanged.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val payload = payloads[0]
            when (payload) {
                100 -> holder.updateLock(position)
            }
        }
    }
}
