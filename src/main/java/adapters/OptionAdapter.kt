/*
 * Renders a fixed list of option cards, each with an icon or a circular image and a label, and
 * tracks one selected card by position. Selection changes are sent as partial rebinds: the old
 * card gets payload 200 to clear it and the new one gets 100 or 400, so only the selected flag and
 * focus change instead of a full bind. Selection comes from a tap on a card or from selectOption,
 * and both update selectedPosition and run onClickListener. Focus scales a card up slightly.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageCardBinding2
import com.bumptech.glide.Glide
import com.dorvobex.iptv.lite.R
import com.alletec.player.common.FocusScaleHelper
import com.alletec.player.models.OptionListModel
import com.bumptech.glide.load.resource.bitmap.CircleCrop

class OptionAdapter(
    private val context: Context,
    private val isTvMode: Boolean,
    private val settingList: ArrayList<OptionListModel>,
    private val onClickListener: (OptionListModel) -> Unit
) : RecyclerView.Adapter<OptionAdapter.OptionHolder>() {
    /**
     * -1 means no card is selected, so the first bind marks none.
     */
    private var selectedPosition: Int = -1

    override fun getItemCount(): Int = settingList.size

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        holder.bind(position, settingList[position])
    }

    override fun onBindViewHolder(holder: OptionHolder, position: Int, payloads: MutableList<Any>) {
        // Payload 100 selects, 200 deselects, and 300 and 400 both select and request focus; any
        // other first payload value leaves the card unchanged.
        when {
            payloads.isEmpty() -> super.onBindViewHolder(holder, position, payloads)
            payloads[0] == 100 -> holder.setSelectedState(true)
            payloads[0] == 200 -> holder.setSelectedState(false)
            payloads[0] == 300 -> holder.selectAndRequestFocus()
            payloads[0] == 400 -> holder.setSelectedAndFocus()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OptionHolder {
        val binding = ImageCardBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OptionHolder(binding)
    }

    /**
     * Selecting the position that is already selected does nothing and skips the listener.
     * Otherwise the old card is cleared, the new one is selected and focused, and the listener
     * gets the option. A position outside settingList throws when the option is read.
     */
    fun selectOption(position: Int) {
        val previous = selectedPosition
        if (previous != position) {
            notifyItemChanged(previous, 200)
            selectedPosition = position
            notifyItemChanged(position, 400)
            onClickListener(settingList[position])
        }
    }

    inner class OptionHolder(val binding: ImageCardBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Captured once from the inflated layout, so the tint removed for image options can be
         * restored when the holder is reused for an icon option.
         */
        private val defaultImageTint = binding.imageView.imageTintList

        fun bind(position: Int, optionListModel: OptionListModel) {
            setSelectedState(position == selectedPosition)
            // Cancels any image load still pending for this recycled view, so a late result cannot
            // overwrite the new option.
            Glide.with(context).clear(binding.imageView)

            // Type 19 options load an image from the model and crop it to a circle, using the
            // placeholder drawable while loading and on error; the tint is removed so the image
            // keeps its own colours.
            if (optionListModel.type == 19) {
                binding.imageView.imageTintList = null

                Glide.with(context)
                    .load(optionListModel.image)
                    .placeholder(R.drawable.option_placeholder)
                    .error(R.drawable.option_placeholder)
                    .transform(CircleCrop())
                    .into(binding.imageView)
            } else {
                binding.imageView.imageTintList = defaultImageTint
                // A null icon leaves the ImageView without a new resource.
                optionListModel.icon?.let { iconRes ->
                    binding.imageView.setImageResource(iconRes)
                }
            }

            binding.textView.text = optionListModel.name
            binding.contentLayout.setOnClickListener {
                val pos = absoluteAdapterPosition
                // Tapping the selected card skips the repaint but still runs the listener below,
                // unlike selectOption.
                if (selectedPosition != pos) {
                    notifyItemChanged(selectedPosition, 200)
                    selectedPosition = pos
                    notifyItemChanged(selectedPosition, 100)
                }
                onClickListener(settingList[pos])
            }
            binding.contentLayout.setOnFocusChangeListener { _, hasFocus ->
                FocusScaleHelper.animateScaleX(
                    binding.contentLayout,
                    if (hasFocus) 1.05f else 1f
                )
                FocusScaleHelper.animateScaleY(
                    binding.contentLayout,
                    if (hasFocus) 1.05f else 1f
                )
            }
        }

        fun selectAndRequestFocus() {
            setSelectedState(true)
            binding.contentLayout.requestFocus()
        }

        fun setSelectedState(selected: Boolean) {
            binding.contentLayout.isSelected = selected
        }

        fun setSelectedAndFocus() {
            binding.contentLayout.isSelected = true
            binding.contentLayout.requestFocus()
        }
    }
}
