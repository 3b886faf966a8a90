/*
 * Shows user profiles plus an "add profile" entry marked by uid -1, with overlays for edit or
 * delete mode. The list passed to the constructor is held and changed in place by the add, remove,
 * replace and pin methods, each of which notifies the matching rows. showEdit and showDelete are
 * never both switched on by these setters, and both are passed to the click callbacks so the
 * caller knows which mode was active. Row clicks go to onProfileClick, and clicks on the optional
 * image go to onEditClick.
 */
package adapters

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageRowBinding
import com.bumptech.glide.Glide
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import app.extensions.setSafeClickListener

class ProfileAdapter(
    private val list: MutableList<UserProfileModel>,
    private val onProfileClick: (pos: Int, profile: UserProfileModel,
                                 showEdit: Boolean, showDelete: Boolean) -> Unit,
    private val onEditClick: (pos: Int, profile: UserProfileModel,
                              showEdit: Boolean, showDelete: Boolean) -> Unit
) : RecyclerView.Adapter<ProfileAdapter.ProfileHolder>() {

    override fun getItemCount(): Int = list.size

    fun addProfile(model: UserProfileModel) {
        list.add(model)
        // The new profile is appended, so its index is size - 1.
        notifyItemInserted(list.size -1)
    }

    /**
     * Returns the adapter's own list, so changes made through it trigger no notification.
     */
    fun getProfiles(): MutableList<UserProfileModel>{
        return list
    }
    fun setProfiles(profiles: MutableList<UserProfileModel>) {
        list.clear()
        list.addAll(profiles)
        notifyDataSetChanged()
    }

    /**
     * Removes by equality but notifies the given pos, so pos must be that element's index for the
     * right row to be removed from view.
     */
    fun removeProfile(pos: Int, connection: UserProfileModel) {
        list.remove(connection)
        notifyItemRemoved(pos)
    }

    private var showDelete: Boolean = false
    private var showEdit: Boolean = false
    /**
     * Turning delete mode on or off also clears edit mode, and every row is rebound to update the
     * overlays.
     */
    fun setShowDelete(show: Boolean) {
        this.showEdit = false
        this.showDelete = show
        notifyDataSetChanged()
    }
    /**
     * Mirrors setShowDelete: edit mode clears delete mode.
     */
    fun setShowEdit(show: Boolean) {
        this.showDelete = false
        this.showEdit = show
        notifyDataSetChanged()
    }
    fun isDeleteVisible(): Boolean{
        return showDelete
    }
    fun isEditVisible(): Boolean{
        return showEdit
    }

    inner class ProfileHolder(private val binding: ImageRowBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The add entry hides both overlays and the optional image whatever the mode, so it cannot
         * be edited or deleted.
         */
        fun bind(model: UserProfileModel) {
            // uid -1 marks the "add profile" entry
            if (model.uid.toInt() == -1) {
                binding.imageAdd.visibility = View.VISIBLE
                binding.imageProfile.visibility = View.GONE
                binding.labelText.text =
                    itemView.context.getString(AppResources.StringRes.add_profile)
                binding.optionalImage?.visibility = View.GONE
                binding.llOverlayEdit.visibility = View.GONE
                binding.llOverlayDelete.visibility = View.GONE
            }else {
                binding.llOverlayEdit.visibility = if (showEdit) View.VISIBLE else View.GONE
                binding.llOverlayDelete.visibility = if (showDelete) View.VISIBLE else View.GONE
                binding.imageAdd.visibility = View.GONE
                binding.imageProfile.visibility = View.VISIBLE
                binding.labelText.text = model.profileName
                binding.optionalImage?.visibility = View.VISIBLE
            }
            // Runs for the add entry too, so the lock icon is shown for any model with a non-empty
            // pin.
            val visibility = !model.pin.isNullOrEmpty()
            binding.imgLock.visibility = if (visibility) View.VISIBLE else View.GONE

            // A missing or failed image falls back to profile_icon, and every result is cropped to
            // a circle.
            Glide.with(itemView.context)
                .load(model.profileImage)
                .placeholder(AppResources.DrawableRes.profile_icon)
                .error(AppResources.DrawableRes.profile_icon)
                .transform(CircleCrop())
                .into(binding.imageProfile)

            // bindingAdapterPosition is read at click time, so it reflects inserts and removals
            // made after this bind.
            binding.root.setSafeClickListener {
                    onProfileClick.invoke(bindingAdapterPosition, model, showEdit, showDelete)
            }

            binding.optionalImage?.setSafeClickListener {
                onEditClick.invoke(bindingAdapterPosition, model, showEdit, showDelete)
            }
        }
    }

    override fun onBindViewHolder(holder: ProfileHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProfileHolder {
        val binding = ImageRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ProfileHolder(binding)
    }

    /**
     * selectedProfilePosition must be a valid index into the list, or the list access throws.
     */
    fun updatePin(pin: String, selectedProfilePosition: Int) {
        list[selectedProfilePosition].pin = pin
        notifyItemChanged(selectedProfilePosition)
    }
}
