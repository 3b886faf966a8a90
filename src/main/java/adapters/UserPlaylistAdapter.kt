/*
 * Shows connection entries as cards in a RecyclerView. An entry whose uid is -1 is drawn as an
 * "add playlist" card instead of a real connection. Three mode flags, always set together through
 * setModes, are read by bind to decide which single action control, if any, each card shows. The
 * same flags are read by handleItemClick to pick which callback gets a tap. Every click path looks
 * the entry up in playlists at the holder's current adapter position, so that list must stay in
 * step with what the adapter was last notified of.
 */
package adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.alletec.player.utils.AppPreferences2
import app.ui.binding.SkyCardBinding
import app.extensions.isNullOrBlank
import app.extensions.orEmpty
import app.settings.PreferenceKey

/**
 * The edit, delete and cloud callbacks get the adapter position plus the entry, while a plain tap
 * passes only the entry.
 */
class UserPlaylistAdapter(
    private val onPlaylistClickListener: (ConnectionInfoModel) -> Unit,
    private val onEditPlaylist: (Int, ConnectionInfoModel) -> Unit,
    private val onDeletePlaylist: (Int, ConnectionInfoModel) -> Unit,
    private val onCloudClick: (Int, ConnectionInfoModel) -> Unit
) : RecyclerView.Adapter<UserPlaylistAdapter.PlaylistHolder>() {

    /**
     * Only setModes writes these flags. If more than one is true, edit wins over delete and delete
     * wins over send-to-cloud, both in bind and in handleItemClick.
     */
    private var editMode: Boolean = false
    private var sendToCloudMode: Boolean = false
    private var deleteMode: Boolean = false
    /**
     * Public and reassignable. updatePlaylists stores the caller's list itself, so later changes
     * the caller makes to that list are not announced to the RecyclerView.
     */
    var playlists: MutableList<ConnectionInfoModel> = mutableListOf()

    override fun getItemCount() = playlists.size

    @SuppressLint("NotifyDataSetChanged")
    fun updatePlaylists(playlists: MutableList<ConnectionInfoModel>) {
        // The whole list is swapped, so no per-item change can be computed and every row is
        // rebound.
        this.playlists = playlists
        notifyDataSetChanged()
    }

    /**
     * remove drops the first element equal to connection, but the animation uses the given
     * position. Callers therefore pass the index that entry held.
     */
    fun removePlaylist(position: Int, connection: ConnectionInfoModel) {
        playlists.remove(connection)
        notifyItemRemoved(position)
    }

    /**
     * The add card (uid -1) never counts. True only when some real entry has isLocal set.
     */
    fun hasLocalPlaylist(): Boolean = playlists.isNotEmpty() && playlists.any {
        it.isLocal && it.uid != -1L
    }

    /**
     * True while any of the three modes is on.
     */
    fun isAnyModeActive(): Boolean = editMode || deleteMode || sendToCloudMode

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistHolder {
        return PlaylistHolder(
            SkyCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: PlaylistHolder, position: Int) {
        holder.bind(position, playlists[position])
    }

    /**
     * All three flags are replaced in one call and every row is rebound, so action controls match
     * the new modes straight away.
     */
    fun setModes(edit: Boolean, delete: Boolean, send: Boolean) {
        this.editMode = edit
        this.deleteMode = delete
        this.sendToCloudMode = send
        notifyDataSetChanged()
    }

    inner class PlaylistHolder(val binding: SkyCardBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Picks the card badge from the playlist type and login type. Example: XSTREAM with
         * DNS_LOGIN, ACTIVATE_DEVICE or LOGIN_WITH_CODE gives the DNS icon. XSTREAM with any other
         * login gives the default XSTREAM icon. Any type other than M3U or XSTREAM gives the
         * generic icon.
         */
        private fun getPlaylistIcon(
            type: PSPlaylistType,
            loginType: PSLoginType
        ): Int =
            when (type) {
                PSPlaylistType.M3U -> AppResources.DrawableRes.m3uIcon
                PSPlaylistType.XSTREAM -> {
                    if (loginType == PSLoginType.DNS_LOGIN ||
                        loginType == PSLoginType.ACTIVATE_DEVICE ||
                        loginType == PSLoginType.LOGIN_WITH_CODE
                    )
                        AppResources.DrawableRes.xstreamDnsIcon
                    else
                        AppResources.DrawableRes.xstreamDefaultIcon
                }

                else -> AppResources.DrawableRes.defaultPlaylistIcon
            }

        /**
         * Fills one card from the entry and installs its click listener. Every view's visibility
         * is set on each branch because holders are recycled and would otherwise keep the previous
         * entry's state.
         */
        fun bind(position: Int, dataModel: ConnectionInfoModel) {

            // uid -1 marks the add card: placeholder badge, add label, and DNS text, local/cloud
            // tag and all action controls hidden.
            if (dataModel.uid == -1L) {
                Glide.with(binding.badgeView).asDrawable()
                    .load(AppResources.DrawableRes.placeholderIcon)
                    .into(binding.badgeView)
                binding.subtitleText.setText(AppResources.StringRes.addPlaylistLabel)
                binding.txtLocalOrCloud.visibility = View.GONE
                binding.textPlaylistDns.visibility = View.GONE
                binding.linearEdit.visibility = View.GONE
                binding.linearSendToCloud.visibility = View.GONE
                binding.linearDelete.visibility = View.GONE
            } else {
                Glide.with(binding.badgeView).asDrawable()
                    .load(getPlaylistIcon(dataModel.playlistType, dataModel.loginType))
                    .into(binding.badgeView)
                binding.subtitleText.text = dataModel.playlistName
                bindDomainUrl(dataModel)
                binding.txtLocalOrCloud.visibility = View.VISIBLE
                binding.textPlaylistDns.visibility = View.VISIBLE

                // A null userId gives the local label whether or not playlistId is set. Any
                // non-null userId gives the cloud label.
                val playlistTag =
                    if (dataModel.userId == null && dataModel.playlistId == null) {
                        AppResources.StringRes.localPlaylistLabel
                    } else if (dataModel.playlistId != null && dataModel.userId == null) {
                        AppResources.StringRes.localPlaylistLabel
                    } else {
                        AppResources.StringRes.cloudPlaylistLabel
                    }
                binding.txtLocalOrCloud.setText(playlistTag)

                // Debug text, built but not used.
                "sendToCloud1: $sendToCloudMode, uId==null ? ${dataModel.userId == null},playlist==null ? ${dataModel.playlistId == null} --------> ${dataModel.loginType}"
                // In edit mode, ACTIVATE_DEVICE entries show no control at all. Every other real
                // entry shows only the edit control.
                if (editMode) {
                    if (dataModel.loginType == PSLoginType.ACTIVATE_DEVICE) {
                        binding.linearEdit.visibility = View.GONE
                        binding.linearDelete.visibility = View.GONE
                        binding.linearSendToCloud.visibility = View.GONE
                    } else {
                        binding.linearEdit.visibility =
                            View.VISIBLE
                        binding.linearDelete.visibility = View.GONE
                        binding.linearSendToCloud.visibility = View.GONE
                    }

                } else if (deleteMode){
                    binding.linearEdit.visibility = View.GONE
                    binding.linearDelete.visibility =
                        View.VISIBLE
                    binding.linearSendToCloud.visibility = View.GONE
                } else if (sendToCloudMode &&
                    dataModel.userId == null &&
                    dataModel.playlistId == null
                ) {
                    "sendToCloud1:: ${dataModel.loginType}"
                    // Reached in send-to-cloud mode when both userId and playlistId are null.
                    // Entries that are not ACTIVATE_DEVICE get the send-to-cloud control.
                    if (dataModel.loginType == PSLoginType.ACTIVATE_DEVICE) {
                        binding.linearSendToCloud.visibility = View.GONE
                        binding.linearEdit.visibility = View.GONE
                        binding.linearDelete.visibility = View.GONE
                    } else {
                        binding.linearSendToCloud.visibility =
                            View.VISIBLE
                        binding.linearEdit.visibility = View.GONE
                        binding.linearDelete.visibility = View.GONE
                    }
                } else if (sendToCloudMode) {
                    // An entry with a playlistId but no userId is treated like the case above. Any
                    // entry with a userId, which is labelled cloud, gets no control.
                    if (dataModel.playlistId != null && dataModel.userId == null) {
                        "sendToCloud1:: ${dataModel.loginType}"
                        if (dataModel.loginType == PSLoginType.ACTIVATE_DEVICE) {
                            binding.linearSendToCloud.visibility = View.GONE
                            binding.linearEdit.visibility = View.GONE
                            binding.linearDelete.visibility = View.GONE
                        } else {
                            binding.linearSendToCloud.visibility =
                                View.VISIBLE
                            binding.linearEdit.visibility = View.GONE
                            binding.linearDelete.visibility = View.GONE
                        }
                    } else {
                        binding.linearSendToCloud.visibility = View.GONE
                        binding.linearEdit.visibility = View.GONE
                        binding.linearDelete.visibility = View.GONE
                    }
                } else {
                    // No mode active, so no action controls are shown.
                    binding.linearSendToCloud.visibility = View.GONE
                    binding.linearEdit.visibility = View.GONE
                    binding.linearDelete.visibility = View.GONE
                }
            }

            // Set on every bind, including the add card, replacing any listener left from the
            // holder's previous entry.
            binding.root.setOnClickListener { view ->
                handleItemClick(dataModel, view)
            }
        }

        /**
         * Writes the connection address into the DNS text, hiding it with asterisks unless the
         * DNS-view preference allows it for this login type.
         */
        @SuppressLint("SetTextI18n")
        private fun bindDomainUrl(model: ConnectionInfoModel) {
            val domainUrl = model.domainUrl

            // A blank address clears the DNS text.
            if (domainUrl.isNullOrBlank()) {
                binding.textPlaylistDns.setText("")
                return
            }

            // Same three login types that select the DNS badge in getPlaylistIcon.
            val isDnsLogin = model.loginType == PSLoginType.LOGIN_WITH_CODE ||
                    model.loginType == PSLoginType.DNS_LOGIN ||
                    model.loginType == PSLoginType.ACTIVATE_DEVICE

            // Read on every bind, defaulting to false, so toggling the preference takes effect the
            // next time rows are rebound.
            val shouldViewDns = AppPreferences2.instance.getBoolean(PreferenceKey.KEY_VIEW_DNS, false)

            // The address is masked with '*' after the scheme unless DNS viewing is on for a non-DNS login.
            val finalText = if (shouldViewDns.not()) {
                val split = model.domainUrl?.split("//")
                if (split != null && split.size > 1) {
                    var urlPart = split[1]
                    for (char in split[1]) {
                        urlPart = urlPart.replace(char.toString(), "*")
                    }
                    "${split[0]}//$urlPart"
                } else {
                    model.domainUrl.orEmpty()
                }
            } else {
                // With the preference on, DNS-type logins are still masked the same way, and other
                // logins show the full address.
                if (isDnsLogin) {
                    val split = model.domainUrl?.split("//")
                    if (split != null && split.size > 1) {
                        var urlPart = split[1]
                        for (char in split[1]) {
                            urlPart = urlPart.replace(char.toString(), "*")
                        }
                        "${split[0]}//$urlPart"
                    } else {
                        model.domainUrl.orEmpty()
                    }
                } else {
                    model.domainUrl.orEmpty()
                }
            }

            binding.textPlaylistDns.setText(finalText)
        }

        private fun handleItemClick(
            model: ConnectionInfoModel,
            view: View
        ) {
            // NO_POSITION means the holder is no longer tied to a row, for example during removal,
            // so the tap is ignored rather than indexing playlists.
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return

            // The callbacks receive the entry at the current position in playlists, not the bound
            // model. The bound model is only used for the login-type checks.
            if (editMode) {
                if (model.loginType != PSLoginType.ACTIVATE_DEVICE) {
                    onEditPlaylist.invoke(
                        absoluteAdapterPosition,
                        playlists[absoluteAdapterPosition]
                    )
                }

            } else if (deleteMode) {
                // Unlike edit and send-to-cloud, delete is offered for ACTIVATE_DEVICE entries
                // too.
                onDeletePlaylist.invoke(
                    absoluteAdapterPosition,
                    playlists[absoluteAdapterPosition]
                )

            } else if (sendToCloudMode) {
                if (model.loginType != PSLoginType.ACTIVATE_DEVICE) {
                    onCloudClick.invoke(
                        absoluteAdapterPosition,
                        playlists[absoluteAdapterPosition]
                    )
                }

            } else {
                // With no mode on, a tap on any card, including the add card with uid -1, goes to
                // the plain click callback.
                onPlaylistClickListener.invoke(playlists[absoluteAdapterPosition])
            }
        }
    }

}
