/*
 * Shows catch-up programmes as a list of rows, each with a title and a start-to-stop time range,
 * and reports clicks to the caller with the model and its position. Rows match by id and compare
 * by full equality, so submitList rebinds only entries whose data changed. The compact flag is
 * fixed at construction and makes every row apply a tighter layout during bind. selectedPosition
 * is kept here and reset through resetSelection, but bind itself never reads it.
 */
package adapters

import app.extensions.applyHeight
import app.extensions.formatTimeOfDay
import app.extensions.orEmpty
import app.extensions.scaleHeight
import app.extensions.scaleWidth
import app.extensions.setEndMargin
import app.extensions.setTextSizeScaled
import app.ui.binding.SimpleRowBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel

class CatchupDescAdapter(
    private val compact: Boolean,
    val onCatchupDescClick: (CatchupShowModel, Int) -> Unit
) : ListAdapter<CatchupShowModel, CatchupDescAdapter.CatchupDateHolder>(object :
    DiffUtil.ItemCallback<CatchupShowModel>() {
    override fun areItemsTheSame(
        oldItem: CatchupShowModel,
        newItem: CatchupShowModel
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: CatchupShowModel,
        newItem: CatchupShowModel
    ): Boolean {
        return oldItem == newItem
    }
}) {
    fun resetSelection() {
        // Sends payload 200 for the current position before the index returns to 0.
        notifyItemChanged(selectedPosition, 200)
        selectedPosition = 0
    }

    var selectedPosition: Int = 0
    override fun onBindViewHolder(holder: CatchupDateHolder, position: Int) {
        holder.bind(position, getItem(position))
    }

    override fun onBindViewHolder(
        holder: CatchupDateHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only an empty payload list leads to the full bind, and any payload value is dropped
        // without touching the row's views.
        if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatchupDateHolder {
        val binding = SimpleRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false

        )
        return CatchupDateHolder(binding)
    }

    inner class CatchupDateHolder(val binding: SimpleRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, dataModel: CatchupShowModel) {
            if (compact) {
                applyCompactLayout()
            }
            // The spacer is hidden only on the first row, so no gap appears above the list.
            binding.viewTopMargin.isVisible = position != 0
            binding.txtCatchUpDescTitle.text = dataModel.programTitle.orEmpty()
            // Both timestamps are multiplied by 1000 before formatting, so a start of 3600 is
            // passed as 3,600,000.
            binding.txtCatchUpDescTime.text = String.format(
                "%s - %s",
                formatTimeOfDay(dataModel.start_timestamp * 1000),
                formatTimeOfDay(dataModel.stop_timestamp * 1000)
            )
            binding.contentLayout.setOnClickListener {
                // The position is read when the click happens rather than captured at bind, so the
                // model still matches after diffs move the row.
                val pos = absoluteAdapterPosition
                val model = getItem(pos)
                onCatchupDescClick(model, pos)
            }
            // Copies focus into the selected state so that selected-state styling follows focus.
            binding.contentLayout.setOnFocusChangeListener { _, hasFocus ->
                binding.contentLayout.isSelected = hasFocus
            }
        }

        /**
         * Runs on every bind when compact is set, and because compact never changes, recycled rows
         * never need these values reverted.
         */
        private fun applyCompactLayout() {
            binding.viewTopMargin.applyHeight(12)
            binding.txtCatchUpDescTitle.applyHeight(110)
            binding.txtCatchUpDescTitle.setPadding(
                25.scaleHeight,
                0,
                250.scaleHeight,
                2.scaleWidth
            )
            binding.txtCatchUpDescTitle.setTextSizeScaled(11)
            binding.txtCatchUpDescTime.setEndMargin(25)
            binding.txtCatchUpDescTime.setTextSizeScaled(8)
        }
    }
}
