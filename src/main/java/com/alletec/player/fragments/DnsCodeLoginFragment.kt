/*
 * Shows a login form that takes a username, password, optional playlist name and optional server
 * entry. When a connection is passed in as JSON, it prefills the form from that connection and
 * relabels the submit button for an update. Submitting sends the credentials through the
 * activity-scoped login view model. Its DNS-login result saves the SDK connection and then either
 * opens the user's playlists (edit mode) or asks the playlist view model to switch to the saved
 * profile. The switch result leads to a playlist refresh or an add-profile screen, and the
 * observed activation count chooses between going straight home and a data fetch that ends on the
 * dashboard.
 */
package com.alletec.player.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.extensions.hideKeyboardForView
import app.extensions.setBottomMargin
import app.extensions.setTopMargin
import app.extensions.showToast
import app.extensions.showToast
import app.extensions.showToastResource
import app.extensions.startAddProfileForResult
import app.extensions.startFetchData
import app.extensions.startHomeByLayoutSetting
import app.extensions.startUserPlaylist
import app.player.dialogs.CommonDialog
import app.settings.PlatformUtils
import app.settings.PreferenceKey
import app.ui.binding.EditProfileFormBinding
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.DnsModel
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel
import com.dorvobex.purplesdk.sdknums.PSCodeModeConfigurations
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.alletec.player.models.FetchDataModel
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils.Logger
import com.alletec.player.utils_base.BaseFragment
import com.alletec.player.viewmodels.LoginViewModel
import com.alletec.player.viewmodels.PlaylistViewModel
import adapters.DnsListAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

/**
 * A single onClick handles the submit, change-code and server drop-down views, choosing the branch
 * by which view was clicked.
 */
class DnsCodeLoginFragment : BaseFragment(), View.OnClickListener {

    /**
     * Scoped to the host activity through Koin, so its login and code state is shared with other
     * fragments of that activity; the playlist view model below belongs to this fragment alone.
     */
    private val sharedViewModel: LoginViewModel by sharedViewModel()
    private val viewModel: PlaylistViewModel by viewModel()

    private lateinit var binding: EditProfileFormBinding
    /**
     * Non-null means edit mode: the fields are prefilled, most inputs are hidden, and every
     * dnsLogin call reuses this connection's playlistId and uid.
     */
    var connectionInfo: ConnectionInfoModel? = null
    /**
     * Comes from the arguments, from the TV fallback in onCreate, or in edit mode from the
     * connection's login code with its reseller code as fallback (set in bindViews).
     */
    private var loginCode: String? = null
    /**
     * The server entry picked in the drop-down; its title is what dnsLogin receives, and it is
     * null whenever the drop-down is hidden.
     */
    var dnsModel: DnsModel? = null

    companion object {
        @JvmStatic
        fun newInstance(connectionInfo:ConnectionInfoModel?, loginCode:String?) = DnsCodeLoginFragment().apply {
            arguments = Bundle().apply {
                putString("arg_connection_info", if(connectionInfo == null) null else Gson().toJson(connectionInfo))
                if(loginCode != null)
                    putString("logincode", loginCode)
            }
        }
    }
    /**
     * First user record from the SDK database, set only when the query callback returns a
     * non-empty list.
     */
    var user: PUserModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("arg_connection_info")?.let {
            // An empty string becomes null instead of being passed to Gson.
            connectionInfo = if(it.isNotEmpty()) Gson().fromJson(it, ConnectionInfoModel::class.java) else null
        }
        arguments?.getString("logincode")?.let {
            loginCode = it
        }

        // On TV devices fall back to the built-in login code
        if (loginCode == null && PlatformUtils.isTvDevice() && "YOUR_LOGIN_CODE".isNotBlank()) {
            loginCode = "YOUR_LOGIN_CODE"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger.logMessage(TAG, "DNSCodeLoginFrag set !!")
        this.binding = EditProfileFormBinding.inflate(inflater, container, false)
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.edtDnsCodeLoginUsername.requestFocus()
        if (settings.isCodeModeEnabled()) {
            applyTextSizes()
        }

        // The user query runs before bindViews, but user is only assigned when its callback
        // delivers rows.
        PurpleSDK.db.pUser().getAllPUser { if (!it.isNullOrEmpty()) this.user = it.first() }
        // bindViews must run before any click, because it sets loginCode and the visibility that
        // onClick reads to decide what is required.
        bindViews(PurpleSDK.codeModeConfigurations)
        setClickListeners()

        observeViewModels()
    }

