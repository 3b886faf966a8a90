/*
 * Lists avatar images in a ListAdapter that reports focus and clicks on each avatar to the two
 * callbacks. DiffUtil treats avatars with the same imageUrl as the same item and compares them by
 * full equality to decide whether to rebind. Callers can send payload 20 to run the focus callback
 * for a position, or payload 30 to move focus to a row, without reloading its image.
 */
package adapters

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemBannerBinding
import com.bumptech.glide.Glide
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkmodels.AvatarItem

class ProfileDisplayAdapter(
    private val onFocus: (AvatarItem) -> Unit,
    private val onClick: (AvatarItem) -> Unit,
) : ListAdapter<AvatarItem, ProfileDisplayAdapter.AvatarHolder>(
    object : DiffUtil.ItemCallback<AvatarItem>() {
        override fun areContentsTheSame(oldItem: AvatarItem, newItem: AvatarItem): Boolean {
            return oldItem == newItem
        }

        /**
         * Two avatars with the same imageUrl but any other field different count as one item whose
         * contents changed, so the row is rebound in place.
         */
        override fun areItemsTheSame(oldItem: AvatarItem, newItem: AvatarItem): Boolean {
            return oldItem.imageUrl == newItem.imageUrl
        }
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarHolder {
        val binding = ItemBannerBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return AvatarHolder(binding)
    }

    override fun onBindViewHolder(holder: AvatarHolder, position: Int, payloads: MutableList<Any>) {
        // With no payloads, super falls through to the two-argument bind, which does a full bind;
        // payload values other than 20 and 30 are ignored.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // 20: dispatch the focus callback, 30: request focus on the item
            for (payload in payloads) {
                when (payload) {
                    20 -> holder.invokeFocus(position)
                    30 -> holder.focusItem()
                }
            }
        }
    }


    override fun onBindViewHolder(holder: AvatarHolder, position: Int) {
        holder.bindAvatar(position, currentList[position])
    }

    inner class AvatarHolder(
        val binding: ItemBannerBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindAvatar(position: Int, avatar: AvatarItem) {

            Glide.with(itemView.context)
                .load(avatar.imageUrl)
                .placeholder(AppResources.DrawableRes.profile_icon)
                .error(AppResources.DrawableRes.profile_icon)
                .transform(CircleCrop())
                .into(binding.poster)

            // Only gaining focus is reported; losing focus calls nothing.
            binding.container.setOnFocusChangeListener { v, isFocused ->
                if (isFocused) onFocus.invoke(avatar)
            }
            binding.container.setOnClickListener {
                onClick.invoke(avatar)
            }

        }

        /**
         * Reads currentList at the given position, so the position must still be valid in the
         * current list.
         */
        fun invokeFocus(position: Int) {
            onFocus.invoke(currentList[position])
        }

        fun focusItem() {
            binding.container.requestFocus()
        }

    }

}
