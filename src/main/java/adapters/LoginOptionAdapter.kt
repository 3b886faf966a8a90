/*
 * Shows login choices as image tiles in a ListAdapter and reports focus and clicks to the two
 * lambdas passed in. The diff callback treats equal items as the same item and compares loginType
 * to decide whether contents changed. A full bind sets the icon, label and listeners. A partial
 * rebind with payload 20 or 30 either reports the item as focused or moves focus onto its
 * container, without redrawing the tile.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImagePreviewBinding
import com.dorvobex.iptv.lite.AppResources
import com.alletec.player.models.NewLoginOptionModel
import io.reactivex.rxjava3.disposables.Disposable

class LoginOptionAdapter(
    private val onFocus: (NewLoginOptionModel) -> Unit,
    private val onClick: (NewLoginOptionModel) -> Unit,
) :
    ListAdapter<NewLoginOptionModel, LoginOptionAdapter.LoginOptionViewHolder>(
        object : DiffUtil.ItemCallback<NewLoginOptionModel>() {
            override fun areItemsTheSame(
                oldItem: NewLoginOptionModel,
                newItem: NewLoginOptionModel,
            ):
                    Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: NewLoginOptionModel,
                newItem: NewLoginOptionModel,
            ):
                    Boolean = oldItem.loginType == newItem.loginType
        }
    ) {

    inner class LoginOptionViewHolder(val binding: ImagePreviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var disposable: Disposable? = null

        /**
         * On focus, firstImage takes the focused drawable and secondImage becomes transparent;
         * losing focus restores both unfocused drawables. The focused item is fetched again from
         * absoluteAdapterPosition when focus arrives, while the click handler uses the model
         * captured at bind.
         */
        fun bind(position: Int, model: NewLoginOptionModel) {
            binding.secondImage.setImageResource(model.icon)

            binding.containerLayout.setOnFocusChangeListener { _, b ->
                if (b) {
                    binding.firstImage.setBackgroundResource(AppResources.DrawableRes.focusedBackground)
                    binding.secondImage.setBackgroundResource(android.R.color.transparent)
                    onFocus.invoke(getItem(absoluteAdapterPosition))
                } else {
                    binding.firstImage.setBackgroundResource(AppResources.DrawableRes.unfocusedBackground)
                    binding.secondImage.setBackgroundResource(AppResources.DrawableRes.unfocusedAltBackground)
                }
            }

            // titleText is nullable in the binding, so the label is set only when the inflated
            // layout has that view.
            binding.titleText?.setText(model.label)
            binding.root.setOnClickListener { onClick.invoke(model) }
        }

        /**
         * Reports the item at position to onFocus without changing any backgrounds.
         */
        fun notifyFocus(position: Int) {
            onFocus.invoke(getItem(position))
        }

        /**
         * Requesting focus fires the container's focus listener from bind, which updates the
         * backgrounds and calls onFocus.
         */
        fun focusOption() {
            binding.containerLayout.requestFocus()
        }
    }

    override fun onBindViewHolder(holder: LoginOptionViewHolder, position: Int) {
        holder.bind(position, getItem(position))
    }

    override fun onBindViewHolder(
        holder: LoginOptionViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // With no payloads, this is a full rebind; super passes it on to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Payload 20 reports the item as focused, payload 30 moves focus onto the option
            for (item in payloads) {
                // Payloads are handled in order, and values other than 20 and 30 are ignored.
                if (item == 20) {
                    holder.notifyFocus(position)
                } else if (item == 30) {
                    holder.focusOption()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoginOptionViewHolder {
        val binding: ImagePreviewBinding = ImagePreviewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return LoginOptionViewHolder(binding)
    }

    // Disposes the holder's subscription, if one was set, when its view is recycled.
    override fun onViewRecycled(holder: LoginOptionViewHolder) {
        super.onViewRecycled(holder)
        holder.disposable?.dispose()
    }
}