    /**
     * dnsLoginResultLive feeds onSetupResult, switchResult feeds onAuthResult, and count feeds
     * onActivationCountChanged; codeLoginResultLive is only logged. The viewLifecycleOwner binding
     * stops delivery once the view is destroyed.
     */
    private fun observeViewModels() {
        sharedViewModel.dnsLoginResultLive.observe(viewLifecycleOwner) { this.onSetupResult(it) }
        viewModel.count.observe(viewLifecycleOwner) { this.onActivationCountChanged(it) }
        viewModel.switchResult.observe(viewLifecycleOwner) { this.onAuthResult(it) }
        sharedViewModel.codeLoginResultLive.observe(viewLifecycleOwner) { this.onDnsCodeDataChanged(it) }
    }

    /**
     * Code mode only changes spacing: a top margin of 20 on the title and a bottom margin of 40 on
     * the submit button, in whatever unit the extensions apply.
     */
    private fun applyTextSizes() {
        binding.txtDnsCodeLogin.setTopMargin(20)
        binding.btnDnsCodeLoginSubmit.setBottomMargin(40)
    }

    private fun setClickListeners() {
        binding.btnDnsCodeLoginSubmit.setOnClickListener(this)
        binding.btnDnsCodeLoginChangeCode.setOnClickListener(this)
        binding.dnsDropDown.setOnClickListener(this)
    }

    /**
     * The visibility of this label is what onClick checks to decide whether a playlist name is
     * required, and each toggle clears any name already typed.
     */
    fun setPlaylistNameVisible(visible: Boolean) {
        binding.txtDnsCodeLoginPlaylistName.isVisible = visible
        binding.edtDnsCodeLoginPlaylistName.setText("")
    }

