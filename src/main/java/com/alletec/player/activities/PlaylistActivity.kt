/*
 * Shows the saved playlist connections in a grid and lets the user switch to, delete, restore or
 * add one. On the first layout pass it wires the buttons, starts observing the view model and
 * picks a startup call from the stored login types: device-code verification, MAC-key login or a
 * plain fetch, each of which ends in fetchConnections. A playlist click goes through switchResult,
 * which on success saves the connection and refreshes the playlists, and count then decides where
 * to go next before the activity finishes. One setAdapter builds the grid for both active and
 * deleted lists, and its flag decides whether a click restores or switches.
 */
package com.alletec.player.activities

import adapters.PlaylistAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dorvobex.iptv.lite.AppResources.StringRes
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.models.FetchDataModel
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils.Logger
import com.alletec.player.utils_base.BaseActivity
import com.alletec.player.viewmodels.PlaylistViewModel
import app.settings.PlatformUtils
import app.settings.PreferenceKey
import app.ui.binding.DetailScreenBinding as ActivityPlaylistBinding
import app.player.dialogs.CommonDialog
import app.extensions.scaleHeight
import app.extensions.scaleWidth
import app.extensions.setColumnCount
import app.extensions.setEndMargin
import app.extensions.setStartMargin
import app.extensions.showToast
import app.extensions.showToastResource as showToastRes
import app.extensions.startFetchData
import app.extensions.startHomeByLayoutSetting
import app.extensions.startLiveTv as startLiveStreamList
import app.extensions.startLogin
import app.extensions.startLoginOption
import kotlin.system.exitProcess
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlaylistActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding: ActivityPlaylistBinding
    private val viewModel: PlaylistViewModel by viewModel()
    /**
     * Read from the launching intent. It is passed as isFinish to startFetchData and to
     * startLoginOption.
     */
    private var isFromSetting: Boolean = false
    private var isValidateCode: Boolean = false
    private var adapter: PlaylistAdapter? = null
    /**
     * The last playlist clicked for switching. The dialog for error code 14 removes this entry
     * from the adapter.
     */
    private var selectedConnection: ConnectionInfoModel? = null
    /**
     * The grid position of the current selection, or -1 before anything is selected. onKeyDown
     * compares it with columnCount.
     */
    private var selectedPosition: Int = -1
    /**
     * Either 1 or 2, set by setAdapter. It is kept so that onKeyDown can tell whether the
     * selection is in the top row.
     */
    private var columnCount: Int = 1

    /**
     * Opens login with the given login type, tagged as coming from "splash" and without finishing
     * here. onClick finishes this activity right after the call.
     */
    private fun openSplashFlow(
        code: Int,
    ) {
        startLogin(
            isFromPlaylist = false,
            isFinish = false,
            loginType = code,
            openFrom = "splash",
        )
    }

    /**
     * Builds a new adapter from a copy of list on every call. With isViewRestore true the items
     * are deleted playlists and a click restores one. Otherwise a click cancels the loader,
     * remembers the connection and asks the view model to switch, and the answer arrives through
     * switchResult.
     */
    @SuppressLint("RestrictedApi")
    fun setAdapter(list: List<ConnectionInfoModel>, isViewRestore: Boolean) {
        val connectionsSet = ArrayList(list)
        Logger.instance.logErrorWithTag(
            "PLAYLIST_SIZE",
            "setAdapter: ${connectionsSet.size} And List $list"
        )
        adapter = PlaylistAdapter(
            activity = this,
            isDelete = isViewRestore,
            shrinkUi = settings.isTvLayout(),
            playlist = connectionsSet,
            onPlaylistClickListener = {
                Log.e(
                    TAG,
                    "setAdapter: OnClickPlayList: isRestore: $isViewRestore"
                )
                if (isViewRestore) {
                    // The restore is written to the local connection database. If the adapter is
                    // then empty, the empty text is shown and focus moves to the back button so
                    // the D-pad still has a target.
                    PurpleSDK.db.connection()
                        .restoreConnection(it.uid)
                    showToastRes(StringRes.playlist_restored)
                    if (adapter?.itemCount == 0) {
                        binding.txtNoPlaylist.text =
                            resources.getString(StringRes.no_deleted_playlist)
                        binding.txtNoPlaylist.visibility = View.VISIBLE

                        binding.btnBackToPlaylist.requestFocus()
                    }
                } else {
                    cancelLoader()
                    selectedConnection = it
                    viewModel.switchPlaylist(it.uid)
                }
            },
            onDeleteClickListener = {
                PurpleSDK.db.connection().deleteConnectionLocal(
                    it.uid
                )
                showToastRes(StringRes.playlist_deleted)
                if (adapter?.itemCount == 0) {
                    // After the last active playlist is deleted, the no-playlist text is shown and
                    // focus moves to the restore button.
                    binding.txtNoPlaylist.text = resources.getString(StringRes.no_playlist)
                    binding.txtNoPlaylist.visibility = View.VISIBLE

                    binding.btnRestore.requestFocus()
                }
                PurpleSDK.db.connection().getDeletedConnections { it2 ->
                    if (!it2.isNullOrEmpty()) {
                        // Restore is shown only when the deleted list is non-empty. Focus moves to
                        // it only while the empty text is visible, so a populated grid keeps its
                        // focus.
                        binding.btnRestore.visibility = View.VISIBLE

                        if (binding.txtNoPlaylist.visibility == View.VISIBLE) {
                            binding.btnRestore.requestFocus()
                        }
                    }
                }
            },
        )
        // Fewer than five playlists use one column and five or more use two. For example, 4 items
        // give 1 column and 7 items give 2.
        columnCount = if (list.size < 5) {
            1
        } else {
            2
        }
        binding.vgvPlaylist.setColumnCount(
            columnCount
        )
        binding.vgvPlaylist.visibility = View.VISIBLE
        binding.vgvPlaylist.adapter = adapter
        binding.vgvPlaylist.setOnChildViewHolderSelectedListener(object :
            OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(
                    parent,
                    child,
                    position,
                    subposition
                )
                // Records the position so that an Up key press can detect the top row.
                selectedPosition = position
            }
        })
        // Gives the grid focus so that D-pad input starts on the playlists.
        binding.vgvPlaylist.requestFocus()
    }


    /**
     * All three buttons share onClick, which dispatches by comparing the view with each binding
     * field.
     */
    private fun setClickListeners() {
        binding.btnRestore.setOnClickListener(this)
        binding.btnAddPlaylist.setOnClickListener(this)
        binding.btnBackToPlaylist.setOnClickListener(this)
    }


    /**
     * Called only for the TV layout. Margins and padding are scaled through the scaleHeight and
     * scaleWidth extensions, and the cast relies on the grid's parent supplying
     * MarginLayoutParams.
     */
    private fun applyLayoutInsets() {
        binding.imgView.setStartMargin(30)
        binding.guideLinePlaylist.setEndMargin(30)
        binding.vgvPlaylist.apply {
            layoutParams = layoutParams.apply {
                (this as ViewGroup.MarginLayoutParams).topMargin =
                    10.scaleHeight
                this.bottomMargin = 25.scaleWidth
            }
            val padding = 5.scaleHeight
            setPadding(padding, padding, padding, padding)
        }
    }

    /**
     * Registers every LiveData observer. onCreate runs it once, inside the first global layout
     * callback.
     */
    private fun observeViewModel() {
        // A positive count opens live streams when the current playlist's login type is M3U, and
        // the home screen otherwise. Zero or less starts a full data fetch that jumps to the
        // dashboard. Every branch finishes this activity.
        viewModel.count.observe(this) {
            hideLoader()
            if (it > 0) {
                if (settings.currentPlaylist().loginType == PSLoginType.M3U) {
                    startLiveStreamList(PSStreamType.LIVE)
                } else {
                    startHomeByLayoutSetting(true)
                }
            } else {
                startFetchData(
                    FetchDataModel().apply {
                        jumpToDashboard = true
                        refreshAll = true
                        // M3U playlists pass their domain URL as the m3u source. Other playlist
                        // types are flagged as coming from the main and playlist screens instead.
                        if (settings.currentPlaylist().playlistType == PSPlaylistType.M3U) {
                            m3u = true
                            m3uUrl = settings.currentPlaylist().domainUrl
                        } else {
                            fromMain = true
                            fromPlayList = true
                        }
                    }, isFinish = isFromSetting
                )
            }
            finish()
        }
        // A null result shows a generic error toast, a PSError is mapped by its error code, and
        // any other value counts as success.
        viewModel.switchResult.observe(this, Observer {
            Logger.instance.logErrorWithTag(
                TAG,
                "authUserData >> $it"
            )
            if (it != null) {
                if (it is PSError) {
                    hideLoader()
                    // Code 2 shows the login-failed toast and code 4 the device-logged-out toast.
                    // Code 14 opens a dialog whose OK removes the selected playlist from the grid,
                    // and every other code shows the generic error.
                    when (it.errorCode) {
                        2 -> {
                            showToastRes(StringRes.login_failed)
                        }

                        4 -> {
                            showToastRes(StringRes.device_logged_out)
                        }

                        14 -> {
                            CommonDialog.Builder()
                                .withTitle(resources.getString(StringRes.dialog_title))
                                .withMessage(resources.getString(StringRes.playlist_removed_message))
                                .withButton1(resources.getString(StringRes.ok)) {
                                    adapter?.removePlaylist(selectedConnection)
                                }
                                .create(this)
                        }

                        else -> {
                            showToast(resources.getString(StringRes.error_message))
                        }
                    }


                } else {

                    // On success the active profile is cleared, the SDK's current connection is
                    // saved through settings, and the playlists are refreshed. The loader is not
                    // hidden here; the count observer hides it.
                    PurpleSDK.activateProfile = null
                    settings.saveConnection(connection = PurpleSDK.connection!!)
                    viewModel.refreshPlaylists()
                }
            } else {
                hideLoader()
                Toast.makeText(
                    this@PlaylistActivity, resources.getString(StringRes.error_message),
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
        // This is the result of the startup device-code verification. An error only shows a toast,
        // and in both cases the list is then loaded with fetchConnections(2).
        viewModel.verifyResult.observe(this, Observer {
            when (it) {
                is PSError -> {
                    showToast(resources.getString(StringRes.error_message), Toast.LENGTH_SHORT)
                }
                else -> {

                }
            }
            viewModel.fetchConnections(2)
        })
        // This is the result of the startup MAC-key login. It is handled the same way as
        // verifyResult, but loads the list with fetchConnections(3).
        viewModel.macKeyResult.observe(this, Observer {
            when (it) {
                is PSError -> {
                    showToast(resources.getString(StringRes.error_message), Toast.LENGTH_SHORT)
                }
                else -> {

                }
            }
            viewModel.fetchConnections(3)
        })
        // Renders the active list.
        viewModel.connections.observe(this) {
            hideLoader()
            setAdapter(
                it!!,
                false
            )
            // Everything is hidden first, so that state left by the deleted-list view is cleared
            // before only the add button is shown.
            binding.btnAddPlaylist.visibility = View.GONE
            binding.btnBackToPlaylist.visibility = View.GONE
            binding.btnRestore.visibility = View.GONE
            binding.txtNoPlaylist.visibility = View.GONE
            binding.btnAddPlaylist.visibility = View.VISIBLE
            // With no active playlists the empty text appears and focus goes to restore. The
            // deleted-connection query below then decides whether restore is visible at all.
            if (it.isNullOrEmpty()) {
                binding.txtNoPlaylist.text =
                    resources.getString(StringRes.no_playlist)
                binding.txtNoPlaylist.visibility = View.VISIBLE

                binding.btnRestore.requestFocus()
            }
            PurpleSDK.db.connection().getDeletedConnections { it ->
                if (!it.isNullOrEmpty()) {
                    binding.btnRestore.visibility = View.VISIBLE

                    if (binding.txtNoPlaylist.visibility == View.VISIBLE) {
                        binding.btnRestore.requestFocus()
                    }
                }
            }
        }
        // Renders the deleted list in restore mode, where only the back button is shown. An empty
        // list shows the no-deleted-playlist text and focuses the back button.
        viewModel.playlists.observe(this) {
            binding.btnAddPlaylist.visibility = View.GONE
            binding.btnRestore.visibility = View.GONE
            binding.txtNoPlaylist.visibility = View.GONE
            binding.btnBackToPlaylist.visibility = View.VISIBLE
            setAdapter(
                it!!,
                true
            )
            if (it.isNullOrEmpty()) {
                binding.txtNoPlaylist.text = resources.getString(StringRes.no_deleted_playlist)
                binding.txtNoPlaylist.visibility = View.VISIBLE

                binding.btnBackToPlaylist.requestFocus()
            }
        }
        // Renders an active list without changing any button or the empty text.
        viewModel.postedConnections.observe(this) {
            hideLoader()
            setAdapter(
                it!!,
                false
            )
            binding.vgvPlaylist.visibility = View.VISIBLE

        }
    }


    /**
     * Back asks for confirmation before exiting. Confirming sets the launch-playlist flag,
     * finishes every activity in the task and ends the process, while cancel does nothing.
     */
    override fun onBackPressed() {
        CommonDialog.Builder()
            .withTitle(resources.getString(StringRes.exit))
            .withMessage(resources.getString(StringRes.exit_confirm_message))
            .withButton1(resources.getString(StringRes.exit)) {
                AppPreferences2.instance.putValue(PreferenceKey.KEY_IS_LAUNCH_PLAYLIST, true)
                finishAffinity()
                exitProcess(0)
            }
            .withButton2(resources.getString(StringRes.cancel)) {

            }
            .create(this)
    }

    override fun onClick(v: View?) {
        // On TV devices, adding a playlist always opens the login options. On other devices the
        // first enabled code mode, checked in the order universal, macKey, activateDevice,
        // loginCode, picks the route. For example, macKey alone opens login with 5, and no enabled
        // mode gives 3.
        if (v == binding.btnAddPlaylist || v == binding.btnAddProfile) {
            if (PlatformUtils.isTvDevice()) {
                startLoginOption(true, isFromSetting)
            } else {
                // Splash open mode depends on the enabled code mode
                val codeMode = PurpleSDK.codeModeConfigurations
                if (codeMode.universal) {
                    startLoginOption(true, isFromSetting)
                } else if (codeMode.macKey) {
                    openSplashFlow(5)
                } else if (codeMode.activateDevice) {
                    openSplashFlow(8)
                } else if (codeMode.loginCode) {
                    openSplashFlow(9)
                } else {
                    openSplashFlow(3)
                }
            }
            // The activity finishes after every add-playlist route.
            finish()
        } else if (v == binding.btnRestore) {
            // Restore and back switch the grid between the deleted and the active lists through
            // the view model.
            viewModel.fetchDeletedConnections()
        } else if (v == binding.btnBackToPlaylist) {
            viewModel.fetchActiveConnections()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlaylistBinding.inflate(layoutInflater)
        attachContentView(binding.root)
        PurpleSDK.countly.logEvent("PLAYLIST")
        setupVersionLabel()
        cancelLoader()
        if (settings.isTvLayout()) {
            applyLayoutInsets()
        }
        // The grid stays invisible until setAdapter makes it visible once a list arrives.
        binding.vgvPlaylist.visibility = View.INVISIBLE
        // The launch-playlist flag is set each time this screen is created.
        AppPreferences2.instance.putValue(PreferenceKey.KEY_IS_LAUNCH_PLAYLIST, true)
        // Both extras default to false when they are absent.
        intent?.let { it ->
            if (it.hasExtra("isFromSetting")) {
                isFromSetting = it.getBooleanExtra("isFromSetting", false)
            }

            if (it.hasExtra("isValidateCode")) {
                isValidateCode = it.getBooleanExtra("isValidateCode", false)
            }
        }
        // The setup waits for the first global layout, and the listener removes itself first so
        // that it runs only once. Without that removal, every layout pass would register the
        // observers again and repeat the startup query.
        binding.contentLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.contentLayout.viewTreeObserver.removeOnGlobalLayoutListener(
                    this
                )
                setClickListeners()
                observeViewModel()
                PurpleSDK.db.connection().getLoginTypes {
                    // ACTIVATE_DEVICE takes precedence over MAC_KEY when both are present. A null
                    // list, or one with neither type, fetches connections directly with 1.
                    if (it?.contains(PSLoginType.ACTIVATE_DEVICE) == true) {
                        val PlaylistRegister = AppPreferences2.instance.getString(
                            PreferenceKey.KEY_ACTIVATION_CODE
                        );
                        // The activation code is logged masked, so the log shows only whether it
                        // is empty.
                        Logger.instance.logErrorWithTag(
                            TAG,
                            "KEY_ACTIVATION_CODE=${if (PlaylistRegister.isNullOrEmpty()) "" else "***"} "
                        );
                        viewModel.verifyDeviceCode(
                            AppPreferences2.instance.getString(PreferenceKey.KEY_ACTIVATION_CODE),
                            resources.getString(StringRes.device_name)
                        )

                    } else if (it?.contains(PSLoginType.MAC_KEY) == true) {
                        viewModel.loginWithMacKey(
                            AppPreferences2.instance.getString(PreferenceKey.KEY_LOGIN_WITH_MAC_DEVICE_KEY),
                            resources.getString(StringRes.device_name)
                        )
                    } else {
                        viewModel.fetchConnections(1)
                    }
                }
            }
        })
    }


    /**
     * Up from the grid's top row moves focus to add-playlist if it is visible, otherwise to the
     * back button if that is visible. The top row means selectedPosition is below columnCount,
     * such as positions 0 and 1 with two columns, or -1 before any selection. Any other key, or a
     * press outside that row, gets default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                if (binding.vgvPlaylist.hasFocus()) {
                    if (selectedPosition < columnCount) {
                        if (binding.btnAddPlaylist.visibility == View.VISIBLE) {
                            return binding.btnAddPlaylist.requestFocus()
                        } else {
                            if (binding.btnBackToPlaylist.visibility == View.VISIBLE) {
                                return binding.btnBackToPlaylist.requestFocus()
                            }
                        }
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

}
