/*
 * Shows a list of date strings as selectable rows and keeps one chosen index in selectedPosition.
 * A click stores the new index and requests partial rebinds with payload codes, so the old row
 * loses its highlight and the new row gains it. The click is then reported to the listener. Focus
 * changes swap the text colour, reapply the selection state and are forwarded as well. setData
 * replaces the items and clears the selection before a full refresh. The inner view holder's
 * helpers change the adapter's own items, selectedPosition and listener.
 */
package adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LinearItemBinding
import com.dorvobex.iptv.lite.AppResources
import java.util.ArrayList

class CatchupDateAdapter(var context: Context, var listener: CatchupDateListener) :
    RecyclerView.Adapter<CatchupDateAdapter.CatchupDateViewHolder>() {
    var tag = "AdapterCatchupY"

    /**
     * -1 means no row is chosen; setData resets it to this value and the click handler overwrites
     * it with the tapped row's index.
     */
    var selectedPosition = -1;
    /**
     * Read by getItemCount and by index in the binds; its contents are only replaced as a whole
     * through setData.
     */
    val items = ArrayList<String>()

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: CatchupDateViewHolder, position: Int) {
        // The index comes from the holder, not the position argument, and the click and focus
        // lambdas below capture it, so they act on the index as it was at bind time.
        val absolutePosition = holder.absoluteAdapterPosition
        val item = items[absolutePosition]
        holder.binding.textView.text = item
        // Resets any focused colour this holder may still show from the row it displayed before.
        holder.binding.textView.setTextColor(holder.defaultTextColors)

        // Reapplied on every full bind so a reused holder does not keep another row's highlight.
        if (selectedPosition == absolutePosition) {
            holder.binding.contentLayout.isSelected = true
        } else {
            holder.binding.contentLayout.isSelected = false
        }
        holder.binding.contentLayout.setOnClickListener {
            // Deselect the previous row (200) and select the clicked one (300)
            val oldPos = selectedPosition
            // Example: with row 2 chosen and row 5 clicked, row 2 is rebound with 200 and row 5
            // with 300, and only then does the listener receive 5 with its date string.
            selectedPosition = absolutePosition
            notifyItemChanged(oldPos, 200)
            notifyItemChanged(selectedPosition, 300)
            listener.onItemSelected(absolutePosition, item)
        }
        // Focus gain sets the focused text colour. Focus loss restores the default colour and the
        // selected state from selectedPosition.
        holder.binding.contentLayout.setOnFocusChangeListener { view, hasFocus ->

            if (hasFocus) {
                holder.binding.textView.setTextColor(
                    ContextCompat.getColor(
                        context, AppResources.color.focused_text)
                )
            } else {
                holder.binding.textView.setTextColor(holder.defaultTextColors)
                if (selectedPosition == absolutePosition) {
                    holder.binding.contentLayout.isSelected = true
                } else {
                    holder.binding.contentLayout.isSelected = false
                }
            }
            // Sent for both gain and loss, after the row's own colour and highlight are updated.
            listener.onFocusChanged(hasFocus)
        }
    }

    /**
     * Payload codes: 100 selects the first row, 200 deselects, 300 selects. Only the last payload
     * is read, unknown codes change nothing, and an empty list falls back to a full bind.
     */
    override fun onBindViewHolder(
        holder: CatchupDateViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The default three-argument bind calls the two-argument onBindViewHolder above, so
        // colour, highlight and both listeners are set again.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            if (payloads.last() == 100) {
                holder.selectFirst(position, holder, true)
            } else if (payloads.last() == 200) {
                // With false, updateSelection only clears the highlight and makes no listener
                // call.
                holder.updateSelection(position, holder, false)
            } else if (payloads.last() == 300) {
                // The click handler already reported this row to onItemSelected, so only the
                // highlight is set here.
                holder.binding.contentLayout.isSelected = true
            }
        }
    }

    /**
     * attachToParent is false because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatchupDateViewHolder {
        return CatchupDateViewHolder(
            LinearItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun setData(newList: ArrayList<String>) {
        // Resetting the index together with the clear means an index into the old list never
        // carries over to the new one.
        items.clear()
        selectedPosition = -1
        // addAll copies the elements, so later changes to the caller's list do not reach the
        // adapter.
        items.addAll(newList)
        // Every row gets a full bind, so no earlier highlight survives.
        notifyDataSetChanged()
    }

    inner class CatchupDateViewHolder(val binding: LinearItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once, right after inflation and before any focus change, so it holds the layout's
         * own colour state list for later restores.
         */
        val defaultTextColors = binding.textView.textColors

        /**
         * Sets selectedPosition to 0 and highlights the given holder; the listener hears about row
         * 0 only when items is not empty, while the index and highlight are set either way.
         */
        fun selectFirst(position: Int, holder: CatchupDateViewHolder, b: Boolean) {
            val oldPos = selectedPosition
            selectedPosition = 0
            holder.binding.contentLayout.isSelected = true
            if (items.isNotEmpty()) {
                listener.onItemSelected(
                    selectedPosition,
                    items[selectedPosition]
                )
            }
        }

        /**
         * With true it moves selectedPosition, highlights the holder and reports position with its
         * item; with false it only clears the highlight.
         */
        fun updateSelection(position: Int, holder: CatchupDateViewHolder, isSelected: Boolean) {
            // Set only when selecting, so a 200 bind leaves selectedPosition on the new row.
            if (isSelected) selectedPosition = position
            holder.binding.contentLayout.isSelected = isSelected
            if (isSelected) {
                listener.onItemSelected(
                    position,
                    items[position]
                )
            }
        }

    }

    /**
     * Host callbacks: onItemSelected receives the index and its date string when a row becomes the
     * choice, and onFocusChanged receives every focus gain and loss of a row.
     */
    interface CatchupDateListener {
        fun onItemSelected(position: Int, name: String)
        fun onFocusChanged(hasFocus: Boolean)

    }

}