    /**
     * Example: with three configured servers the first is selected and its title shown; with an
     * empty list the drop-down is shown but dnsModel keeps its previous value.
     */
    fun setDnsDropDownVisible(visible: Boolean) {
        binding.dnsDropDown.isVisible = visible
        if(visible) {
            val list = settings.getConfig().dnsArray
            if(list.size > 0) {
                dnsModel = list[0]
                binding.dnsDropDown.text = dnsModel!!.mDnsTitle
            }
        } else {
            dnsModel = null
            binding.dnsDropDown.text = ""
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.btnDnsCodeLoginChangeCode ->{
                // Posts code 2 with an empty message to the shared view model; whatever observes
                // codeAndMessage decides what happens next.
                sharedViewModel.codeAndMessage.setValue(2 to "")
            }
            binding.btnDnsCodeLoginSubmit -> {
                val userName = binding.edtDnsCodeLoginUsername.text?.trim().toString()
                val password = binding.edtDnsCodeLoginPwd.text?.trim().toString()
                val name = binding.edtDnsCodeLoginPlaylistName.text?.trim().toString()
                // The typed username and password are saved to preferences before validation, so
                // they stay stored even when the login below is rejected.
                AppPreferences2.putValue(PreferenceKey.UserName, userName)
                AppPreferences2.putValue(PreferenceKey.Password, password)
                var _userName = userName;
                var _password = password;

                // In edit mode the credentials come from the stored connection, not from the
                // fields.
                if(connectionInfo != null){
                    _userName = connectionInfo?.username.toString()
                    _password = connectionInfo?.password.toString()
                }

                // Both credentials must be non-empty; otherwise only a toast is shown and no login
                // is sent.
                if (_userName.isNotEmpty() && _password.isNotEmpty()) {
                    dismissLoader()
                    if(connectionInfo != null){
                        // In edit mode bindViews has made this label visible, so a non-empty name
                        // is required. The code sent is the connection's login code, then its
                        // reseller code, then empty, and the server title is empty.
                        if(binding.txtDnsCodeLoginPlaylistName.isVisible){
                            if (name.isNotEmpty()) {
                                // connectionInfo.uid must be non-null here or the !! throws.
                                sharedViewModel.dnsLogin(_userName, _password, connectionInfo?.loginCode?: connectionInfo?.resellerCode?: "", name, "", true, connectionInfo?.playlistId, connectionInfo?.uid!!)
                            } else {
                                hideLoader()
                                activity?.showToast(resources.getString(com.dorvobex.iptv.lite.AppResources.StringRes.fillAllFields))
                            }
                        }
                    }
                    else {
                        // Outside edit mode a name is required only when the playlist-name label
                        // is shown; the server title is null when no drop-down entry is set.
                        if(binding.txtDnsCodeLoginPlaylistName.isVisible){
                            if (name.isNotEmpty()) {
                                if(connectionInfo != null){
                                    sharedViewModel.dnsLogin(_userName, _password, loginCode, name, dnsModel?.mDnsTitle, true, connectionInfo?.playlistId, connectionInfo?.uid!!)
                                }
                                else {
                                    sharedViewModel.dnsLogin(_userName, _password, loginCode, name, dnsModel?.mDnsTitle, false, "", null)
                                }
                            } else {
                                hideLoader()
                                activity?.showToast(resources.getString(com.dorvobex.iptv.lite.AppResources.StringRes.fillAllFields), Toast.LENGTH_SHORT)
                            }
                        }
                        else {
                            if(connectionInfo != null){
                                sharedViewModel.dnsLogin(_userName, _password, loginCode, name, dnsModel?.mDnsTitle, true, connectionInfo?.playlistId, connectionInfo?.uid!!)
                            }
                            else {
                                sharedViewModel.dnsLogin(_userName, _password, loginCode, name, dnsModel?.mDnsTitle, false, "", null)
                            }
                        }
                    }
                } else {
                    activity?.showToast(resources.getString(com.dorvobex.iptv.lite.AppResources.StringRes.fillAllFields))
                }
            }
            // Opens a popup list of the configured servers, as wide as the drop-down view; picking
            // one closes the popup, shows its title and stores it in dnsModel for the next submit.
            binding.dnsDropDown -> {
                val list = settings.getConfig().dnsArray
                val inflater = requireActivity().applicationContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val customView = inflater.inflate(com.dorvobex.iptv.lite.AppResources.LayoutIds.dnsPopupList, null)
                val emojiconGridView = customView.requireViewById<RecyclerView>(com.dorvobex.iptv.lite.AppResources.ViewIds.dnsRecyclerView)
                emojiconGridView.layoutManager = LinearLayoutManager(requireActivity())
                val width = binding.dnsDropDown.width

                // The final true makes the popup focusable, so it takes key and D-pad input while
                // open.
                val mPopupWindow = PopupWindow(
                    customView,
                    width,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )
                emojiconGridView.adapter = DnsListAdapter(list) {
                    mPopupWindow.dismiss()
                    binding.dnsDropDown.text = it.mDnsTitle
                    dnsModel = it
                }
                mPopupWindow.showAsDropDown(binding.dnsDropDown, 0, 0)
            }
        }
    }

    private fun onActivationCountChanged(count: Int?) {
        hideLoader()
        // count!! throws on null. Any positive count marks the user logged in, opens home and
        // finishes this activity and the ones below it in the same affinity; zero or less goes to
        // the dashboard check.
        if (count!! > 0) {
            settings.setLoggedIn(true)
            activity?.startHomeByLayoutSetting(true)
            activity?.finishAffinity()
        } else {
            checkAndOpenDashboard()
        }
    }

    private fun checkAndOpenDashboard() {
        // TV devices skip the dialog and fetch data at once; elsewhere the user chooses between
        // syncing through openDashboard and going to the playlist screen.
        if (PlatformUtils.isTvDevice()) {
            openDashboard()
        } else {
            activity?.let {
                CommonDialog.Builder()
                    .withTitle(getString(com.dorvobex.iptv.lite.AppResources.StringRes.syncDialogTitle))
                    .withMessage(getString(com.dorvobex.iptv.lite.AppResources.StringRes.syncDialogMessage))
                    .withButton1(getString(com.dorvobex.iptv.lite.AppResources.StringRes.syncDialogConfirm)) {
                        openDashboard()
                    }
                    .withButton2(getString(com.dorvobex.iptv.lite.AppResources.StringRes.syncDialogCancel)) {
                        activity?.startUserPlaylist(false)
                    }
                    .create(it)
            }
        }
    }

