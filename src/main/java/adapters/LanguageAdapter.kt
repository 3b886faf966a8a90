/*
 * Lists languages as labelled rows and tracks one highlighted row in selectedPosition. While no
 * position is recorded, binding the row whose code equals currentLanguage records it and requests
 * focus. A click reports the language and position to onClick. In single-select mode it then moves
 * the highlight through updateSelection. That method posts payload 200 to clear the old row and
 * 100 to mark the new one, and the payload overload applies these by toggling isSelected without
 * rebinding the text.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alletec.player.models.LanguageModel
import app.ui.binding.IconLabelBinding

class LanguageAdapter(
    private val singleSelect: Boolean,
    private val currentLanguage: String,
    private val languageList: ArrayList<LanguageModel>,
    private val onClick: (LanguageModel, Int) -> Unit
) : RecyclerView.Adapter<LanguageAdapter.LanguageHolder>() {

    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageHolder {
        val binding =
            IconLabelBinding.inflateWithParent(LayoutInflater.from(parent.context), parent, false)
        return LanguageHolder(binding)
    }

    override fun onBindViewHolder(holder: LanguageHolder, position: Int) {
        holder.bind(position, languageList[position])

    }

    /**
     * With no payloads, super falls through to the full two-argument bind. Otherwise only the
     * first payload is examined, and any value other than 100 or 200 leaves the row unchanged.
     */
    override fun onBindViewHolder(holder: LanguageHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            if (payloads[0] == 100) {
                holder.setChecked(true)
            } else if (payloads[0] == 200) {
                holder.setChecked(false)
            }
        }
    }

    override fun getItemCount(): Int = languageList.size

    /**
     * Example: with selectedPosition 2, updateSelection(5) sends 200 to row 2 and 100 to row 5.
     * Calling it with the current position does nothing.
     */
    fun updateSelection(position: Int) {
        if (selectedPosition != position) {
            notifyItemChanged(selectedPosition, 200)
            selectedPosition = position
            notifyItemChanged(selectedPosition, 100)
        }
    }

    inner class LanguageHolder(val binding: IconLabelBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, languageModel: LanguageModel) {

            // Until a position is recorded, the row for the current language records its position
            // and asks for focus, so the list opens on it.
            if (selectedPosition == -1 && languageModel.languageCode == currentLanguage) {
                selectedPosition = position
                binding.contentLayout.requestFocus()
            }

            // This is recomputed on each full bind, so a recycled row does not keep an earlier
            // highlight.
            binding.contentLayout.isSelected = position == selectedPosition

            binding.iconLabelText.text = languageModel.languageName

            binding.contentLayout.setOnClickListener {
                val pos = absoluteAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                // onClick runs before updateSelection, so it still sees the previous
                // selectedPosition.
                onClick(languageList[absoluteAdapterPosition],pos)
                if (singleSelect) {
                    updateSelection(pos)
                }
            }
        }

        fun setChecked(checked: Boolean) {
            binding.contentLayout.isSelected = checked
        }
    }
}
