/*
 * Runs a two-pane settings screen. On the left is a grid of option rows, and on the right is one
 * detail section per option type, which showSection reveals after onSettingTypeSelected routes the
 * chosen row's numeric type. Each section's setup method reads current values from AppPreferences2
 * or the PurpleSDK database, wires its listeners, and writes choices straight back to preferences,
 * often also setting a refresh, changed or restart flag on settings. Three popups (player, time
 * format and time zone) share one popupWindow field. Parental control fragments live in
 * currentFragment and are swapped either by the chosen branch or by AccountViewModel's
 * channelCountLive. onKeyDown adds D-pad focus jumps between the grid and the sections, and
 * account deletion results come back through observers registered in onCreate.
 */
package com.alletec.player.activities

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import adapters.LanguageAdapter
import adapters.MenuAdapter
import adapters.OptionAdapter
import adapters.TimeZoneAdapter
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.mode_code.ModelServerInfo
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.dialogs.DeleteAccountDialog
import com.alletec.player.fragments.ChangePurplePasswordFragment
import com.alletec.player.fragments.ParentalControlCategoryFragment
import com.alletec.player.fragments.ParentalControlChangePasswordFragment
import com.alletec.player.fragments.ParentalControlPasswordFragment
import com.alletec.player.fragments.ParentalControlSelectOptionFragment
import com.alletec.player.fragments.ParentalControlSetPasswordFragment
import com.alletec.player.models.FetchDataModel
import com.alletec.player.models.LanguageModel
import com.alletec.player.models.OptionListModel
import com.alletec.player.models.SpinnerModel
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils.LocaleManager
import com.alletec.player.utils.Logger
import com.alletec.player.utils.UtilMethods2
import com.alletec.player.utils_base.BaseActivity
import com.alletec.player.viewmodels.AccountViewModel
import app.settings.DecoderType
import app.settings.PlatformUtils
import app.settings.PreferenceKey
import app.ui.binding.ScreenBinding
import app.player.dialogs.CommonDialog
import app.extensions.LogLevel
import app.extensions.applySquareSize
import app.extensions.formatDate
import app.extensions.isNullOrNul
import app.extensions.logMessage
import app.extensions.orNotAvailable
import app.extensions.setColumnCount
import app.extensions.setEndMargin
import app.extensions.setSafeClickListener
import app.extensions.setTextSizeScaled
import app.extensions.showToast
import app.extensions.startChooseProfile
import app.extensions.startFetchData
import app.extensions.startHomeByLayoutSetting
import app.extensions.startNewTvLoginOption
import app.extensions.startPurpleLogin
import app.extensions.startSplashNewTask
import app.extensions.startUserPlaylist
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.abs

/**
 * Implementing View.OnClickListener lets the five refresh rows share one onClick handler, which
 * also recognises the btnBack id.
 */