    /**
     * Fed by switchResult. Error code 2 means an expired account and 4 invalid credentials; any
     * other error, and a null value, show the generic login failure.
     */
    private fun onAuthResult(it: Any?) {
        Logger.logError(TAG, "authUserData >> $it")
        if (it != null) {
            if (it is PSError) {
                hideLoader()

                when (it.errorCode) {
                    2 -> {
                        activity?.showToastResource(com.dorvobex.iptv.lite.AppResources.StringRes.accountExpired)
                    }

                    4 -> {
                        activity?.showToastResource(com.dorvobex.iptv.lite.AppResources.StringRes.invalidCredentials)
                    }

                    else -> {
                        activity?.showToast(resources.getString(com.dorvobex.iptv.lite.AppResources.StringRes.loginFailed))
                    }
                }
                return
            }
            // On success the pending profile is cleared and the SDK's current connection is saved,
            // and connection!! throws if the SDK holds none.
            PurpleSDK.activateProfile = null
            settings.saveConnection(PurpleSDK.connection!!)

            // When the saved vpnModel has neither a playlist id nor a user id, playlists are
            // refreshed and the loader stays up; otherwise the add-profile screen opens and
            // playlistLauncher handles its result.
            if(settings.vpnModel.playlistId == null && settings.vpnModel.userId == null) {
                viewModel.refreshPlaylists()
            } else {
                hideLoader()
                activity?.startAddProfileForResult(settings.vpnModel, playlistLauncher)
            }
        } else {
            hideLoader()
            activity?.showToast(resources.getString(com.dorvobex.iptv.lite.AppResources.StringRes.loginFailed))
        }
    }

