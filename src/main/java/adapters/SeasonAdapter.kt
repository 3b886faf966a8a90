/*
 * Lists seasons as tabs, matched by season number, and keeps one tab marked selected through
 * selectedIndex. A tab click repaints only the old and new tabs with payloads and reports the
 * season through onSeasonClick, and a caller can send payload 100 to select a tab and report it.
 * setSelection and resetSelection change the index from outside, and a full bind reads
 * selectedIndex to draw the selected state. In compact mode tabs use a tighter layout, and
 * otherwise the first and last tabs show edge views.
 */
package adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.extensions.orEmpty
import app.extensions.scaleHeight
import app.ui.binding.LabelDividerBinding
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkmodels.Seasons

class SeasonAdapter(
    val compact: Boolean,
    val mActivity: Activity,
    val onSeasonClick: (Seasons) -> Unit
) : ListAdapter<Seasons, SeasonAdapter.SeasonHolder>(object :
    DiffUtil.ItemCallback<Seasons>() {
    override fun areItemsTheSame(oldItem: Seasons, newItem: Seasons): Boolean =
        oldItem.season_number == newItem.season_number

    override fun areContentsTheSame(oldItem: Seasons, newItem: Seasons): Boolean =
        oldItem == newItem
}) {

    // Starts at 1, so the second season is selected by default and resetSelection returns there.
    private var selectedIndex: Int = 1

    override fun onBindViewHolder(holder: SeasonHolder, position: Int) {
        holder.bind(position)
    }

    // Payloads: 100 selects and reports the season, 200 deselects, 300 selects
    override fun onBindViewHolder(holder: SeasonHolder, position: Int, payloads: MutableList<Any>) {
        when {
            payloads.isEmpty() -> super.onBindViewHolder(holder, position, payloads)
            payloads[0] == 100 -> holder.selectAndNotify(position)
            payloads[0] == 200 -> holder.setSelectedState(false)
            payloads[0] == 300 -> holder.setSelectedState(true)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SeasonHolder {
        val binding = LabelDividerBinding.inflateWithParent(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SeasonHolder(binding)
    }

    fun resetSelection() {
        // Clears the current tab with payload 200, but the tab at index 1 is not notified, so it
        // shows as selected only after its next full bind.
        notifyItemChanged(selectedIndex, 200)
        selectedIndex = 1
    }

    fun setSelection(position: Int) {
        // Only updates the index, so the change appears when rows are next fully bound or the
        // caller notifies them.
        selectedIndex = position
    }

    inner class SeasonHolder(val binding: LabelDividerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            if (compact) {
                applyTabletLayout()
            }
            // Edge views mark the first and last tabs, and itemCount is read at bind time.
            if (!compact) {
                binding.viewSeasonLeft.isVisible = position == 0
                binding.viewSeasonRight.isVisible = position == itemCount - 1
            }

            setSelectedState(position == selectedIndex)
            // Replaces the word Season with the localized string, so "Season 2" keeps its number
            // after the new word. A null name falls back to the fixed text season-0.
            binding.titleText.text =
                getItem(position).name?.replace(
                    "Season",
                    mActivity.resources.getString(R.string.season)
                ) ?: "season-0".orEmpty()

            binding.contentLayout.setOnClickListener {
                val pos = absoluteAdapterPosition
                // Ignores clicks on a row that has just been removed from the adapter.
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                // Clicking the tab that is already selected does nothing and does not report it
                // again.
                if (selectedIndex != pos) {
                    notifyItemChanged(selectedIndex, 200)
                    selectedIndex = pos
                    notifyItemChanged(selectedIndex, 300)
                    onSeasonClick(getItem(pos))
                }
            }
        }

        /**
         * Reads the item at the given position, so position must be a valid adapter index.
         */
        fun selectAndNotify(position: Int) {
            setSelectedState(true)
            onSeasonClick(getItem(position))
        }

        private fun applyTabletLayout() {
            // Edits the existing layout params in place to wrap the title width, and the text size
            // of 12f is in scaled pixels.
            val params = binding.titleText.layoutParams as ViewGroup.MarginLayoutParams
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.titleText.textSize = 12f
            binding.titleText.setPadding(
                30.scaleHeight,
                0,
                30.scaleHeight,
                0
            )
        }

        fun setSelectedState(selected: Boolean) {
            binding.contentLayout.isSelected = selected
        }
    }
}
