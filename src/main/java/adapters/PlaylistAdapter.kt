/*
 * Lists saved playlist connections, showing for each one its type icon, its name or a type label,
 * a masked server address and, for device-activation logins, whether it matches the stored
 * activation code. The adapter works directly on the ArrayList passed to it, so removals made here
 * also change the caller's list. Tapping a row passes the model to onPlaylistClickListener, and in
 * delete mode removes the row before that. The small image button removes the row and passes the
 * model to onDeleteClickListener; removePlaylist removes a model by equality from outside.
 */
package adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.extensions.applyHeight
import app.extensions.applySquareSize
import app.extensions.isNullOrBlank
import app.extensions.orEmpty
import app.extensions.setTextSizeScaled
import app.settings.PreferenceKey
import app.ui.binding.ChannelItemBinding4
import com.bumptech.glide.Glide
import com.dorvobex.iptv.lite.AppResources.ColorRes
import com.dorvobex.iptv.lite.AppResources.DrawableRes
import com.dorvobex.iptv.lite.AppResources.StringRes
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.alletec.player.utils.AppPreferences2

class PlaylistAdapter(
    private val activity: Activity,
    private val isDelete: Boolean,
    private val shrinkUi: Boolean,
    private val playlist: ArrayList<ConnectionInfoModel>,
    private val onPlaylistClickListener: (ConnectionInfoModel) -> Unit,
    private val onDeleteClickListener: (ConnectionInfoModel) -> Unit
) : RecyclerView.Adapter<PlaylistAdapter.PlaylistHolder>() {

    inner class PlaylistHolder(val binding: ChannelItemBinding4) :
        RecyclerView.ViewHolder(binding.root) {

        // for UI
        private fun applySizes() {
            // Fixed sizes for the compact layout, applied only when shrinkUi is set; they are not
            // reset when shrinkUi is false.
            binding.apply {
                imageThird.applySquareSize(130)
                imageFirst.applySquareSize(100)
                subtitleText.setTextSizeScaled(15)
                detailText.setTextSizeScaled(8)
                innerLayout.applyHeight(170)
            }
        }

        fun bind(position: Int, dataModel: ConnectionInfoModel) {
            // shrinkUi is fixed per adapter, so either every row gets the compact sizes or none
            // does.
            if (shrinkUi) applySizes()

            // delete icon is hidden in delete mode
            binding.imageFirst.visibility = if (!isDelete) View.VISIBLE else View.GONE

            // playlist type icons
            Glide.with(binding.imageThird).asDrawable().load(
                if (dataModel.playlistType == PSPlaylistType.M3U) DrawableRes.m3uIcon else DrawableRes.xtreamIcon
            ).into(binding.imageThird)

            // active status
            if (dataModel.loginType == PSLoginType.ACTIVATE_DEVICE) {
                // The status marker appears only for device-activation logins; its colour is
                // active when the login code equals the stored activation code and inactive
                // otherwise.
                binding.imageSecond.visibility = View.VISIBLE
                if (dataModel.loginCode == AppPreferences2.getString(PreferenceKey.KEY_ACTIVATION_CODE)) {
                    binding.imageSecond.setBackgroundColor(
                        ResourcesCompat.getColor(activity.resources, ColorRes.activeColor, null)
                    )
                } else {
                    binding.imageSecond.setBackgroundColor(
                        ResourcesCompat.getColor(activity.resources, ColorRes.inactiveColor, null)
                    )
                }
            } else {
                binding.imageSecond.visibility = View.GONE
            }

            // A type label replaces the name only when the name is blank and a login code exists;
            // a blank name without a login code is shown as is.
            binding.subtitleText.text =
                if (dataModel.playlistName.isNullOrBlank() && !dataModel.loginCode.isNullOrBlank()) {
                    // show the type
                    if (dataModel.playlistType == PSPlaylistType.M3U) {
                        activity.resources.getString(StringRes.playlistM3u)
                    } else {
                        activity.resources.getString(StringRes.playlistXtream)
                    }
                } else {
                    dataModel.playlistName
                }

            if (!dataModel.domainUrl.isNullOrBlank()) {
                // Splitting on "//" separates the scheme from the rest; an address without "//" is
                // shown unmasked.
                val list = dataModel.domainUrl?.split("//")

                if (list != null && list.size > 1) {
                    var urlData = list[1]

                    // mask everything after the scheme
                    for (ch in list[1]) {
                        urlData = urlData.replace(ch.toString(), "*")
                    }
                    binding.detailText.text = list[0] + "//" + urlData
                } else {
                    binding.detailText.text = dataModel.domainUrl.orEmpty()
                }
            } else {
                binding.detailText.text = ""
            }

            // item select
            binding.innerLayout.setOnClickListener {
                // The position is read at click time because earlier removals may have shifted
                // this row since it was bound.
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val data = playlist[absoluteAdapterPosition]
                // The model is read before removal so the listener still gets it after the row
                // leaves the list.
                if (isDelete) {
                    playlist.removeAt(absoluteAdapterPosition)
                    notifyItemRemoved(absoluteAdapterPosition)
                }
                onPlaylistClickListener(data)
            }

            // item remove
            binding.imageFirst.setOnClickListener {
                // Same guard and read-before-remove order as the row click, applied whatever
                // isDelete is.
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val data = playlist[absoluteAdapterPosition]
                playlist.removeAt(absoluteAdapterPosition)
                notifyItemRemoved(absoluteAdapterPosition)
                onDeleteClickListener(data)
            }
        }
    }

    override fun onBindViewHolder(holder: PlaylistHolder, position: Int) {
        // bind reads positions again at click time, so the position passed here is used only for
        // this binding.
        playlist[position].let { holder.bind(position, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistHolder {
        return PlaylistHolder(
            ChannelItemBinding4.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return playlist.size
    }

    fun removePlaylist(model: ConnectionInfoModel?) {
        // Finds the first element equal to the model; a null or unknown model gives -1 and nothing
        // changes.
        var pos = playlist.indexOf(model)
        if (pos != -1 && playlist.size > pos) {
            playlist.removeAt(pos)
            notifyItemRemoved(pos)
        }
    }
}