    /**
     * Activity result launchers must be registered before the fragment is started, so both are
     * created as fields. RESULT_OK from the add-profile screen is passed on as the host activity's
     * result, and the playlist screen opens whatever the outcome.
     */
    private val playlistLauncher = registerForActivityResult(StartActivityForResult())
    { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            activity?.setResult(Activity.RESULT_OK)
        }
        activity?.startUserPlaylist(false)
    }

    /**
     * Any result from the fetch screen, cancelled or not, marks the user logged in and opens home.
     */
    private val syncLauncher = registerForActivityResult(StartActivityForResult())
    {
        settings.setLoggedIn(true)
        activity?.startHomeByLayoutSetting(true)
    }

    /**
     * Example: an M3U vpnModel with a domainUrl yields m3u=true with that URL, while any other
     * playlist type sets fromMain and fromPlayList. Both cases jump to the dashboard and refresh
     * everything.
     */
    private fun openDashboard() {
        val model = FetchDataModel()
        model.jumpToDashboard = true
        model.refreshAll = true

        if(settings.vpnModel.playlistType == PSPlaylistType.M3U) {
            model.m3u = true
            model.m3uUrl = settings.vpnModel.domainUrl
        } else {
            model.fromMain = true
            model.fromPlayList = true
        }
        activity?.startFetchData(model, true, syncLauncher)
    }

    /**
     * Called once from onViewCreated with the SDK's code-mode configuration. In edit mode it
     * prefills the form; otherwise the configuration flags decide whether the playlist name and
     * the server drop-down appear.
     */
    fun bindViews(configurations: PSCodeModeConfigurations) {
        Logger.logError(TAG, "bindViews: ${Gson().toJson(configurations)}")
        if(PlatformUtils.isTvPlatform()) //If it is Tv then always login code shows
            binding.btnDnsCodeLoginChangeCode.isVisible = true
        else
            binding.btnDnsCodeLoginChangeCode.isVisible = configurations.loginCode
        if(connectionInfo != null) {
            binding.edtDnsCodeLoginUsername.setText(connectionInfo?.username)
            binding.edtDnsCodeLoginPwd.setText(connectionInfo?.password)
            binding.edtDnsCodeLoginPlaylistName.setText(connectionInfo?.playlistName)
            binding.txtDnsCodeLoginUsername.visibility = View.GONE
            binding.txtDnsCodeLoginPwd.visibility = View.GONE
            binding.dnsDropDown.visibility = View.GONE
            // This hides the change-code button even on TV, overriding the visibility set just
            // above.
            binding.btnDnsCodeLoginChangeCode.visibility = View.GONE
            binding.txtDnsCodeLoginPlaylistName.visibility = View.VISIBLE
            loginCode = connectionInfo?.loginCode?: connectionInfo?.resellerCode
            binding.btnDnsCodeLoginSubmit.setText(com.dorvobex.iptv.lite.AppResources.StringRes.update)
            // Unlike the loginCode line above, this call tries the reseller code before the login
            // code.
            sharedViewModel.loginWithCode(false, connectionInfo?.resellerCode?: connectionInfo?.loginCode?: "")
        }
        else {
            setPlaylistNameVisible(configurations.playlistName)
            setDnsDropDownVisible(configurations.dnsSelection)
        }

        // Each editor action keeps focus on its own field and hides the keyboard, and returning
        // true consumes the action so focus does not move on to the next field.
        binding.edtDnsCodeLoginPlaylistName.setOnEditorActionListener { _, _, _ ->
            binding.edtDnsCodeLoginPlaylistName.requestFocus()
            this@DnsCodeLoginFragment.requireActivity().hideKeyboardForView(binding.edtDnsCodeLoginPlaylistName)
            true
        }
        binding.edtDnsCodeLoginUsername.setOnEditorActionListener { _, _, _ ->
            binding.edtDnsCodeLoginUsername.requestFocus()
            this@DnsCodeLoginFragment.requireActivity().hideKeyboardForView(binding.edtDnsCodeLoginUsername)
            true
        }
        binding.edtDnsCodeLoginPwd.setOnEditorActionListener { _, _, _ ->
            binding.edtDnsCodeLoginPwd.requestFocus()
            this@DnsCodeLoginFragment.requireActivity().hideKeyboardForView(binding.edtDnsCodeLoginPwd)
            true
        }
    }

    /**
     * The code-login result is only logged and causes no UI change here.
     */
    private fun onDnsCodeDataChanged(it: Any?) {
        Logger.logError(TAG, "dnsCodeData >> it=$it")
    }

    /**
     * Fed by dnsLoginResultLive. Any PSError, code 3 or not, and a null value all end with the
     * loader hidden and the DNS-login failure toast.
     */
    private fun onSetupResult(it: Any?) {
        if (it != null) {
            if (it is PSError) {
                val errorCodeX = it.errorCode
                Logger.log(TAG, "errorCodeX : $errorCodeX, ${it.t?.localizedMessage}")
                when (it.errorCode) {
                    3 -> {
                        hideLoader()
                        activity?.showToast(resources.getString(com.dorvobex.iptv.lite.AppResources.StringRes.dnsLoginFailed), Toast.LENGTH_SHORT)
                    }

                    else -> {
                        hideLoader()
                        activity?.showToast(resources.getString(com.dorvobex.iptv.lite.AppResources.StringRes.dnsLoginFailed), Toast.LENGTH_SHORT)
                    }
                }
            } else
            {
                Logger.logError(TAG, "initClickListeners: success")
                hideLoader()
                // connection!! throws if the SDK has no current connection after a successful
                // login.
                settings.saveConnection(PurpleSDK.connection!!)
                // In edit mode success goes straight to the playlist screen. For a new login, the
                // block stores the current day-of-year number (1 to 366) and switches to the saved
                // profile's uid, whose result comes back through switchResult to onAuthResult.
                connectionInfo?.let { info ->
                    activity?.startUserPlaylist(false)
                } ?: {
                    dismissLoader()

                    AppPreferences2.putValue(PreferenceKey.CurrentDate, Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
                    val model = FetchDataModel()

                    model.fromMain = true
                    model.jumpToDashboard = true
                    model.refreshAll = true
                    viewModel.switchPlaylist(settings.vpnModel.uid)
                }()
            }
        } else {
            hideLoader()
            activity?.showToast(resources.getString(com.dorvobex.iptv.lite.AppResources.StringRes.dnsLoginFailed))
        }
    }
}
