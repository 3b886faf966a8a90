/*
 * Lists catch-up date strings, keeps one selected index, and tells the caller which date was
 * picked. ListAdapter diffs submitted strings by plain equality. Full binds set the text, the
 * selected state and the click and focus handlers. Partial binds carry an integer payload that
 * only toggles the selected state or picks the first date. A click notifies the old index with 200
 * and the new one with 300 before it invokes the callback.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alletec.player.common.animateScaleX
import com.alletec.player.common.animateScaleY
import app.ui.binding.SimpleTextBinding
import app.extensions.applyHeight
import app.extensions.orEmpty
import app.extensions.setTextSizeScaled

internal class CatchupDateAdapter2(private val catchupEnabled: Boolean, val onCatchupDateClick: (String) -> Unit) :
    ListAdapter<String, CatchupDateAdapter2.DateViewHolder>(
        object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
    ) {

    // Starts at zero, so the first date shows as selected on its first full bind.
    var selectedPosition = 0

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        holder.bind(position)
    }

    // Payloads: 100 selects the first date, 200 clears the selection, 300 marks the item selected.
    override fun onBindViewHolder(holder: DateViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind, which super routes to the two-argument
        // onBindViewHolder; payload values other than the three listed change nothing.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else if (payloads[0] == 100) {
            holder.selectFirstItem()
        } else if (payloads[0] == 200) {
            holder.setSelected(false)
        } else if (payloads[0] == 300) {
            holder.setSelected(true)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
        val itemView = SimpleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DateViewHolder(itemView)
    }

    inner class DateViewHolder(val binding: SimpleTextBinding) :RecyclerView.ViewHolder(binding.root) {

        private fun applyTextSizes() {
            binding.txtCatchUpDate.applyHeight(90)
            binding.txtCatchUpDate.setTextSizeScaled(13)
        }

        fun bind(position: Int) {
            if(catchupEnabled) {
                // Height and text size are adjusted only when catch-up is enabled.
                applyTextSizes()
            }
            setSelected(position == selectedPosition)
            binding.txtCatchUpDate.text = currentList[position].orEmpty()
            binding.rootAlias.setOnClickListener {
                // The adapter position is read at click time rather than taken from the bind-time
                // argument. Clicking the date that is already selected does nothing.
                val position = absoluteAdapterPosition
                if(selectedPosition != position) {
                    notifyItemChanged(selectedPosition,200)
                    selectedPosition = position
                    notifyItemChanged(selectedPosition,300)
                    onCatchupDateClick.invoke(currentList[position])
                }
            }
            binding.rootAlias.setOnFocusChangeListener { _, hasFocus ->
                binding.rootAlias.animateScaleX(if(hasFocus) 1.05f else 1f)
                binding.rootAlias.animateScaleY(if(hasFocus) 1.05f else 1f)
            }
        }

        /**
         * Sets the index and highlights this holder without notifying the old selection, then
         * reports currentList[0], so the list must not be empty when payload 100 is sent.
         */
        fun selectFirstItem() {
            selectedPosition = 0
            setSelected(true)
            onCatchupDateClick.invoke(currentList[0])
        }

        fun setSelected(selected: Boolean) {
            binding.rootAlias.isSelected = selected
        }
    }

    fun clearSelection() {
        notifyItemChanged(selectedPosition,200)
        // Item zero is not redrawn here, so it appears selected again only after its next full
        // bind or a 100 or 300 payload.
        selectedPosition = 0
    }
}
