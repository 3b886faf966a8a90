/*
 * Builds a list of login choices once the stored-user query returns, shows it as a horizontal list
 * in compact mode or a horizontal grid otherwise, and sends a picked choice to another screen by
 * its loginType. The list is filled in the query callback, and the view setup is handed to the
 * main thread. Only type 2 returns a result here: RESULT_OK opens profile selection and finishes
 * every activity in the task. Back on the last activity in the task shows an exit dialog instead
 * of closing.
 */
package com.alletec.player.activities

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.LoginOptionAdapter
import app.extensions.isOnlyActivityInTask
import app.extensions.notifyItemChangedDelayed
import app.extensions.setHorizontalGrid
import app.extensions.setupHorizontalGrid
import app.extensions.startAddDeviceQrCode
import app.extensions.startChooseProfile
import app.extensions.startLogin
import app.extensions.startLoginWithPlaylist
import app.extensions.startPurpleLogin
import app.settings.PlatformUtils
import app.settings.PreferenceKey
import app.ui.binding.BrowseScreenBinding2
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.alletec.player.common.DeviceChecker
import com.alletec.player.models.NewLoginOptionModel
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils.Logger
import com.alletec.player.utils.isCompactMode
import com.alletec.player.utils_base.BaseActivity

class NewTVLoginOptionActivity : BaseActivity() {

    private lateinit var newTvLoginOptionAdapter: LoginOptionAdapter
    var options = ArrayList<NewLoginOptionModel>()

    private lateinit var binding: BrowseScreenBinding2

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED. Only option type 2 launches through it, so only that
     * path can lead to profile selection.
     */
    private val loginResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        Logger.logErrorWithTag("OPTIONMODEL", "RESULT $result")
        // Any other result code, such as a cancel, leaves this screen in place with its list
        // unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            // Start the ChooseProfile activity
            startChooseProfile(settings, true)

            // Finish all activities in this task, including this one.
            finishAffinity()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BrowseScreenBinding2.inflate(layoutInflater)
        attachContentView(binding.root)
        cancelLoader()
        // Options are appended in display order, and their positions later drive the initial
        // scroll. Example: a phone with no stored users and a supported, unactivated device gets
        // types 1, 0, 6, 2, 4, 8, while a TV gets 1, 0, 10.
        PurpleSDK.db.pUser().getAllPUser { users ->
            options.add(
                NewLoginOptionModel(
                    R.drawable.z2,
                    1, getString(R.string.D3)
                )
            )
            options.add(
                NewLoginOptionModel(
                    R.drawable.E2,
                    0, getString(R.string.H3)
                )
            )

            if (PlatformUtils.isTv()) {
                options.add(
                    NewLoginOptionModel(
                        R.drawable.R0,
                        10, getString(R.string.F3)
                    )
                )
            }
            // The TV and phone checks are independent, so if neither holds only the two base
            // options are shown.
            if (PlatformUtils.isPhone()) {
                // Type 6 is offered only when the user query returns null or no records.
                if (users.isNullOrEmpty()) {
                    options.add(
                        NewLoginOptionModel(
                            R.drawable.A2,
                            6,
                            getString(R.string.e6)
                        )
                    )
                }
                options.add(
                    NewLoginOptionModel(
                        R.drawable.D2,
                        2,
                        getString(R.string.C3)
                    )
                )

                // Type 4 needs the activation flag to be false, which is the default when it is
                // absent, and DeviceChecker must accept this device.
                if (!AppPreferences2.getBoolean(
                        PreferenceKey.KEY_DEVICE_ACTIVATED,
                        false
                    ) && DeviceChecker.isSupported(this)
                ) {
                    options.add(
                        NewLoginOptionModel(
                            R.drawable.B2,
                            4,
                            getString(R.string.f7)
                        )
                    )
                }
                options.add(
                    NewLoginOptionModel(
                        R.drawable.s2,
                        8,
                        getString(R.string.r)
                    )
                )
            }
            // The loader and every view change are handled on the main thread, because the list is
            // built inside the user-query callback.
            runOnUiThread {
                hideLoader()
                // Compact mode uses the plain RecyclerView with a horizontal LinearLayoutManager
                // and hides the label, divider view and selector image. Otherwise the horizontal
                // grid is shown and configured.
                if (settings.isCompactMode()) {
                    binding.rvChooseOption.visibility = View.VISIBLE
                    binding.hgvChooseOption.visibility = View.GONE
                    binding.rvChooseOption.layoutManager =
                        LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false)
                    binding.view.visibility = View.GONE
                    binding.txtLabel.visibility = View.GONE
                    binding.imgSelector.visibility = View.GONE
                } else {
                    binding.rvChooseOption.visibility = View.GONE
                    binding.hgvChooseOption.visibility = View.VISIBLE
                    binding.hgvChooseOption.setupHorizontalGrid()
                    binding.hgvChooseOption.setHorizontalGrid(settings.isCompactMode(), 1)
                }
                // The adapter is built only after the layout mode is chosen. Focusing an item
                // writes its label into txtLabel, which is hidden in compact mode.
                newTvLoginOptionAdapter = LoginOptionAdapter(
                    onFocus = {
                        binding.txtLabel.setText(it.label)
                    },
                    onClick = {
                        when (it.loginType) {
                            // Types 0, 1 and 10 reach startLoginWithPlaylist with the same
                            // arguments. A type not listed in this when is ignored on click.
                            0, 1 -> startLoginWithPlaylist(
                                false,
                                true,
                                it.loginType,
                                "",
                            )

                            6 -> startPurpleLogin(
                                true,
                                it.loginType,
                            )

                            2 -> startLogin(
                                false,
                                false,
                                it.loginType,
                                "",
                                loginResultLauncher
                            )

                            4 -> startAddDeviceQrCode(
                                true
                            )

                            8 -> startLoginWithPlaylist(
                                false,
                                false,
                                it.loginType,
                                "2",
                            )

                            10 -> startLoginWithPlaylist(
                                false,
                                true,
                                it.loginType,
                                "",
                            )
                        }
                    }
                )
                // Grid mode scrolls to a start item before the list is submitted. Example: phone
                // types 1, 0, 6, 2, 4, 8 put type 6 at index 2. TV types 1, 0, 10 have no 6, so
                // index 1 (type 0) is used.
                if (!settings.isCompactMode()) {
                    binding.hgvChooseOption.adapter = newTvLoginOptionAdapter

                    // Find the index of the option with loginType == 6
                    val purpleAccountIndex =
                        options.indexOfFirst { it.loginType == 6 }

                    // Determine the position to scroll to.
                    // If 6 is found, scroll to it. Otherwise, default to 1.
                    val initialPosition = if (purpleAccountIndex != -1) purpleAccountIndex else 1

                    // Scroll to the determined position
                    binding.hgvChooseOption.layoutManager?.scrollToPosition(initialPosition)

                    // Now, submit the list of items
                    newTvLoginOptionAdapter.submitList(options)
                    if (!settings.isCompactMode()) {
                        notifyItemChangedDelayed(binding.hgvChooseOption.adapter, initialPosition, 0, 20)

                    }
                } else {
                    // Compact mode submits the list with no initial scroll or delayed refresh.
                    binding.rvChooseOption.adapter = newTvLoginOptionAdapter
                    newTvLoginOptionAdapter.submitList(options)
                }
            }
        }
    }

    /**
     * Only a back key-down is intercepted, and only when this is the last activity in its task:
     * the exit dialog is shown and the event is consumed. Any other key, or back with other
     * activities still in the task, goes to default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (isOnlyActivityInTask()) {
                showExitDialog()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

}
