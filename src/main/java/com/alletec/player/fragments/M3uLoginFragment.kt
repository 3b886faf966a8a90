/*
 * Presents a form that collects a playlist name, a playlist URL and an EPG URL, and submits them
 * through the shared LoginViewModel's m3uLogin call. When the fragment is built by newInstance
 * with a ConnectionInfoModel, that model travels as JSON in the arguments. onCreate turns it back
 * into connectionModel, which pre-fills the fields and switches the submission to update mode for
 * that existing connection. onViewCreated wires the fields, the click listener and the result
 * observer, in that order. Each login result then shows a toast or opens the user playlist screen.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import app.extensions.setBottomMargin
import app.extensions.setTopMargin
import app.extensions.showToastResource
import app.extensions.startUserPlaylist
import app.ui.binding.FormBinding

import com.google.gson.Gson
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.alletec.player.models.UpdateConnection
import com.alletec.player.utils.Logger
import com.alletec.player.utils_base.BaseFragment
import com.alletec.player.viewmodels.LoginViewModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class M3uLoginFragment : BaseFragment(), View.OnClickListener {
    /**
     * Null means a new playlist is being added; non-null means an existing connection is being
     * edited, and its playlistId and uid are sent with the submission.
     */
    var connectionModel: ConnectionInfoModel? = null
    /**
     * Koin's sharedViewModel scopes this view model to the host activity, so it outlives this
     * fragment and is shared with other fragments of that activity.
     */
    private val viewModel: LoginViewModel by sharedViewModel()
    lateinit var binding: FormBinding


    /**
     * Sets up input fields with connection info and focus actions.
     */
    private fun setupInputFields() {
        // Pre-fills the fields only in edit mode; in add mode they stay as the layout defines
        // them.
        if (connectionModel != null) {
            binding.edtPlayListName.setText(connectionModel?.playlistName)
            binding.edtPlaylistUrl.setText(connectionModel?.domainUrl)
            binding.edtEpgUrl.setText(connectionModel?.epgUrl)
        }

        // Each editor action keeps focus on its own field and hides the keyboard. Returning true
        // consumes the action, so the IME never moves focus to the next field.
        binding.edtPlayListName.setOnEditorActionListener { _, _, _ ->
            binding.edtPlayListName.requestFocus()
            hideKeyboard(requireActivity(), binding.edtPlayListName)
            true
        }
        binding.edtPlaylistUrl.setOnEditorActionListener { _, _, _ ->
            binding.edtPlaylistUrl.requestFocus()
            hideKeyboard(requireActivity(), binding.edtPlaylistUrl)
            true
        }
        binding.edtEpgUrl.setOnEditorActionListener { _, _, _ ->
            binding.edtEpgUrl.requestFocus()
            hideKeyboard(requireActivity(), binding.edtEpgUrl)
            true
        }
    }

    /**
     * Sets the click listener of the submit button.
     */
    private fun setupClickListeners() {
        binding.btnAddPlaylistSubmit.setOnClickListener(this)
    }

    /**
     * Adjusts the spacing of the title and the submit button.
     */
    private fun applyTextSizes() {
        // The margins are passed as plain numbers; their unit is decided by the setBottomMargin
        // and setTopMargin extensions.
        binding.txtTitleM3u.setBottomMargin(20)
        binding.btnAddPlaylistSubmit.setTopMargin(40)
    }

    /**
     * Hook for extra view setup; currently does nothing.
     */
    fun setupExtras() {}

    /**
     * Observes login result LiveData and updates UI/navigation accordingly.
     */
    private fun observeLoginResult() {
        // The observer is bound to viewLifecycleOwner, so it is removed with the view and added
        // again on each onViewCreated.
        viewModel.m3uLoginResultLive.observe(viewLifecycleOwner) { res ->
            Logger.logErrorWithTag(TAG, "loginX res=$res")
            // Any delivered result ends the loading state first, whatever the outcome.
            hideLoader()
            if (res != null) {
                when (res) {
                    is PSError -> {
                        // Error code 1 and any unlisted code share the loginFailed message; only
                        // codes 2 and 3 get their own strings.
                        when (res.errorCode) {
                            1 -> {
                                activity?.showToastResource(AppResources.StringRes.loginFailed)
                            }

                            2 -> {
                                activity?.showToastResource(AppResources.StringRes.loginError)
                            }

                            3 -> {
                                activity?.showToastResource(AppResources.StringRes.loginRejected)
                            }

                            else -> {
                                activity?.showToastResource(AppResources.StringRes.loginFailed)
                            }
                        }
                    }

                    is UpdateConnection -> {
                        // When an existing connection changed, its content tables are cleared
                        // first. Navigation happens only in the callback of clearContentTables,
                        // after that clearing completes.
                        if (res.connectionUpdated) {
                            // Clear content tables for this connection, then navigate in callback
                            PurpleSDK.db.clearContentTables(res.connectionId) {
                                activity?.startUserPlaylist(false)
                            }
                        } else {
                            // A new connection, or one that was not updated, has no stored content
                            // to clear, so navigation happens at once.
                            activity?.startUserPlaylist(false)
                        }
                    }
                }
            } else {
                // A null result is treated the same as a failed login.
                activity?.showToastResource(AppResources.StringRes.loginFailed)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(model: ConnectionInfoModel?): M3uLoginFragment {
            // A null model is stored as a null string under the key, which onCreate reads back as
            // add mode.
            val fragment = M3uLoginFragment()
            val args = Bundle()
            args.putString(
                "arg_connection_info",
                if (model != null) Gson().toJson(model) else null
            )
            fragment.arguments = args
            return fragment
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.btnAddPlaylistSubmit) {
            // Trimming removes surrounding whitespace, so a field holding only spaces counts as
            // empty in the check below.
            val name: String = binding.edtPlayListName.text?.trim().toString()
            val url: String = binding.edtPlaylistUrl.text?.trim().toString()
            val epg: String = binding.edtEpgUrl.text?.trim().toString()
            // Only the name and URL are required; the EPG URL may be empty.
            if (name.isNotEmpty() && url.isNotEmpty()) {
                dismissLoader()
                // In edit mode, true plus the existing playlistId and uid tell the view model to
                // update that connection instead of creating one.
                if (connectionModel != null) {
                    viewModel.m3uLogin(
                        url,
                        epg,
                        name,
                        true,
                        connectionModel?.playlistId,
                        connectionModel?.uid,
                    )
                } else {
                    // In add mode there is no existing connection, so an empty playlist id and 0L
                    // uid are passed along with false.
                    viewModel.m3uLogin(
                        url,
                        epg,
                        name,
                        false,
                        "",
                        0L,
                    )
                }
            } else {
                Toast.makeText(
                    requireActivity(),
                    requireActivity().resources.getString(AppResources.StringRes.fillAllFields),
                    Toast.LENGTH_SHORT,
                )
                    .show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or null argument leaves connectionModel null. An empty string also sets it to
        // null instead of trying to parse it.
        arguments?.let {
            val connectionInfoStr = it.getString("arg_connection_info")
            if (connectionInfoStr != null) {
                connectionModel =
                    if (connectionInfoStr.isNotEmpty()) {
                        Gson().fromJson<ConnectionInfoModel>(
                            connectionInfoStr,
                            ConnectionInfoModel::class.java
                        )
                    } else {
                        null
                    }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FormBinding.inflate(
            inflater,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.edtPlayListName.requestFocus()
        // The margin changes apply only when the settings ask for an adjusted layout.
        if (settings.shouldAdjustLayout()) {
            applyTextSizes()
        }
        // setupInputFields reads connectionModel, so it depends on onCreate having already parsed
        // the arguments.
        setupInputFields()
        setupExtras()
        setupClickListeners()
        // The observer is attached after the click listener, but it is still registered before any
        // click can happen, since both run synchronously here.
        observeLoginResult()
    }
}