class SettingsNewActivity : BaseActivity(), View.OnClickListener {
    /**
     * Set first in onCreate. Every other method reaches its views through it, so none of them may
     * run before onCreate has assigned it.
     */
    lateinit var binding: ScreenBinding
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity is started. The edit-profile button launches it. On RESULT_OK
     * it refreshes both the profile row in the option grid and the profile section, because the
     * name or image may have changed; any other result code is only logged.
     */
    private val addProfileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Logger.logErrorWithTag("RESULT_CODE", result.resultCode.toString())
            if (result.resultCode == RESULT_OK) {
                loadActivateProfileOption()
                loadActivateProfile()
            }
        }
    /**
     * Created in loadSettingOptions. loadActivateProfileOption and scrollToSelectedOption both
     * call into it, so they must only run after that method has assigned it.
     */
    private lateinit var settingAdapter: OptionAdapter
    /**
     * Holds whichever popup is currently open: player, time format or time zone. Each show method
     * dismisses the previous popup before overwriting this field, so no popup from this screen is
     * left showing without a reference.
     */
    var popupWindow: PopupWindow? = null
    /**
     * The parental control or change-password fragment most recently added. onKeyDown inspects it
     * to pass D-pad moves to ParentalControlCategoryFragment.
     */
    var currentFragment: Fragment? = null
    /**
     * Becomes true once successLive emits. finish then pushes true to settings.finishSignal.
     */
    private var accountChanged: Boolean = false
    /**
     * Read from the isFromDashboard intent extra in onCreate; it stays false when the extra is
     * absent.
     */
    var isFromDashboard: Boolean = false
    /**
     * Supplied by Koin's viewModel delegate. It is observed in observeViewModel and used to start
     * account deletion.
     */
    private val viewModel: AccountViewModel by viewModel()

    /**
     * Built once, when the activity object is constructed, from every zone id the JVM reports.
     * Offsets are computed at that instant, so a daylight-saving zone shows the offset in force
     * when the screen opened.
     */
    private var timeZoneList: ArrayList<SpinnerModel> = buildTimeZoneList(TimeZone.getAvailableIDs())
    /**
     * Every row choice resets this to AppConfig.timeZoneId, and onTimeZoneChosen overwrites it.
     * The zone label itself is always read from the stored preference, not from this field.
     */
    private var selectedTimeZone = AppConfig.timeZoneId
    /**
     * Grid position of the currently selected option row, kept up to date by the child-selected
     * listener. It is -1 until the first selection event.
     */
    private var selectedSettingIndex = -1
    /**
     * Option type to preselect, taken from the isFrom intent extra; -1 means start on the first
     * row.
     */
    private var fromScreen = -1
    /**
     * Option rows in display order, replaced whenever loadSettingOptions runs. Indices into this
     * list are used as adapter positions by loadActivateProfileOption and scrollToSelectedOption.
     */
    private var optionList: ArrayList<OptionListModel> = arrayListOf()

    /**
     * Emitting here covers every exit path, because the back key, btnBack and the loadingLive
     * observer all leave through finish.
     */
    override fun finish() {
        if (accountChanged)
            settings.finishSignal.onNext(true)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation and attachContentView must come first, since every later step touches binding
        // views.
        binding = ScreenBinding.inflate(layoutInflater)
        attachContentView(binding.root)
        // Extras are read before loadSettingOptions because that method posts
        // scrollToSelectedOption, which reads fromScreen. Missing extras leave the defaults of -1
        // and false.
        intent?.let {
            if (it.hasExtra("isFrom"))
                fromScreen = it.getIntExtra("isFrom", -1)
            if (it.hasExtra("isFromDashboard"))
                isFromDashboard = it.getBooleanExtra("isFromDashboard", false)
        }
        // Only the TV layout resizes the device type controls and the right pane margin.
        if (settings.isTvLayoutEnabled)
            startSectionSizing()
        setupHeaderData()
        registerClickListeners()
        // Observers are registered before any row can be chosen, so parental control and
        // delete-account results always have a listener.
        observeViewModel()
        loadSettingOptions()
        // Logs both sides of every focus change at debug level, which traces D-pad moves between
        // the grid and the sections.
        binding.root.viewTreeObserver.addOnGlobalFocusChangeListener { oldFocus, newFocus ->
            logMessage(oldFocus, additionalMsg = "Focused View Old ", logType = LogLevel.DebugLevel)
            logMessage(newFocus, additionalMsg = "Focused View New ", logType = LogLevel.DebugLevel)
        }

    }

    /**
     * Deletes the whole cache directory tree through deleteRecursive and then shows the
     * cache-cleared toast. Any exception thrown along the way is printed and swallowed, so the
     * screen stays open.
     */
    private fun clearCacheDirectory() {
        try {
            val cacheDir = cacheDir
            if (deleteRecursive(cacheDir)) {
                showToast(resources.getString(AppResources.StringRes.cacheCleared))
            } else {
                showToast(resources.getString(AppResources.StringRes.cacheCleared))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Depth-first delete: a directory's children are removed before the directory itself, because
     * File.delete fails on a non-empty directory. The first child that fails stops the walk and
     * returns false, which leaves the remaining entries in place. A null or nonexistent path
     * counts as success. Example: for cache/a/b.txt it deletes b.txt, then a, then cache.
     */
    private fun deleteRecursive(cacheDir: File?): Boolean {
        return if (cacheDir != null && cacheDir.isDirectory) {
            // list() returns null when the directory cannot be read; the !! then throws, and
            // clearCacheDirectory catches that exception.
            val children = cacheDir.list()!!
            for (i in children.indices) {
                val success = deleteRecursive(File(cacheDir, children[i]))
                if (!success) {
                    return false
                }
            }
            cacheDir.delete()
        } else if (cacheDir != null && cacheDir.isFile) {
            cacheDir.delete()
        } else {
            true
        }
    }

    /**
     * Builds optionList, creates the adapter and hooks up selection tracking. The final order is:
     * profile (19), account (0, primary flavor only), playlist info (20), device type (15), layout
     * (2, only when hasExtraOption), then parental control (3), player selection (4), time format
     * (6), language (8) and refresh data (13).
     */
    private fun loadSettingOptions() {
        // Each row is identified by its type number, which onSettingTypeSelected routes on, and by
        // its name string, which is what the user sees. The local variable names are no guide to
        // the row: defaultPlayerOpt, for example, holds the parental control row of type 3.
        val defaultPlayerOpt =
            OptionListModel(
                type = 3,
                name = resources.getString(AppResources.StringRes.parentalControl),
                icon = AppResources.DrawableRes.icParentalControl
            )
        val layoutPlayerOpt =
            OptionListModel(
                type = 4,
                name = resources.getString(AppResources.StringRes.playerSelection),
                icon = AppResources.DrawableRes.icPlayerSelection
            )
        val languageOpt =
            OptionListModel(
                type = 6,
                name = resources.getString(AppResources.StringRes.timeFormat),
                icon = AppResources.DrawableRes.icTimeFormat
            )
        val timeFormatOpt =
            OptionListModel(
                type = 8,
                name = resources.getString(AppResources.StringRes.changeLanguage),
                icon = AppResources.DrawableRes.icChangeLanguage
            )
        val sysSettingsOpt =
            OptionListModel(
                13,
                resources.getString(AppResources.StringRes.refreshData),
                AppResources.DrawableRes.icRefreshData
            )
        val baseOptionList = listOf(
            defaultPlayerOpt,
            layoutPlayerOpt,
            languageOpt,
            timeFormatOpt,
            sysSettingsOpt
        )

        val updatedOptionList: ArrayList<OptionListModel> = arrayListOf()
        // The profile row is only added when the current playlist has both a playlist id and a
        // user id and PurpleSDK's activated profile belongs to that same playlist. It starts with
        // an empty name and no icon; loadActivateProfileOption fills it asynchronously.
        if ((PlatformUtils.isPrimaryFlavor() && settings.currentPlaylist.playlistId != null && settings.currentPlaylist.userId != null) && PurpleSDK.activateProfile?.playlistId == settings.currentPlaylist.playlistId) {
            updatedOptionList.add(
                OptionListModel(19, "", null, "")
            )
        }
        if (PlatformUtils.isPrimaryFlavor()) {
            updatedOptionList.add(
                OptionListModel(
                    type = 0,
                    name = resources.getString(AppResources.StringRes.account),
                    icon = AppResources.DrawableRes.icAccount
                )
            )
        }
        updatedOptionList.add(
            OptionListModel(
                type = 20,
                name = resources.getString(AppResources.StringRes.playlistInfo),
                icon = AppResources.DrawableRes.icPlaylistInfo
            )
        )
        
        val parentalControl = OptionListModel(
            type = 15,
            name = resources.getString(AppResources.StringRes.deviceType),
            icon = AppResources.DrawableRes.icDeviceType
        )
        updatedOptionList.add(parentalControl)
        if (PlatformUtils.hasExtraOption()) {
            val streamFormatOpt =
                OptionListModel(
                    type = 2,
                    name = resources.getString(AppResources.StringRes.changeLayout),
                    icon = AppResources.DrawableRes.icChangeLayout
                )
            updatedOptionList.add(streamFormatOpt)
        }
        // The five shared rows always come after the conditional ones.
        updatedOptionList.addAll(baseOptionList)
        optionList = updatedOptionList
        // For M3U logins the playlist info row (type 20) is removed. Iterator.remove is used
        // because removing inside a for-each loop over an ArrayList throws
        // ConcurrentModificationException.
        if (settings.isM3uLogin()) {
            val itrMain = optionList.iterator()
            while (itrMain.hasNext()) {
                val item = itrMain.next()
                if (item.type == 20)
                    itrMain.remove()
            }
        }
        // Outside the primary flavor, any row of type 17 is removed in the same way.
        if (!PlatformUtils.isPrimaryFlavor()) {
            val itrMain = optionList.iterator()
            while (itrMain.hasNext()) {
                val item = itrMain.next()
                if (item.type == 17)
                    itrMain.remove()
            }
        }

        // The adapter receives the TV-layout flag along with the list, and its callback sends the
        // chosen row to onSettingTypeSelected.
        settingAdapter = OptionAdapter(
            this,
            settings.isTvLayoutEnabled,
            optionList
        ) { model -> onSettingTypeSelected(model) }
        binding.vgvSetting.adapter = settingAdapter
        binding.vgvSetting.setColumnCount()
        // This call needs settingAdapter to exist, because its database callback calls
        // notifyItemChanged on it.
        loadActivateProfileOption()
        // Posted so that preselection runs after the grid has been attached and laid out and is
        // able to scroll.
        binding.vgvSetting.post { scrollToSelectedOption() }
        // This listener only records the position the grid reports as selected. Opening a section
        // is left to the adapter callback.
        binding.vgvSetting.setOnChildViewHolderSelectedListener(object :
            OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                androidParent: RecyclerView,
                holder: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(androidParent, holder, position, subposition)
                selectedSettingIndex = position
            }
        })

    }

    /**
     * Fills the profile row, if the list contains one, from the active profile in the database.
     * The callback copies the name and image, clears the icon, and redraws just that position. A
     * null profile gives an empty name and image. addProfileLauncher calls this again after an
     * edit.
     */
    private fun loadActivateProfileOption() {
        val index = optionList.indexOfFirst {
            it.type == 19
        }
        if (index != -1) {
            PurpleSDK.db.userProfile().getActivateProfile {
                optionList[index].name = it?.profileName.orEmpty()
                optionList[index].image = it?.profileImage.orEmpty()
                optionList[index].icon = null
                settingAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Central router. It updates the title first, then shows the section for the row's type and
     * runs that section's setup. The setup methods re-register their listeners and re-read
     * preferences each time, so choosing a row again refreshes its section.
     */
    private fun onSettingTypeSelected(settingType: OptionListModel) {
        updateSettingTitle(settingType)
        // Every row choice resets selectedTimeZone to AppConfig.timeZoneId.
        selectedTimeZone = AppConfig.timeZoneId
        when (settingType.type) {
            19 -> {
                showSection(binding.layoutProfileInfo)
                loadActivateProfile()
            }

            20 -> {
                showSection(binding.layoutPlaylistInfo)
                setupAccountInfo()
            }

            0 -> {
                showSection(binding.layoutAccountInfo)
                setupAccountSection()
            }

            1 -> {
                showSection(binding.layoutStreamFormat)
                selectStreamFormat()
            }

            2 -> {
                showSection(binding.layoutThemeChange)
                setupLayoutOptions()
            }

            3 -> {
                showSection(binding.layoutParentalControl)
                // The parental fragment is chosen in three ways. With an active profile, its
                // parentalPin decides: null or empty shows the set-password fragment; otherwise
                // isPinRequired chooses between the password prompt and the option list. Without a
                // profile, the stored KEY_PARENTAL_CONTROL_PWD takes the pin's place in the same
                // decision.
                val activateProfile = PurpleSDK.activateProfile
                if (activateProfile != null) {
                    Logger.logErrorWithTag(TAG, "pin set: " + !activateProfile.parentalPin.isNullOrEmpty())
                    val cPin = activateProfile.parentalPin
                    // A null pin and an empty pin are both treated as no pin.
                    if (cPin?.isEmpty() == true || activateProfile.parentalPin == null) {
                        currentFragment = ParentalControlSetPasswordFragment.create()
                        addFragment(
                            currentFragment!!,
                            AppResources.ViewIds.parentalControlContainer
                        )
                    } else if (settings.isPinRequired()) {
                        currentFragment = ParentalControlPasswordFragment.newInstance()
                        addFragment(
                            currentFragment!!,
                            AppResources.ViewIds.parentalControlContainer
                        )
                    } else {
                        currentFragment = ParentalControlSelectOptionFragment.newInstance()
                        addFragment(
                            currentFragment!!,
                            AppResources.ViewIds.parentalControlContainer
                        )
                    }
                } else if (AppPreferences2.getString(PreferenceKey.KEY_PARENTAL_CONTROL_PWD).isEmpty()) {
                    currentFragment = ParentalControlSetPasswordFragment.create()
                    addFragment(
                        currentFragment!!,
                        AppResources.ViewIds.parentalControlContainer
                    )
                } else if (settings.isPinRequired()) {
                    currentFragment = ParentalControlPasswordFragment.newInstance()
                    addFragment(
                        currentFragment!!,
                        AppResources.ViewIds.parentalControlContainer
                    )
                } else {
                    currentFragment = ParentalControlSelectOptionFragment.newInstance()
                    addFragment(
                        currentFragment!!,
                        AppResources.ViewIds.parentalControlContainer
                    )
                }
            }

            4 -> {
                showSection(binding.layoutPlayerSelection)
                setupPlayerSettings()
            }

            5 -> {
                showSection(binding.layoutExternalPlayer)
            }

            6 -> {
                showSection(binding.layoutTimeFormat)
                setupTimeFormatAndZone()
            }

            7 -> {
                showSection(binding.layoutClearCache)
                binding.btnClearCache.setOnClickListener {
                    clearCacheDirectory()
                }
            }

            8 -> {
                showSection(binding.layoutChangeLanguage)
                setupLanguageOptions()
            }

            13 -> {
                showSection(binding.layoutRefreshData)
                // M3U logins reuse the live row as a single playlist refresh, with its own text
                // and icon, and hide the movie, series and all rows. Other logins set those three
                // rows visible explicitly.
                if (settings.isM3uLogin()) {
                    binding.txtRefreshLive.text = resources.getString(AppResources.StringRes.refreshPlaylist)
                    binding.imgRefreshLive.setBackgroundResource(AppResources.DrawableRes.icRefreshPlaylist)
                    binding.layoutRefreshMovie.visibility = View.GONE
                    binding.layoutRefreshSeries.visibility = View.GONE
                    binding.layoutRefreshAll.visibility = View.GONE
                } else {
                    binding.layoutRefreshMovie.visibility = View.VISIBLE
                    binding.layoutRefreshSeries.visibility = View.VISIBLE
                    binding.layoutRefreshAll.visibility = View.VISIBLE
                }
            }

            // Opens the device's system settings and leaves the visible section unchanged. It
            // prefers the TV settings package, then the second TV settings package, and otherwise
            // falls back to the generic ACTION_SETTINGS action. FLAG_ACTIVITY_NEW_TASK starts it
            // in its own task, and any launch failure is only printed.
            14 -> {
                try {
                    val defaultSettingsIntent = Intent()
                    defaultSettingsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    if (UtilMethods2.isPackageInstalled(this, "com.android.tv.settings")) {
                        defaultSettingsIntent.setComponent(
                            ComponentName(
                                "com.android.tv.settings",
                                "com.android.tv.settings.MainSettings"
                            )
                        )
                    } else if (UtilMethods2.isPackageInstalled(this, "com.amazon.tv.settings")) {
                        defaultSettingsIntent.setComponent(
                            ComponentName(
                                "com.amazon.tv.settings",
                                "com.amazon.tv.settings.MainSettings"
                            )
                        )
                    } else { // default is Android Stock
                        defaultSettingsIntent.action = Settings.ACTION_SETTINGS
                    }
                    startActivity(defaultSettingsIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            15 -> {
                showSection(binding.layoutDeviceType)
                setupDeviceType()
            }
        }
    }

    /**
     * Title rules: the profile row shows the profile string. The parental control row hides the
     * title on the primary flavor until the remove-ads purchase flag is set. The layout row uses
     * its own title string. Any other row shows its name, and the title is hidden when isNullOrNul
     * holds for that name.
     */
    fun updateSettingTitle(settingType: OptionListModel) {
        binding.txtTitle.visibility = View.VISIBLE
        if (settingType.type == 19) {
            binding.txtTitle.text = resources.getString(AppResources.StringRes.profile)
        } else if (settingType.type == 3 && !AppPreferences2.getBoolean(
                PreferenceKey.KEY_REMOVE_ADS_PURCHASED
            ) && PlatformUtils.isPrimaryFlavor()
        ) {
            binding.txtTitle.visibility = View.GONE
        } else if (settingType.type == 2) {
            binding.txtTitle.text = resources.getString(AppResources.StringRes.changeLayoutTitle)
        } else {
            binding.txtTitle.visibility = if (settingType.name.isNullOrNul()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.txtTitle.text = settingType.name
        }
    }

    /**
     * TV-only sizing of the device type section and the right pane margin; the numbers are passed
     * unchanged to the app.extensions helpers.
     */
    private fun startSectionSizing() {
        binding.layoutRight.setEndMargin(30)
        binding.radioTv.applySquareSize(54)
        binding.radioMobile.applySquareSize(54)
        binding.txtTv.setTextSizeScaled(12)
        binding.txtMobile.setTextSizeScaled(12)
        binding.txtDeviceTypeTitle.setTextSizeScaled(15)
    }

    /**
     * Hides every detail section, including the fragment container and theme selection, then shows
     * the given view; passing null leaves them all hidden. A new section layout must be added to
     * this list, otherwise it stays visible when another row is chosen.
     */
    fun showSection(view: View?) {
        binding.layoutProfileInfo.visibility = View.GONE
        binding.layoutAccountInfo.visibility = View.GONE
        binding.layoutPlaylistInfo.visibility = View.GONE
        binding.layoutStreamFormat.visibility = View.GONE
        binding.layoutParentalControl.visibility = View.GONE
        binding.layoutDeviceType.visibility = View.GONE
        binding.layoutPlayerSelection.visibility = View.GONE
        binding.layoutExternalPlayer.visibility = View.GONE
        binding.layoutTimeFormat.visibility = View.GONE
        binding.layoutClearCache.visibility = View.GONE
        binding.layoutChangeLanguage.visibility = View.GONE
        binding.layoutFragmentContainer.visibility = View.GONE
        binding.layoutRefreshData.visibility = View.GONE
        binding.layoutThemeChange.visibility = View.GONE
        binding.layoutFragmentThemeSelection.visibility = View.GONE
        view?.visibility = View.VISIBLE
    }

    /**
     * Refresh rows: live and EPG branch on M3U login. For M3U they send PSStreamType.M3U or EPG
     * with the M3U flag and an M3U analytics label. Movie, series and all are hidden for M3U
     * logins by section 13. Every branch records a REFRESH_DATA event before starting the fetch.
     */
    override fun onClick(v: View?) {
        if (v?.id == AppResources.ViewIds.layoutRefreshLive) {
            if (settings.isM3uLogin()) {
                PurpleSDK.countly.recordEvent("REFRESH_DATA", "M3U")
                fetchStreamData(PSStreamType.M3U, true)
            } else {
                PurpleSDK.countly.recordEvent("REFRESH_DATA", PSStreamType.LIVE.nm)
                fetchStreamData(PSStreamType.LIVE)
            }
        } else if (v?.id == AppResources.ViewIds.layoutRefreshEpg) {
            if (settings.isM3uLogin()) {
                PurpleSDK.countly.recordEvent("REFRESH_DATA", "M3U")
                fetchStreamData(PSStreamType.EPG, true)
            } else {
                PurpleSDK.countly.recordEvent("REFRESH_DATA", PSStreamType.EPG.nm)
                fetchStreamData(PSStreamType.EPG)
            }

        } else if (v?.id == AppResources.ViewIds.layoutRefreshMovie) {
            PurpleSDK.countly.recordEvent("REFRESH_DATA", PSStreamType.VOD.nm)
            fetchStreamData(PSStreamType.VOD)

        } else if (v?.id == AppResources.ViewIds.layoutRefreshSeries) {
            PurpleSDK.countly.recordEvent("REFRESH_DATA", PSStreamType.SERIES.nm)
            fetchStreamData(PSStreamType.SERIES)

        } else if (v?.id == AppResources.ViewIds.layoutRefreshAll) {
            PurpleSDK.countly.recordEvent("REFRESH_DATA", "ALL")
            // A null stream type means refresh everything; fetchStreamData turns it into
            // isRefreshAll.
            fetchStreamData(null)
        } else if (v?.id == AppResources.ViewIds.btnBack) {
            finish()
        }
    }

    /**
     * Packs the refresh request into a FetchDataModel and hands it to startFetchData. mediaType is
     * the enum's toString, which for a null type is the string "null". Examples:
     * fetchStreamData(null) gives isRefreshAll true, and fetchStreamData(LIVE) gives false. With
     * isM3u true, isRefreshAll keeps the model's default and isM3uUrl takes the current playlist's
     * domainUrl.
     */
    private fun fetchStreamData(streamType: PSStreamType?, isM3u: Boolean = false) {
        val fetchPref = FetchDataModel()
        fetchPref.fromMain = true
        fetchPref.isFromSetting = true
        fetchPref.mediaType = streamType.toString()
        if (!isM3u) {
            fetchPref.isRefreshAll = streamType == null
        }
        if (isM3u) {
            fetchPref.isM3u = true
            fetchPref.mediaType = streamType.toString()
            fetchPref.isM3uUrl = settings.currentPlaylist.domainUrl
        }
        startFetchData(fetchPref, false)
    }

    /**
     * Only the refresh rows use the activity as their listener; section controls get lambdas in
     * their own setup methods.
     */
    private fun registerClickListeners() {
        binding.layoutRefreshLive.setOnClickListener(this)
        binding.layoutRefreshEpg.setOnClickListener(this)
        binding.layoutRefreshMovie.setOnClickListener(this)
        binding.layoutRefreshSeries.setOnClickListener(this)
        binding.layoutRefreshAll.setOnClickListener(this)
    }

    /**
     * Refreshes both labels from preferences. The zone label is set for every list entry whose
     * gmtName equals the stored zone (default AppConfig.defaultTimeZoneId), so a stored id that is
     * not in the list leaves the old text. Example: an entry with id Asia/Kolkata and gmttime "
     * GMT+05:30" shows "Asia/Kolkata- GMT+05:30".
     */
    @SuppressLint("SetTextI18n")
    private fun updateTimeZoneAndFormatText() {
        val isEmptyTimeZone = timeZoneList.isNotEmpty()
        if (isEmptyTimeZone) {
            // The stored zone preference is read again on every iteration, and the loop does not
            // stop at the first match.
            for (i in 0..timeZoneList.size - 1) {
                if (timeZoneList[i].gmtName.equals(
                        AppPreferences2.getString(
                            PreferenceKey.KEY_SETTINGS_TIME_ZONE,
                            AppConfig.defaultTimeZoneId
                        )
                    )
                ) {
                    binding.selectedTimeZone.text = timeZoneList[i].gmtName + "-" + timeZoneList[i].gmttime
                }
            }
        }
        // The format label shows the default format when the stored value contains
        // hoursFormatDefault, and shows the alternate format for any other value.
        if (AppPreferences2.getString(
                PreferenceKey.KEY_SETTINGS_TIME_FORMAT,
                AppConfig.hoursFormatDefault
            ).contains(AppConfig.hoursFormatDefault)
        ) {
            binding.txtTimeFormat.text = "${AppConfig.hoursFormatDefault} Hour"
        } else {
            binding.txtTimeFormat.text = "${AppConfig.hoursFormatAlt} Hour"
        }
    }


    /**
     * Shows the current values and wires the format popup, the zone popup and the reset button.
     * Reset stores the device's default zone id and the alternate hour format, redraws both
     * labels, and sets settings.isRefreshNeeded.
     */
    @SuppressLint("SetTextI18n")
    fun setupTimeFormatAndZone() {
        updateTimeZoneAndFormatText()
        binding.txtTimeFormat.setOnClickListener { v ->
            showTimeFormatPopup(v)
        }

        binding.selectedTimeZone.setOnClickListener { v ->
            val list = timeZoneList
            showTimeZonePopup(list, v)
        }
        binding.btnTimeReset.setOnClickListener {
            val defaultZone = TimeZone.getDefault()
            defaultZone.id
            AppPreferences2.putValue(PreferenceKey.KEY_SETTINGS_TIME_ZONE, defaultZone.id)
            AppPreferences2.putValue(PreferenceKey.KEY_SETTINGS_TIME_FORMAT, AppConfig.hoursFormatAlt)
            Toast.makeText(
                this,
                resources.getString(AppResources.StringRes.timeSettingsReset),
                Toast.LENGTH_SHORT
            ).show()
            updateTimeZoneAndFormatText()
            settings.isRefreshNeeded = true
        }
    }


    /**
     * Turns zone ids into entries holding the id and a " GMT±hh:mm" label for the offset at the
     * current instant. Integer division truncates toward zero, so abs is applied to each part and
     * the sign is added separately. Example: an offset of -12600000 ms gives -12600000/3600000 =
     * -3, shown as 03, and (-210) % 60 = -30, shown as 30, with sign "-", giving " GMT-03:30". A
     * zero offset gets "+".
     */
    private fun buildTimeZoneList(
        timeZones: Array<String>,
    ): ArrayList<SpinnerModel> {
        val timeZoneList = ArrayList<SpinnerModel>()
        for (id in timeZones) {
            // The ids come from TimeZone.getAvailableIDs, so each one resolves to its own zone.
            val myTimeZone = TimeZone.getTimeZone(id)
            myTimeZone.displayName
            val cal = Calendar.getInstance(myTimeZone)
            val milliDiffrence = myTimeZone.getOffset(cal.timeInMillis)
            val hour =
                String.format(
                    "%02d:%02d",
                    abs(milliDiffrence / (60 * 60 * 1000)),
                    abs((milliDiffrence / (60 * 1000)) % 60)
                )
            val offSet = if (milliDiffrence >= 0) "+" else "-"
            val finalTimeZone = " GMT$offSet$hour"
            timeZoneList.add(SpinnerModel(gmtName = myTimeZone.id, gmttime = finalTimeZone))
        }
        return timeZoneList
    }

    /**
     * Lists the languages from settings in a two-column grid, with the stored code (default "en")
     * marked as current. The scroll is delayed by 500 ms so that the grid has items to scroll to
     * when smoothScrollToPosition runs.
     */
    fun setupLanguageOptions() {
        val languageModelBaseList = settings.getLanguages()
        val adapterLanguage = LanguageAdapter(
            false,
            AppPreferences2.getString(PreferenceKey.KEY_CURRENT_LANGUAGE_CODE, "en"),
            languageModelBaseList,
        ) { model, position ->
            onLanguageSelected(model, position)
        }
        val optionListLanguageHeader =
            binding.vgvChooseLanguage
        optionListLanguageHeader.setColumnCount(2)
        binding.vgvChooseLanguage.adapter = adapterLanguage
        binding.vgvChooseLanguage.postDelayed({
            scrollToLanguage(
                adapterLanguage,
                languageModelBaseList
            )
        }, 500)
    }

    /**
     * When true, a selection is applied at once and the activity finishes with RESULT_OK. When
     * false, a confirmation dialog comes first.
     */
    private var isLanguageSetup = false

    /**
     * The immediate path stores the code, using "" for a null code in the preference but "en" for
     * the locale wrapper. On the confirm path nothing changes until the first button is pressed,
     * and cancel does nothing.
     */
    private fun onLanguageSelected(model: LanguageModel, position: Int) {
        if (isLanguageSetup) {
            AppPreferences2.putValue(PreferenceKey.KEY_CURRENT_LANGUAGE_CODE, model.languageCode ?: "")
            LocaleManager.wrapContextWithLanguage(
                this,
                model.languageCode ?: "en"
            )
            setResult(RESULT_OK)
            finish()
            return
        }
        CommonDialog.Builder()
            .withTitle(resources.getString(AppResources.StringRes.applyChanges))
            .withMessage(resources.getString(AppResources.StringRes.changeLanguageMessage))
            .withButton1(resources.getString(AppResources.StringRes.applyChanges)) {
                applyLanguageChange(model)
            }.withButton2(resources.getString(AppResources.StringRes.cancel)) {}
            .create(this)
    }

    /**
     * Stores the code (a null code becomes ""), marks the language as changed on settings, and
     * then calls startSplashNewTask(true).
     */
    private fun applyLanguageChange(model: LanguageModel) {
        AppPreferences2.putValue(
            PreferenceKey.KEY_CURRENT_LANGUAGE_CODE,
            model.languageCode ?: ""
        )
        settings.setLanguageChanged(true)
        startSplashNewTask(true)
    }


    /**
     * Scrolls only when selectedPosition is a valid index, meaning it is not -1 and is below the
     * list size; otherwise the grid stays where it is.
     */
    private fun scrollToLanguage(
        adapterLanguage: LanguageAdapter,
        languageModelBaseList: ArrayList<LanguageModel>
    ) {
        if (adapterLanguage.selectedPosition != -1 && languageModelBaseList.size > adapterLanguage.selectedPosition)
            binding.vgvChooseLanguage.smoothScrollToPosition(adapterLanguage.selectedPosition)
    }

    /**
     * Marks L1 as selected when the current layout equals "L1" ignoring case; any other value
     * marks L2. Both the rows and their images open the same confirmation, and nothing is saved
     * until OK is pressed.
     */
    fun setupLayoutOptions() {
        val isL1 = settings.currentLayout.equals("L1", true)
        binding.layoutL1.isSelected = isL1
        binding.layoutL2.isSelected = isL1.not()
        var selectedLayout = settings.currentLayout
        binding.layoutL2.setOnClickListener {
            selectedLayout = "L2"
            showLayoutDialog(selectedLayout)
        }

        binding.layoutL1.setOnClickListener {
            selectedLayout = "L1"
            showLayoutDialog(selectedLayout)
        }

        binding.imgLayoutL2.setOnClickListener {
            selectedLayout = "L2"
            showLayoutDialog(selectedLayout)
        }
        binding.imgLayoutL1.setOnClickListener {
            selectedLayout = "L1"
            showLayoutDialog(selectedLayout)
        }

    }

    /**
     * OK applies the chosen layout; cancel leaves every setting untouched.
     */
    private fun showLayoutDialog(selectedLayout: String) {
        CommonDialog.Builder()
            .withTitle(resources.getString(AppResources.StringRes.applyChanges))
            .withMessage(resources.getString(AppResources.StringRes.changeLayoutMessage))
            .withButton1(resources.getString(AppResources.StringRes.ok)) {
                applyLayoutSelection(selectedLayout)
            }
            .withButton2(resources.getString(AppResources.StringRes.cancel)) {

            }
            .create(this)
    }

    /**
     * Updates the highlight, the settings object and the stored preference, then calls
     * startHomeByLayoutSetting(true). The comparison here is case-sensitive, while
     * setupLayoutOptions ignores case; the callers only pass "L1" or "L2".
     */
    private fun applyLayoutSelection(layout: String) {
        val isL1 = layout == "L1"
        binding.layoutL2.isSelected = isL1.not()
        binding.layoutL1.isSelected = isL1
        settings.setUserSelectedLayout(layout)
        AppPreferences2.putValue(PreferenceKey.KEY_USER_SELECTED_LAYOUT, layout)
        startHomeByLayoutSetting(true)
    }

    /**
     * Highlights the stored device type, which defaults to "TV"; any value other than "TV" or
     * "Mobile" leaves both rows unselected. Each click updates the settings object, the highlight
     * and the preference together.
     */
    fun setupDeviceType() {
        val deviceType = AppPreferences2.getString(PreferenceKey.KEY_DEVICE_TYPE, "TV")
        if (deviceType == "TV") {
            highlightDeviceType(binding.layoutTv)
        } else if (deviceType == "Mobile") {
            highlightDeviceType(binding.layoutMobile)
        }
        binding.layoutTv.setOnClickListener {
            settings.setMobileDevice(false)
            highlightDeviceType(binding.layoutTv)
            AppPreferences2.putValue(PreferenceKey.KEY_DEVICE_TYPE, "TV")
        }
        binding.layoutMobile.setOnClickListener {
            settings.setMobileDevice(true)
            highlightDeviceType(binding.layoutMobile)
            AppPreferences2.putValue(PreferenceKey.KEY_DEVICE_TYPE, "Mobile")
        }
    }

    /**
     * Both rows are cleared before one is selected, so exactly one ends up marked.
     */
    fun highlightDeviceType(layout: LinearLayout) {
        binding.layoutTv.isSelected = false
        binding.layoutMobile.isSelected = false
        layout.isSelected = true
    }

    /**
     * Shows the stored player for each content type, falling back to the built-in exo name.
     * Catch-up falls back to the exo label on TV layouts and to the built-in purple player
     * elsewhere. All six labels and the reset button share one listener.
     */
    fun setupPlayerSettings() {

        binding.txtPlayerLive.text =
            AppPreferences2.getString(
                PreferenceKey.KEY_SETTINGS_PLAYER_FOR_LIVE_TV,
                AppConfig.builtInExoPlayerName
            )

        binding.txtPlayerMovie.text =
            AppPreferences2.getString(
                PreferenceKey.KEY_SETTINGS_PLAYER_FOR_MOVIE,
                AppConfig.builtInExoPlayerName
            )
        binding.txtPlayerSeries.text =
            AppPreferences2.getString(
                PreferenceKey.KEY_SETTINGS_PLAYER_FOR_SERIES,
                AppConfig.builtInExoPlayerName
            )
        binding.txtPlayerEpg.text =
            AppPreferences2.getString(
                PreferenceKey.KEY_SETTINGS_PLAYER_FOR_EPG,
                AppConfig.builtInExoPlayerName
            )
        binding.txtPlayerCatchup.text =
            AppPreferences2.getString(
                PreferenceKey.KEY_SETTINGS_PLAYER_FOR_CATCHUP,
                if (settings.isTvLayoutEnabled) AppConfig.builtInExoPlayerLabel else AppConfig.builtInPurplePlayerName
            )
        binding.txtPlayerCloudShift.text =
            AppPreferences2.getString(
                PreferenceKey.KEY_SETTINGS_PLAYER_FOR_CLOUDSHIFT,
                AppConfig.builtInExoPlayerName
            )
        AppPreferences2.getInt(
            PreferenceKey.KEY_EXO_MAX_BUFFER_DURATION,
            10000
        )
        AppPreferences2.getString(
            PreferenceKey.KEY_APP_PLAYER_DECODER,
            DecoderType.HARDWARE_DECODER.nm
        )
        val listener = View.OnClickListener { v ->
            onPlayerSettingClicked(v)
        }
        binding.txtPlayerLive.setOnClickListener(listener)
        binding.txtPlayerMovie.setOnClickListener(listener)
        binding.txtPlayerSeries.setOnClickListener(listener)
        binding.txtPlayerEpg.setOnClickListener(listener)
        binding.txtPlayerCloudShift.setOnClickListener(listener)
        binding.txtPlayerCatchup.setOnClickListener(listener)
        binding.btnPlayerReset.setOnClickListener(listener)
    }

    /**
     * A label click opens the player popup anchored on that label. Reset writes the defaults for
     * live stream format ("ts"), every player, the 10000 buffer value and the hardware decoder,
     * then shows the player defaults on screen. The user-selected flags that
     * onPlayerOptionSelected sets are left unchanged.
     */
    private fun onPlayerSettingClicked(view: View?) {
        view ?: return
        if (view.id == AppResources.ViewIds.txtPlayerLive || view.id == AppResources.ViewIds.txtPlayerMovie || view.id == AppResources.ViewIds.txtPlayerSeries || view.id == AppResources.ViewIds.txtPlayerEpg || view.id == AppResources.ViewIds.txtPlayerCloudShift || view.id == AppResources.ViewIds.txtPlayerCatchup) {
            showPlayerPopup(view)
        } else if (view.id == AppResources.ViewIds.btnPlayerReset) {
            AppPreferences2.putValue(
                PreferenceKey.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV,
                "ts"
            )
            AppPreferences2.putValue(
                PreferenceKey.KEY_SETTINGS_PLAYER_FOR_LIVE_TV,
                AppConfig.builtInExoPlayerName
            )
            AppPreferences2.putValue(
                PreferenceKey.KEY_SETTINGS_PLAYER_FOR_MOVIE,
                AppConfig.builtInExoPlayerName
            )
            AppPreferences2.putValue(
                PreferenceKey.KEY_SETTINGS_PLAYER_FOR_SERIES,
                AppConfig.builtInExoPlayerName
            )
            AppPreferences2.putValue(
                PreferenceKey.KEY_SETTINGS_PLAYER_FOR_EPG,
                AppConfig.builtInExoPlayerName
            )
            AppPreferences2.putValue(
                PreferenceKey.KEY_SETTINGS_PLAYER_FOR_CATCHUP,
                if (settings.isTvLayoutEnabled) AppConfig.builtInExoPlayerLabel else AppConfig.builtInPurplePlayerName
            )
            AppPreferences2.putValue(
                PreferenceKey.KEY_SETTINGS_PLAYER_FOR_CLOUDSHIFT,
                AppConfig.builtInExoPlayerName
            )
            AppPreferences2.putValue(PreferenceKey.KEY_EXO_MAX_BUFFER_DURATION, 10000)
            AppPreferences2.putValue(
                PreferenceKey.KEY_APP_PLAYER_DECODER,
                DecoderType.HARDWARE_DECODER.nm
            )
            binding.txtPlayerLive.text = AppConfig.builtInExoPlayerName
            binding.txtPlayerMovie.text = AppConfig.builtInExoPlayerName
            binding.txtPlayerSeries.text = AppConfig.builtInExoPlayerName
            binding.txtPlayerEpg.text = AppConfig.builtInExoPlayerName
            binding.txtPlayerCloudShift.text = AppConfig.builtInExoPlayerName
            binding.txtPlayerCatchup.text =
                if (settings.isTvLayoutEnabled) AppConfig.builtInExoPlayerLabel else AppConfig.builtInPurplePlayerName

        }
    }

    /**
     * Builds a dropdown as wide as the anchor label, created focusable so that it takes key input.
     * Its entries are AppConfig.userAgent, the exo label, the built-in purple player on non-TV
     * layouts, and a close entry last. Any earlier popup is dismissed first because popupWindow is
     * about to be overwritten.
     */
    fun showPlayerPopup(view: View) {
        popupWindow?.dismiss()
        val inflater =
            applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout =
            inflater.inflate(
                AppResources.LayoutIds.popupList,
                null
            )
        val recyclerView =
            layout.findViewById<View>(AppResources.ViewIds.recyclerPopup) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        popupWindow =
            PopupWindow(
                layout,
                view.width,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
        val modellist = ArrayList<String>()
        modellist.add(AppConfig.userAgent)
        modellist.add(AppConfig.builtInExoPlayerLabel)
        // The built-in purple player is only offered outside the TV layout, which matches the
        // catch-up default used above.
        if (!settings.isTvLayoutEnabled) {
            modellist.add(AppConfig.builtInPurplePlayerName)
        }
        modellist.add(getString(AppResources.StringRes.close))
        // The adapter reports the chosen index, which onPlayerOptionSelected looks up in this same
        // list.
        val languageAdapterSpinner = MenuAdapter(this, modellist, { which ->
            onPlayerOptionSelected(modellist, view, which)
        }, null)
        view.measuredHeight
        recyclerView.adapter = languageAdapterSpinner
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        popupWindow?.showAsDropDown(view)
    }

    /**
     * Maps the label to its stored value, so the exo label becomes the exo player name. Unless the
     * choice is the close entry, it shows the value on the label and saves it under that label's
     * key. Live, movie, series, EPG and catch-up also set a user-selected flag, with EPG setting
     * the live TV flag; cloud shift sets none. The popup is dismissed in every case.
     */
    private fun onPlayerOptionSelected(
        modellist: ArrayList<String>,
        view: View,
        which: Int
    ) {
        // The close check runs after mapping; mapping only changes the exo label, so the close
        // text passes through unchanged.
        val selectedOption = mapSettingLabelToValue(modellist[which])
        if (view is TextView && selectedOption != resources.getString(AppResources.StringRes.close)) {
                view.text = selectedOption
                onPopupItemSelected()
                // The anchor is compared against the six player labels; any other view stores
                // nothing.
                when (view) {
                    binding.txtPlayerLive -> {
                        AppPreferences2.putValue(
                            PreferenceKey.KEY_SETTINGS_PLAYER_FOR_LIVE_TV,
                            selectedOption
                        )
                        AppPreferences2.putValue(
                            PreferenceKey.KEY_USER_SELECTED_PLAYER_LIVETV,
                            true
                        )
                    }

                    binding.txtPlayerMovie -> {
                        AppPreferences2.putValue(
                            PreferenceKey.KEY_SETTINGS_PLAYER_FOR_MOVIE,
                            selectedOption
                        )
                        AppPreferences2.putValue(
                            PreferenceKey.KEY_USER_SELECTED_PLAYER_MOVIES,
                            true
                        )

                    }

                    binding.txtPlayerSeries -> {
                        AppPreferences2.putValue(
                            PreferenceKey.KEY_SETTINGS_PLAYER_FOR_SERIES,
                            selectedOption
                        )
                        AppPreferences2.putValue(
                            PreferenceKey.KEY_USER_SELECTED_PLAYER_SERIES,
                            true
                        )

                    }

                    binding.txtPlayerEpg -> {
                        AppPreferences2.putValue(
                            PreferenceKey.KEY_SETTINGS_PLAYER_FOR_EPG,
                            selectedOption
                        )
                        AppPreferences2.putValue(
                            PreferenceKey.KEY_USER_SELECTED_PLAYER_LIVETV,
                            true
                        )

                    }

                    binding.txtPlayerCloudShift -> {
                        AppPreferences2.putValue(
                            PreferenceKey.KEY_SETTINGS_PLAYER_FOR_CLOUDSHIFT,
                            selectedOption
                        )
                    }

                    binding.txtPlayerCatchup -> {
                        AppPreferences2.putValue(
                            PreferenceKey.KEY_SETTINGS_PLAYER_FOR_CATCHUP,
                            selectedOption
                        )
                        AppPreferences2.putValue(
                            PreferenceKey.KEY_USER_SELECTED_PLAYER_CATCHUP,
                            true
                        )

                    }
                }
        }
        popupWindow?.dismiss()
    }

    /**
     * Offers the alternate hour format first and the default second, in the shared popup anchored
     * directly below the label.
     */
    @SuppressLint("SetTextI18n")
    fun showTimeFormatPopup(view: View) {
        popupWindow?.dismiss()
        val hoursFormat: ArrayList<String> = arrayListOf()
        hoursFormat.add(AppConfig.hoursFormatAlt)
        hoursFormat.add(AppConfig.hoursFormatDefault)
        val inflater =
            applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout =
            inflater.inflate(
                AppResources.LayoutIds.popupList,
                null
            )
        val recyclerView =
            layout.findViewById<View>(AppResources.ViewIds.recyclerPopup) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        popupWindow =
            PopupWindow(
                layout,
                view.width,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
        val languageAdapterSpinner =
            MenuAdapter(this, hoursFormat, { which ->
                onTimeFormatSelected(hoursFormat, which)
            }, null)

        recyclerView.adapter = languageAdapterSpinner
        popupWindow?.showAsDropDown(view, 0, 0)
    }

    /**
     * Shows the chosen format followed by "Hours", stores it, and sets settings.isRefreshNeeded.
     */
    private fun onTimeFormatSelected(hoursFormat: ArrayList<String>, which: Int) {
        popupWindow?.dismiss()
        binding.txtTimeFormat.text = "${hoursFormat[which]} Hours"
        AppPreferences2.putValue(PreferenceKey.KEY_SETTINGS_TIME_FORMAT, hoursFormat[which])
        settings.isRefreshNeeded = true
    }

    /**
     * Zone popup over timeZoneList using TimeZoneAdapter. Before showing, it scrolls to each entry
     * whose gmtName equals the stored zone, so the current choice is in view; if several entries
     * matched, the last one would win.
     */
    @SuppressLint("SetTextI18n")
    private fun showTimeZonePopup(timeZoneList: ArrayList<SpinnerModel>, view: View) {
        popupWindow?.dismiss()
        val inflater =
            applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout =
            inflater.inflate(
                AppResources.LayoutIds.popupList,
                null
            )
        val recyclerView =
            layout.findViewById<View>(AppResources.ViewIds.recyclerPopup) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        popupWindow =
            PopupWindow(
                layout,
                view.width,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
        val languageAdapterSpinner =
            TimeZoneAdapter(timeZoneList) { model -> onTimeZoneChosen(model) }
        recyclerView.adapter = languageAdapterSpinner
        for (i in timeZoneList.indices) {
            if (timeZoneList[i].gmtName == AppPreferences2.getString(
                    PreferenceKey.KEY_SETTINGS_TIME_ZONE,
                    AppConfig.defaultTimeZoneId
                )
            ) {
                recyclerView.scrollToPosition(i)
            }
        }
        popupWindow?.showAsDropDown(view, 0, 0)
    }

    /**
     * Writes the label in the same "id- GMT±hh:mm" form that updateTimeZoneAndFormatText uses,
     * then stores the id and sets settings.isRefreshNeeded.
     */
    private fun onTimeZoneChosen(model: SpinnerModel) {
        popupWindow?.dismiss()
        binding.selectedTimeZone.text = model.gmtName + "-" + model.gmttime
        selectedTimeZone = model.gmtName
        AppPreferences2.putValue(PreferenceKey.KEY_SETTINGS_TIME_ZONE, model.gmtName)
        settings.isRefreshNeeded = true
    }

    /**
     * Highlights the stored stream format, which defaults to "default"; an unknown value
     * highlights nothing. Each of the three rows highlights and stores its format as soon as it is
     * clicked.
     */
    fun selectStreamFormat() {
        val selectedFormat =
            AppPreferences2.getString(
                PreferenceKey.KEY_SETTING_USER_SELECTED_STREAM_FORMAT,
                "default"
            )
        when (selectedFormat) {

            "default" -> {
                highlightStreamFormat(binding.layoutDefault)
            }

            "m3u8" -> {
                highlightStreamFormat(binding.layoutM3u8)
            }

            "ts" -> {
                highlightStreamFormat(binding.layoutTs)
            }
        }

        binding.layoutTs.setOnClickListener { v ->
            selectTsFormat(v)
        }
        binding.layoutM3u8.setOnClickListener { v ->
            selectM3u8Format(v)
        }
        binding.layoutDefault.setOnClickListener { v ->
            selectDefaultFormat(v)
        }
        // Reset does exactly what choosing the default row does.
        binding.btnStreamFormatReset.setOnClickListener { v ->
            selectDefaultFormat(v)
        }
    }

    private fun selectTsFormat(v: View) {
        highlightStreamFormat(binding.layoutTs)
        AppPreferences2.putValue(PreferenceKey.KEY_SETTING_USER_SELECTED_STREAM_FORMAT, "ts")
    }

    private fun selectM3u8Format(v: View) {
        highlightStreamFormat(binding.layoutM3u8)
        AppPreferences2.putValue(PreferenceKey.KEY_SETTING_USER_SELECTED_STREAM_FORMAT, "m3u8")
    }

    private fun selectDefaultFormat(v: View) {
        highlightStreamFormat(binding.layoutDefault)
        AppPreferences2.putValue(PreferenceKey.KEY_SETTING_USER_SELECTED_STREAM_FORMAT, "default")
    }

    /**
     * All three rows are cleared before one is marked, so at most one row is selected.
     */
    private fun highlightStreamFormat(linearLayout3: LinearLayout) {
        binding.layoutTs.setSelected(false)
        binding.layoutM3u8.setSelected(false)
        binding.layoutDefault.setSelected(false)
        linearLayout3.setSelected(true)
    }

    /**
     * Shows the first cloud user from the database, or the not-logged-in layout when the list is
     * null or empty. Glide loads the picture only while safeContext is non-null, so a callback
     * that arrives as the activity is finishing starts no load.
     */
    fun setupAccountSection() {
        PurpleSDK.db.pUser().getAllPUser {
            if (!it.isNullOrEmpty()) {
                binding.layoutNotLoggedInAc.visibility = View.GONE
                binding.layoutLoggedInAc.visibility = View.VISIBLE
                val user = it.first()
                binding.tvPUserName.text =
                    user.firstName + " " + user.lastName
                binding.tvPUserEmail.text =
                    user.email
                val context = safeContext
                if (context != null) {
                    Glide.with(context)
                        .load(user.profilePicture)
                        .placeholder(AppResources.DrawableRes.profilePlaceholder)
                        .error(AppResources.DrawableRes.profilePlaceholder)
                        .transform(CircleCrop())
                        .into(binding.imgPUserProfile)
                }
            } else {
                binding.layoutNotLoggedInAc.visibility = View.VISIBLE
                binding.layoutLoggedInAc.visibility = View.GONE
            }
        }
        // Log in and register differ only in the second argument passed to startPurpleLogin.
        binding.txtPUserLogIn.setSafeClickListener {
            startPurpleLogin(false, 6)
        }
        binding.txtPUserRegister.setSafeClickListener {
            startPurpleLogin(false, 7)
        }
        // Recolors the separate delete-account label as the delete button gains or loses focus.
        binding.txtDeleteAccount.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                binding.txtDeleteAccountLabel.setTextColor(
                    ContextCompat.getColor(
                        this,
                        AppResources.ColorRes.focusedText
                    )
                )
            } else {
                binding.txtDeleteAccountLabel.setTextColor(
                    ContextCompat.getColor(
                        this,
                        AppResources.ColorRes.normalText
                    )
                )
            }
        }
        // Change password hides the other sections and adds its fragment to the general fragment
        // container, not to the parental one.
        binding.txtChangePassword.setSafeClickListener {
            showSection(binding.layoutFragmentContainer)
            currentFragment = ChangePurplePasswordFragment.create()

            addFragment(
                currentFragment!!,
                AppResources.ViewIds.fragmentContainer
            )
        }
        // Logout asks twice: first to confirm logging out, then whether to clear data. Yes calls
        // performLogout(true) and no calls performLogout(false); cancel in the first dialog does
        // nothing.
        binding.txtLogout.setSafeClickListener {
            CommonDialog.Builder()
                .withTitle(getString(AppResources.StringRes.logout))
                .withMessage(getString(AppResources.StringRes.logoutMessage))
                .withButton2(getString(AppResources.StringRes.cancel)) {

                }
                .withButton1(getString(AppResources.StringRes.logout)) {
                    CommonDialog.Builder()
                        .withTitle(getString(AppResources.StringRes.clearDataTitle))
                        .withMessage(getString(AppResources.StringRes.clearDataMessage))
                        .withButton2(getString(AppResources.StringRes.no)) {
                            performLogout(false)
                        }
                        .withButton1(getString(AppResources.StringRes.yes)) {
                            performLogout(true)
                        }
                        .create(this@SettingsNewActivity)
                }
                .create(this@SettingsNewActivity)
        }
        // Confirming this dialog starts the deletion request; the deleteAccountResultLive observer
        // handles the result.
        binding.txtDeleteAccount.setSafeClickListener {
            DeleteAccountDialog.DeleteAccountDialogBuilder()
                .withConfirmListener { _ ->
                    deleteAccountFromSettings()
                }
                .create(this@SettingsNewActivity)
        }
    }

    /**
     * Preselects the row whose type equals fromScreen, falling back to the first row when none
     * matches. It scrolls first and selects 250 ms later, so the target row has had time to be
     * laid out; with no fromScreen, the first row is selected at once. Example: fromScreen 8
     * selects the row of type 8, the language row.
     */
    private fun scrollToSelectedOption() {
        // Preselect the option matching the screen this activity was opened from
        if (fromScreen != -1) {
            var index = optionList.indexOfFirst { it.type == fromScreen }
            if (index == -1) {
                index = 0
            }
            binding.vgvSetting.scrollToPosition(index)

            // Posted on the main looper, so the selection runs on the UI thread after the delay.
            Handler(Looper.getMainLooper()).postDelayed({
                settingAdapter.selectOption(index)
            }, 250)
            return
        }
        settingAdapter.selectOption(0)
    }

    /**
     * Fills the profile section from the active profile; a null profile gives the placeholder
     * image and null name text. The listeners are set inside the callback so that they capture the
     * profile that was just loaded.
     */
    fun loadActivateProfile() {
        PurpleSDK.db.userProfile().getActivateProfile { activeModel ->
            val context = safeContext
            if (context != null) {
                Glide.with(context)
                    .load(activeModel?.profileImage)
                    .placeholder(AppResources.DrawableRes.profilePlaceholder)
                    .error(AppResources.DrawableRes.profilePlaceholder)
                    .transform(CircleCrop())
                    .into(binding.imgProfile)
            }
            binding.txtProfileName.text = activeModel?.profileName
            // Edit sends the current playlist and profile as Gson JSON, with edit flags, to
            // AddProfileActivity through addProfileLauncher; a RESULT_OK reply reloads this
            // section and the grid row.
            binding.btnEditProfile.setSafeClickListener {
                val intent = Intent(this@SettingsNewActivity, AddProfileActivity::class.java)
                    .putExtra("playlist_model", Gson().toJson(settings.currentPlaylist))
                    .putExtra("isEdit", true)
                    .putExtra("isEditFromSetting", true)
                    .putExtra("profile_model", Gson().toJson(activeModel))
                addProfileLauncher.launch(intent)
            }
            binding.btnSwitchProfile.setSafeClickListener {
                startChooseProfile(settings)
            }
        }
    }

    /**
     * The result arrives through deleteAccountResultLive in observeViewModel.
     */
    private fun deleteAccountFromSettings() {
        // cancelLoader runs before the request is sent, and every result branch in the observer
        // calls hideLoader.
        cancelLoader()
        viewModel.deleteAccount()
    }

    /**
     * Fills the playlist info section. Code logins take their details from codeLoginData parsed as
     * ModelServerInfo JSON and show only status and expiry, with the created date set to "N/A" and
     * the switch and DNS controls hidden. Other logins read the stored stream user info
     * asynchronously; if none is stored, the fields keep their previous text.
     */
    fun setupAccountInfo() {
        val isCodeLogin = settings.isCodeLogin(settings.currentPlaylist)
        if (isCodeLogin) {
            val serverInfoModel = Gson().fromJson(
                settings.currentPlaylist.codeLoginData,
                ModelServerInfo::class.java
            )
            binding.txtAccountStatus.text = orNotAvailable(serverInfoModel.userInfo.status)
            binding.txtCreatedAt.text = "N/A"
            // Expiry is stored in seconds and multiplied by 1000 to give formatDate milliseconds;
            // for example "90" becomes 90000. A non-numeric value shows "N/A".
            binding.txtExpiryDate.text =
                serverInfoModel.userInfo.expDate.toLongOrNull()?.let { formatDate(it * 1000) } ?: "N/A"
            binding.linearSwitchPlaylist.visibility = View.GONE
            binding.txtViewDNS.visibility = View.GONE
            binding.btnViewDNS.visibility = View.GONE
        } else {
            // The DNS toggle is shown only for login types other than code, DNS and
            // activate-device.
            if ((settings.currentPlaylist.loginType != PSLoginType.LOGIN_WITH_CODE && settings.currentPlaylist.loginType != PSLoginType.DNS_LOGIN && settings.currentPlaylist.loginType != PSLoginType.ACTIVATE_DEVICE)) {
                binding.txtViewDNS.visibility = View.VISIBLE
                binding.btnViewDNS.visibility = View.VISIBLE
            } else {
                binding.txtViewDNS.visibility = View.GONE
                binding.btnViewDNS.visibility = View.GONE
            }

            PurpleSDK.db.xstreamUserInfo().getXstreamUserInfo { userAccountInfo ->
                if (userAccountInfo != null) {
                    binding.txtPlaylistName.text =
                        orNotAvailable(settings.currentPlaylist.playlistName)
                    binding.txtUsername.text = orNotAvailable(userAccountInfo.username)
                    binding.txtAccountStatus.text = orNotAvailable(userAccountInfo.accountStatus)
                    binding.txtIsTrial.text = orNotAvailable(userAccountInfo.setIsTrial)
                    binding.txtActiveConnection.text = orNotAvailable(userAccountInfo.activeConnection)
                    // Uses the same seconds-to-milliseconds conversion; a null or non-numeric
                    // value shows "N/A".
                    binding.txtCreatedAt.text =
                        userAccountInfo.createdAt?.toLongOrNull()?.let { formatDate(it * 1000) } ?: "N/A"
                    binding.txtExpiryDate.text =
                        userAccountInfo.expiryDate?.toLongOrNull()?.let { formatDate(it * 1000) } ?: "N/A"
                    binding.txtMaxConnection.text = orNotAvailable(userAccountInfo.maxConnection)
                }
            }
            binding.linearSwitchPlaylist.setSafeClickListener {
                showAccountDeleteOrDialog()
            }

            binding.visibleDNS.visibility =
                (if (settings.currentPlaylist.loginType != PSLoginType.LOGIN_WITH_CODE && settings.currentPlaylist.loginType != PSLoginType.DNS_LOGIN && settings.currentPlaylist.loginType != PSLoginType.ACTIVATE_DEVICE)
                    View.VISIBLE
                else
                    View.GONE)
            // Switch playlist is visible for those same other login types. For code, DNS and
            // activate-device logins it is visible only when multi_profile is on.
            if ((settings.currentPlaylist.loginType != PSLoginType.LOGIN_WITH_CODE && settings.currentPlaylist.loginType != PSLoginType.DNS_LOGIN && settings.currentPlaylist.loginType != PSLoginType.ACTIVATE_DEVICE)) {
                binding.linearSwitchPlaylist.visibility = View.VISIBLE
            } else {
                binding.linearSwitchPlaylist.visibility =
                    if (settings.appSettings.multi_profile) View.VISIBLE else View.GONE
            }
            // The secondary flavor hides switch playlist whenever multi_profile is off, overriding
            // the rule above.
            if (PlatformUtils.isSecondaryFlavor() && !settings.appSettings.multi_profile) {
                binding.linearSwitchPlaylist.visibility = View.GONE
            }
            // The toggle starts from the stored KEY_VIEW_DNS value (default false), and every
            // change is written straight back.
            binding.btnViewDNS.isChecked = AppPreferences2.getBoolean(
                PreferenceKey.KEY_VIEW_DNS,
                false
            )
            binding.btnViewDNS.setOnCheckedChangeListener { compoundButton, b ->
                binding.btnViewDNS.isChecked = b
                AppPreferences2.putValue(
                    PreferenceKey.KEY_VIEW_DNS,
                    b
                )

            }
        }

    }

    /**
     * Observers are registered once, from onCreate, and are bound to this activity's lifecycle.
     */
    private fun observeViewModel() {
        // A true value closes the screen through finish.
        viewModel.loadingLive.observe(this) { t ->
            if (t == true) {
                finish()
            }
        }
        // The codes choose the parental fragment: 0 set password, 1 password prompt, 2 change
        // password, 3 categories and 4 option list. Any other value leaves currentFragment as it
        // is, and whatever it then holds is added to the parental control container.
        viewModel.channelCountLive.observe(this) { t ->
            when (t) {
                3 -> {
                    currentFragment = ParentalControlCategoryFragment.createInstance()
                }

                2 -> {
                    currentFragment = ParentalControlChangePasswordFragment.newInstance()
                }

                1 -> {
                    currentFragment = ParentalControlPasswordFragment.newInstance()
                }

                4 -> {
                    currentFragment = ParentalControlSelectOptionFragment.newInstance()
                }

                0 -> {
                    currentFragment = ParentalControlSetPasswordFragment.create()
                }

                else -> {}
            }
            currentFragment?.run {
                addFragment(this, AppResources.ViewIds.parentalControlContainer)
            }
        }
        // Any emission marks the account as changed, which finish then reports.
        viewModel.successLive.observe(this) { t -> accountChanged = true }

        // Null or a PSCloudError means failure and shows a request-failed toast. Any other value
        // means success: the stored login email and password are cleared, then the saved
        // connections decide the next screen, which is the user playlists if any remain and the
        // login options otherwise.
        viewModel.deleteAccountResultLive.observe(this) { message ->
            if (message != null) {
                if (message is PSCloudError) {
                    hideLoader()
                    showToast(resources.getString(AppResources.StringRes.requestFailed), 0)
                } else {
                    hideLoader()
                    AppPreferences2.putValue(PreferenceKey.LoginUserEmail, "")
                    AppPreferences2.putValue(PreferenceKey.LoginUserPassword, "")
                    showToast(
                        getString(AppResources.StringRes.accountDeleted)
                    )

                    // Connections are read through a callback, and finishAffinity runs inside it,
                    // after the next screen has been started, closing this task's activities.
                    PurpleSDK.db.connection().getAllConnections {
                        if (!it.isNullOrEmpty()) {
                            startUserPlaylist(false)
                        } else {
                            startNewTvLoginOption(true)
                        }
                        finishAffinity()
                    }
                }
            } else {
                hideLoader()
                Toast.makeText(this, resources.getString(AppResources.StringRes.requestFailed), Toast.LENGTH_SHORT)
                    .show()

            }
        }
    }

    /**
     * Asks for confirmation before leaving for the playlist list: OK calls
     * startUserPlaylist(true), and no does nothing.
     */
    private fun showAccountDeleteOrDialog() {
        CommonDialog.Builder()
            .withTitle(resources.getString(AppResources.StringRes.switchPlaylist))
            .withMessage(resources.getString(AppResources.StringRes.switchPlaylistMessage))
            .withButton1(resources.getString(AppResources.StringRes.ok)) {
                showSettingsPlaylistChoice()
            }.withButton2(resources.getString(AppResources.StringRes.no)) {
            }.create(this)
    }

    private fun showSettingsPlaylistChoice() {
        startUserPlaylist(true)
    }

    /**
     * Only key-down events are handled, and back always finishes. The other branches move focus
     * between the option grid and the visible section, returning the requestFocus result as the
     * handled flag. Anything that matches no branch falls through to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    finish()
                    return true
                }

                // When the category fragment is shown, that fragment decides whether Up is
                // consumed.
                KeyEvent.KEYCODE_DPAD_UP -> {
                    val fragment = currentFragment
                    if (fragment != null && fragment is ParentalControlCategoryFragment && !isFinishing) {
                        return (currentFragment as ParentalControlCategoryFragment).moveFocusFromList()
                    }
                }

                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    // From either reset button, Left returns focus to the option grid.
                    if (binding.btnStreamFormatReset.hasFocus()) {
                        Logger.logErrorWithTag("KEY_CODEE", "onKeyDown:KEYCODE_DPAD_RIGHT1 btnStreamFormatReset")
                        return binding.vgvSetting.requestFocus()
                    }
                    if (binding.btnPlayerReset.hasFocus()) {
                        Logger.logErrorWithTag("KEY_CODEE", "onKeyDown:KEYCODE_DPAD_RIGHT1 btnPlayerReset")
                        return binding.vgvSetting.requestFocus()
                    }
                    // In the parental section with the category fragment, Left goes to the grid
                    // when the fragment's live TV item has focus. Otherwise it moves focus inside
                    // the fragment and is consumed. Other parental fragments keep the default
                    // handling.
                    if (binding.layoutParentalControl.visibility == View.VISIBLE && binding.layoutParentalControl.hasFocus()) {
                        Logger.logErrorWithTag("KEY_CODEE", "onKeyDown:KEYCODE_DPAD_RIGHT1 layoutParentalControl")
                        val fragment = currentFragment
                        if (fragment != null && fragment is ParentalControlCategoryFragment) {
                            if (fragment.isLiveTvFocused()) {
                                return binding.vgvSetting.requestFocus()
                            }
                            (currentFragment as ParentalControlCategoryFragment).handleFocusMove(false)
                            return true
                        }
                        return super.onKeyDown(keyCode, event)
                    }
                    if (binding.layoutFragmentThemeSelection.visibility == View.VISIBLE) {
                        Logger.logErrorWithTag("KEY_CODEE", "onKeyDown:KEYCODE_DPAD_RIGHT1 themeSelectionFragment")
                    } else if (binding.layoutPlaylistInfo.visibility == View.VISIBLE) {
                        // Left within playlist info: from switch playlist, focus goes to the DNS
                        // toggle when it is visible, otherwise to the grid; from the DNS toggle it
                        // goes to the grid. Focus anywhere else in the section keeps the default
                        // handling.
                        if (!binding.btnViewDNS.hasFocus() && !binding.linearSwitchPlaylist.hasFocus()) {
                            return super.onKeyDown(keyCode, event)
                        }
                        if (binding.linearSwitchPlaylist.hasFocus() && binding.btnViewDNS.visibility == View.VISIBLE) {
                            return binding.btnViewDNS.requestFocus()
                        }
                        if (binding.linearSwitchPlaylist.hasFocus() && binding.btnViewDNS.visibility != View.VISIBLE) {
                            return binding.vgvSetting.requestFocus()
                        }
                        if (binding.btnViewDNS.hasFocus()) {
                            return binding.vgvSetting.requestFocus()
                        }
                    }
                }

                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    // From the grid, Right enters playlist info at the DNS toggle, or at switch
                    // playlist when the toggle is hidden.
                    if (binding.layoutPlaylistInfo.visibility == View.VISIBLE && binding.vgvSetting.hasFocus()) {
                        val target = if (binding.btnViewDNS.visibility == View.VISIBLE) {
                            binding.btnViewDNS
                        } else {
                            binding.linearSwitchPlaylist
                        }
                        return target.requestFocus()
                    }
                    // In the parental section, the category fragment handles Right itself, and its
                    // return value decides whether the key is consumed.
                    if (binding.layoutParentalControl.visibility == View.VISIBLE && binding.layoutParentalControl.hasFocus()) {
                        Logger.logErrorWithTag("KEY_CODEE", "onKeyDown:KEYCODE_DPAD_RIGHT layoutParentalControl")
                        val fragment = currentFragment
                        if (fragment != null && fragment is ParentalControlCategoryFragment) {
                            return fragment.handleFocusMove(true)
                        }
                        return super.onKeyDown(keyCode, event)
                    }
                    if (binding.layoutFragmentThemeSelection.visibility == View.VISIBLE) {
                        Logger.logErrorWithTag("KEY_CODEE", "onKeyDown:KEYCODE_DPAD_RIGHT themeSelectionFragment")
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /** The activity as a context while it is alive (null once finishing or destroyed, for Glide). */
    val safeContext: Context? get() = if (isFinishing || isDestroyed) null else this

    /** Logs the cloud user out; clearData clears every table, otherwise the playlists are kept. */
    fun performLogout(clearData: Boolean) = observeSessionState(!clearData)

    /**
     * Delegates to the orNotAvailable extension on String?, so that the calls above can pass
     * nullable values directly.
     */
    private fun orNotAvailable(value: String?): String = value.orNotAvailable()

    /** A player popup entry was chosen (PlayerPopupMenuAdapterCallback): the settings changed. */
    fun onPopupItemSelected() = settings.setSettingsChanged(true)

    /** The player name stored for a popup label (the exo label names the exo player). */
    fun mapSettingLabelToValue(label: String): String =
        if (label == AppConfig.builtInExoPlayerLabel) AppConfig.builtInExoPlayerName else label
}
