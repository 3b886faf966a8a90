/*
 * Shows a form for a playlist name, server URL, username and password, prefilled when a connection
 * model arrives as JSON in the fragment arguments. On submit, the trimmed fields go to a login
 * view model scoped to the activity. The fragment observes that view model's result to show an
 * error toast or open the user playlist screen. A playlist type of 10 changes the title and sends
 * the login through oneStreamLogin instead of xstreamLogin. Arguments are meant to come from
 * newInstance, so that onCreate can read them before the view is built.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.extensions.applyBackgroundTint
import app.extensions.setBottomMargin
import app.extensions.setTopMargin
import app.extensions.showToastResource
import app.extensions.startUserPlaylist
import app.settings.PlatformUtils
import app.ui.binding.EditFormBinding
import com.google.gson.Gson
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.alletec.player.models.UpdateConnection
import com.alletec.player.utils.Logger
import com.alletec.player.utils_base.BaseFragment
import com.alletec.player.viewmodels.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class XstreamLoginFragment : BaseFragment(), View.OnClickListener {
    /**
     * Null means a new playlist. Non-null means an existing one is being edited, and its
     * playlistId and uid are sent with the login.
     */
    var connectionInfo: ConnectionInfoModel? = null
    /**
     * A value of 10 selects the portal title and oneStreamLogin, and any other value uses
     * xstreamLogin. newInstance stores 0 when from is omitted.
     */
    var playlistType:Int?= 0

    private val viewModel: LoginViewModel by sharedViewModel(
        owner = { requireActivity() }
    )

    private val loginViewModel: LoginViewModel get() = viewModel
    lateinit var binding: EditFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance stores a null string when no connection was given, so the let block is
        // skipped and connectionInfo stays null. An empty string also yields null.
        arguments?.getString(ARG_CONNECTION_INFO)?.let { json ->
            connectionInfo = if (json.isNotEmpty())
                Gson().fromJson(json, ConnectionInfoModel::class.java)
            else null
        }

        arguments?.let {
            // getInt returns 0 when the key is absent, which selects the xstream path.
            playlistType = it.getInt("playlist_type")

        }

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is not attached to container here; the returned root is attached by the
        // fragment manager.
        binding = EditFormBinding.inflateWithParent(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        binding.edtXstreamPlaylistName.requestFocus()
        // When the settings ask for it, extra spacing is set around the title and the submit
        // button.
        if (settings.shouldAdjustMargins()){
            applyMargins()
        }
        setupInputs()
        // Observing with viewLifecycleOwner ties the subscription to the view, so the observer
        // goes away when the view is destroyed.
        observeLoginResult()
        setupEmpty()
        setupClickListeners()
    }

    private fun setupInputs() {
        if (playlistType == 10) {
            binding.txtTitleM3u.text = getString(R.string.portal_login_title)
        }
        connectionInfo?.let { playlistModel ->
            binding.edtXstreamPlaylistName.setText(playlistModel.playlistName)
            binding.edtXstreamUsername.setText(playlistModel.username)
            binding.edtXstreamPwd.setText(playlistModel.password)
            binding.edtXstreamUrl.setText(playlistModel.domainUrl)
        }

        // Each field's editor action keeps focus on that same field, hides the keyboard and
        // returns true. This consumes the action, so the keyboard's action key does not move on to
        // another field.
        binding.edtXstreamPlaylistName.setOnEditorActionListener { v, actionId, event ->
            binding.edtXstreamPlaylistName.requestFocus()
            hideKeyboard(
                requireActivity(),
                binding.edtXstreamPlaylistName
            )
            true
        }
        binding.edtXstreamUsername.setOnEditorActionListener { v, actionId, event ->
            binding.edtXstreamUsername.requestFocus()
            hideKeyboard(
                requireActivity(),
                binding.edtXstreamUsername
            )
            true
        }
        binding.edtXstreamPwd.setOnEditorActionListener { v, actionId, event ->
            binding.edtXstreamPwd.requestFocus()
            hideKeyboard(
                requireActivity(),
                binding.edtXstreamPwd
            )
            true
        }
        binding.edtXstreamUrl.setOnEditorActionListener { v, actionId, event ->
            binding.edtXstreamUrl.requestFocus()
            hideKeyboard(
                requireActivity(),
                binding.edtXstreamUrl
            )
            true
        }
    }

    private fun setupClickListeners() {
        // The fragment is the only click listener, and onClick acts only when the clicked view is
        // the submit button.
        binding.btnXstreamSubmit.setOnClickListener(this@XstreamLoginFragment)
    }

    private fun applyMargins() {
        binding.txtTitleM3u.setBottomMargin(20)
        binding.btnXstreamSubmit.setTopMargin(40)
    }

    private fun observeLoginResult() {
        loginViewModel.streamLoginResultLive.observe(viewLifecycleOwner) { authUserData ->
            Logger.logErrorWithTag(TAG,"setObserver: authUserData   ---------------------------->>>>>  it=$authUserData")
            if (authUserData != null) {
                if (authUserData is PSError) {
                    hideLoader()
                    // Codes 1, 2, 3 and 6 map to specific messages, and every other code falls
                    // back to the generic login error.
                    when (authUserData.errorCode) {
                        1 -> activity?.showToastResource(R.string.login_error)

                        2 -> activity?.showToastResource(R.string.invalid_parsing)

                        3 -> activity?.showToastResource(R.string.invalid_type)

                        6 -> activity?.showToastResource(R.string.invalid_details)

                        else -> activity?.showToastResource(R.string.login_error)
                    }
                } else if (authUserData is UpdateConnection) {
                    // When the connection changed, the content tables for its id are cleared
                    // first. The playlist screen opens only in the clear's completion callback, so
                    // it starts after the clear has run.
                    if (authUserData.connectionUpdated){
                        PurpleSDK.db.clearContentTables(authUserData.connectionId){ openUserPlaylist() }
                    }else{
                        openUserPlaylist()
                    }

                }
            }else{
                // A null result counts as a failed login and gets the same generic message.
                hideLoader()
                activity?.showToastResource(R.string.login_error)
            }
        }
    }

    private fun setupEmpty() {

    }



    private fun openUserPlaylist() {
        // The loader is hidden on both success paths before the user playlist screen is started.
        hideLoader()
        activity?.startUserPlaylist(false)
    }

    companion object {
        private const val ARG_CONNECTION_INFO = "arg_connection_info"
        @JvmStatic
        fun newInstance(connectionInfo: ConnectionInfoModel?,from:Int = 0) = XstreamLoginFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_CONNECTION_INFO, connectionInfo?.let { Gson().toJson(it) })
                putInt("playlist_type", from)
            }
        }
    }
    fun updateSubmitTint() {
        // On TV devices the button keeps its existing tint.
        if (!PlatformUtils.isTvDevice()) {
            binding.btnXstreamSubmit.applyBackgroundTint(themeColor1)
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.btnXstreamSubmit) {
            val playlistName = binding.edtXstreamPlaylistName.text?.trim().toString()
            val serverUrl = binding.edtXstreamUrl.text?.trim().toString()
            val username = binding.edtXstreamUsername.text?.trim().toString()
            val password = binding.edtXstreamPwd.text?.trim().toString()

            // All four fields must be non-empty after trimming; if any one is blank, only the
            // invalid_details toast is shown.
            if (playlistName.isNotEmpty() && serverUrl.isNotEmpty() && username.isNotEmpty() && password.isNotEmpty()) {
                dismissLoader()
                // The in-progress flag is set before either login call starts.
                settings.setLoginInProgress(true)
                if (playlistType == 10){
                    connectionInfo?.let {
                        // When editing, the existing playlistId and uid are passed with the flag
                        // true. uid must be non-null here, or the !! throws.
                        loginViewModel.oneStreamLogin(serverUrl, playlistName, username, password, true, it.playlistId, it.uid!!)
                    } ?: run {
                        // A new playlist passes false, an empty playlist id and a uid of 0.
                        loginViewModel.oneStreamLogin(serverUrl, playlistName, username, password, false, "", 0L)
                    }
                }else{
                    connectionInfo?.let {
                        loginViewModel.xstreamLogin(serverUrl, playlistName, username, password, true, it.playlistId, it.uid!!)
                    } ?: run {
                        loginViewModel.xstreamLogin(serverUrl, playlistName, username, password, false, "", 0L)
                    }
                }
            } else {
                Toast.makeText(
                    requireActivity(),
                    requireActivity().resources.getString(R.string.invalid_details), Toast.LENGTH_SHORT
                ).show()
            }

        }

    }
}
