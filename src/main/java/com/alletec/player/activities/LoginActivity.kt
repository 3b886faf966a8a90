/*
 * Hosts the login forms and the in-app update flow. Intent extras choose the first login form. The
 * view model's live values later swap the form, or close this screen and move on to the playlist
 * or TV login screens after counting saved connections. One second after creation, checkForUpdates
 * reads the remote app config and offers a dialog that downloads an APK in-app or opens a store or
 * web page; when the update is forced, leaving the dialog asks to exit the app. Downloaded APKs
 * are installed either by an install intent or by a PackageInstaller session, whose file path is
 * passed from startApkDownload to installApks through a stored preference.
 */
package com.alletec.player.activities

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageInstaller
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.alletec.player.common.ApkDownloadTask
import com.alletec.player.common.DownloadFileFromServer
import com.alletec.player.fragments.ActivateDeviceLoginFragment
import com.alletec.player.fragments.DnsCodeFragment
import com.alletec.player.fragments.DnsCodeLoginFragment
import com.alletec.player.fragments.M3uLoginFragment
import com.alletec.player.fragments.MacKeyLoginFragment
import com.alletec.player.fragments.QrCodeLoginFragment
import com.alletec.player.fragments.UserIdPinLoginFragment
import com.alletec.player.fragments.UserIdPinRegisterFragment
import com.alletec.player.fragments.XstreamLoginFragment
import com.alletec.player.utils.AppPreferences
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils.InstallReceiver
import com.alletec.player.utils.UtilMethods2
import com.alletec.player.utils_base.BaseActivity
import com.alletec.player.viewmodels.LoginViewModel
import app.ui.binding.FragmentHostBinding2
import app.player.dialogs.CommonDialog
import app.extensions.isNullOrBlank
import app.extensions.showProgressDialog
import app.extensions.showToast
import app.extensions.startNewTvLoginOption
import app.extensions.startUserPlaylist
import java.io.File
import kotlin.system.exitProcess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.PercentageProgressBarListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.PlatformUtils
import app.settings.PreferenceKey

class LoginActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any other member touches the views, so every later use relies on
     * onCreate having run.
     */
    private lateinit var binding: FragmentHostBinding2
    private var fromPlaylist = false
    private var unusedFlag = false

    /**
     * Injected through Koin's viewModel delegate; observeViewModel subscribes to its live values
     * for this activity's lifecycle.
     */
    val viewModel: LoginViewModel by viewModel()
    /**
     * The form added last; beforeFragmentChange removes it before showLoginFragment adds the next
     * one, so forms do not pile up in the container.
     */
    private var currentFragment: Fragment? = null

    /**
     * Stays 0 when the intent has no loginType extra; showLoginFragment maps 0 to the
     * XstreamLoginFragment form.
     */
    private var loginType = 0
    /**
     * Holds the in-app APK download started from the update dialog's first branch.
     */
    private var apkDownloader: ApkDownloadTask? = null
    /**
     * Set by the startApkDownload completion callback; installApks only logs it and installs from
     * the path stored under KEY_FILE_URI.
     */
    private var apkFile: File? = null
    /**
     * The progress dialog shown during the in-app download; ProgressDialogListener clears it when
     * the user dismisses the dialog.
     */
    private var progressDialog2: Dialog? = null
    /**
     * Holds the download started by startApkDownload.
     */
    private var updateDownloadTask: DownloadFileFromServer? = null
    /**
     * Null until ProgressDialogListener.bind hands over the dialog's views, which is why the
     * progress callback uses safe calls.
     */
    private var progressBar: ProgressBar? = null
    private var progressText: TextView? = null
    /**
     * Used as the entry name of the APK written into the PackageInstaller session.
     */
    private val label = "mostly-unused"

    /**
     * Parsed with Gson once, on first access, from the JSON in the playlist_model extra; null when
     * that extra is absent. The Xstream, M3u and DNS-code login forms receive it.
     */
    val connectionInfo: ConnectionInfoModel? by lazy {
        intent.getStringExtra("playlist_model")?.let {
            Gson().fromJson(it, ConnectionInfoModel::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentHostBinding2.inflate(layoutInflater)
        attachContentView(binding.root)
        binding.fragmentLoginFrame.visibility = View.VISIBLE

        setupVersionLabel()
        showLegalMessage(binding.txtLegalMsg)

        // Must run after the binding is set, because showLoginFragment adds the form into the
        // inflated container.
        readIntentExtras()
        observeViewModel()

        // Delays the update check by 1000 ms on the main looper, so the dialog appears after the
        // first login form has been shown.
        Handler(Looper.getMainLooper()).postDelayed({
            checkForUpdates()
        }, 1000)
    }

    /**
     * Each action and key code falls into an empty branch, so every key press gets the default
     * handling from super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        when (event?.action) {
            KeyEvent.ACTION_DOWN -> when (keyCode) {
                else -> {}
            }

            KeyEvent.ACTION_UP -> {}

            KeyEvent.ACTION_MULTIPLE -> {}
            else -> {}
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Shows a form only when the intent has extras; with no extras at all, no login form is added
     * at startup.
     */
    private fun readIntentExtras() {
        intent.extras?.let { bundle ->
            if (bundle.containsKey("isFromPlaylist")) {
                fromPlaylist = bundle.getBoolean("isFromPlaylist")
            }
            if (bundle.containsKey("loginType")) {
                loginType = bundle.getInt("loginType")
            }

            // Runs even when the bundle lacks loginType, in which case form 0 is shown.
            showLoginFragment(loginType)
        }
    }

    private fun observeViewModel() {
        // A true value closes this screen. With at least one saved connection it opens the user
        // playlist; with none, it opens the TV login options only on TV devices. finish runs in
        // every case, even when neither screen was started.
        viewModel.statusFlag.observe(this) { showReloadOption ->
            if (showReloadOption == true) {
                PurpleSDK.db.connection().countConnections() { count ->
                    if (count > 0) {
                        startUserPlaylist(false)
                    } else if (PlatformUtils.isTv())
                        startNewTvLoginOption(true)

                    finish()
                }
            }
        }

        // A true value only closes the screen; false or null is ignored.
        viewModel.signInState.observe(this) { retry ->
            if (retry == true) finish()
        }

        // A true value sends the user to the TV login options with true and closes this screen,
        // without checking the platform or saved connections.
        viewModel.progressState.observe(this) { promptUpdate ->
            if (promptUpdate == true) {
                startNewTvLoginOption(true)
                finish()
            }
        }

        // The pair carries a login type code and an optional one-time code, which reaches only
        // form 3 (DnsCodeLoginFragment).
        viewModel.codeAndMessage.observe(this) { loginInfo ->
            loginInfo?.let { showLoginFragment(it.first, it.second) }
        }
    }

    /** Takes the login form on screen off before the next one is added. */
    private fun beforeFragmentChange() {
        currentFragment?.let { supportFragmentManager.beginTransaction().remove(it).commit() }
    }

    /**
     * Maps a numeric code to a new form. Codes 0 and 10 both build XstreamLoginFragment and pass
     * the code through. Codes 2 and 9 both build DnsCodeFragment, and only 9 passes true. Code 3
     * also receives otp. Any other code keeps the previous fragment, which beforeFragmentChange
     * has just removed, and adds it again; with no previous fragment nothing is added.
     */
    fun showLoginFragment(loginType: Int, otp: String? = null) {
        beforeFragmentChange()
        StringBuilder().append("loginType: ").append(loginType)
        currentFragment = when (loginType) {
            0 -> XstreamLoginFragment.newInstance(connectionInfo, 0)
            1 -> M3uLoginFragment.newInstance(connectionInfo)
            2 -> DnsCodeFragment.newInstance()
            3 -> DnsCodeLoginFragment.newInstance(connectionInfo, otp)
            4 -> QrCodeLoginFragment.newInstance()
            5 -> MacKeyLoginFragment.newInstance()
            6 -> UserIdPinLoginFragment.newInstance()
            7 -> UserIdPinRegisterFragment.newInstance()
            8 -> ActivateDeviceLoginFragment.newInstance()
            9 -> DnsCodeFragment.newInstance(true)
            10 -> XstreamLoginFragment.newInstance(connectionInfo, 10)
            else -> currentFragment
        }

        // The form is placed in R.id.fragment_container inside the layout inflated in onCreate.
        currentFragment?.let { addFragment(it, R.id.fragment_container) }
    }

    /**
     * Bridges the progress dialog and the activity, because the download callback needs the
     * dialog's views but showProgressDialog creates them.
     */
    class ProgressDialogListener(val activity: LoginActivity) :
        PercentageProgressBarListener {
        override fun bind(
            dialog: Dialog,
            progressBar: ProgressBar,
            progressText: TextView
        ) {
            // Stores the dialog's bar and label on the activity, where the ApkDownloadTask
            // progress callback updates them.
            activity.progressBar = progressBar
            activity.progressText = progressText
        }

        override fun onDismissClick(dialog: Dialog) {
            // Only forgets the dialog reference, so a later progress callback with progress false
            // finds nothing to dismiss.
            activity.progressDialog2 = null
        }
    }

    /**
     * Request code for the PendingIntent that delivers the install session's result to
     * InstallReceiver.
     */
    private val installRequestCode = 3439

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the activity is started. It returns from the unknown-sources settings screen and
     * retries installApks only if permission was granted on API 26+.
     */
    private val installLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && packageManager.canRequestPackageInstalls()) {
                installApks()
            }
        }

    /**
     * On API 26+ without permission to request package installs, it opens the unknown-sources
     * settings for this package and waits for installLauncher. Otherwise it builds a content URI
     * for the APK path saved by startApkDownload and installs it through a session on the IO
     * dispatcher.
     */
    fun installApks() {
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !packageManager.canRequestPackageInstalls()) {
            installLauncher.launch(
                Intent(
                    android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                    Uri.parse(String.format("package:%s", packageName))
                )
            )
        } else {
            try {
                lifecycleScope.launch(Dispatchers.IO) {
                    println("APP_UPDATE crash exception :: apkFile=$apkFile")
                    println("APP_UPDATE crash exception :: apkFile pref=${AppPreferences2.getString(PreferenceKey.KEY_FILE_URI)}")
                    // Uses the authority packageName plus .provider. The file comes from the
                    // KEY_FILE_URI preference, not from apkFile, so the stored path must point
                    // inside a directory this FileProvider exposes.
                    val uri = FileProvider.getUriForFile(
                        this@LoginActivity,
                        packageName + ".provider",
                        File(AppPreferences2.getString(PreferenceKey.KEY_FILE_URI))
                    )
                    installApkSession(uri)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                println("APP_UPDATE crash exception :: " + e)
                e.printStackTrace()
                Toast.makeText(this, "Something went wrong while updating Apk.", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    // Streams the downloaded APK into a PackageInstaller session and commits it.
    suspend fun installApkSession(apkUri: Uri) {
        // Switches to IO even when called from another dispatcher, because it copies the whole APK
        // through streams. If the resolver returns no stream, no session is created.
        withContext(Dispatchers.IO) {
            // The size comes from DocumentFile and falls back to -1, which openWrite accepts as an
            // unknown length.
            val packageInstaller = applicationContext.packageManager.packageInstaller
            applicationContext.contentResolver.openInputStream(apkUri)?.use { inputStream ->
                val length =
                    DocumentFile.fromSingleUri(application, apkUri)?.length()
                        ?: -1L
                // Creates a full-install session and opens it at once; the session ID is not kept
                // anywhere else.
                val session =
                    packageInstaller.openSession(
                        packageInstaller.createSession(
                            PackageInstaller.SessionParams(
                                PackageInstaller.SessionParams.MODE_FULL_INSTALL
                            )
                        )
                    )
                // Writes the stream from offset 0. fsync forces the bytes to storage before the
                // stream closes, and the session must have them before commit.
                session.openWrite(label, 0, length).use { outputStream ->
                    inputStream.copyTo(outputStream)
                    session.fsync(outputStream)
                }
                // The commit result is broadcast to InstallReceiver. From API 31 a PendingIntent
                // must declare its mutability, and it is FLAG_MUTABLE so the installer can fill in
                // its status extras.
                val intent = Intent(application, InstallReceiver::class.java)
                val pendingIntent =
                    PendingIntent.getBroadcast(
                        application,
                        installRequestCode,
                        intent,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                        } else {
                            PendingIntent.FLAG_UPDATE_CURRENT
                        }
                    )
                // Commit hands the written APK to the system installer, then the local session
                // handle is closed.
                session.commit(pendingIntent.intentSender)
                session.close()
            }
        }
    }

    // Shows the update dialog when the remote config announces a newer version.
    fun checkForUpdates() {

        // All must hold: the version check is on, version_code is above 1, version_name is not
        // "1.0", and at least one URL is set. Example: code 5, name "2.1", version_url blank and
        // version_url_apk set leads to the in-app download branch; a non-blank version_url leads
        // to the store branch.
        if (settings.appConfig.is_version_check_on && settings.appConfig.version_code > 1 && settings.appConfig.version_name != "1.0" && ((!isNullOrBlank(
                settings.appConfig.version_url
            ) || !isNullOrBlank(settings.appConfig.version_url_apk))
                    )
        ) {

            // This branch is taken only when there is a direct APK URL and no page URL.
            if (isNullOrBlank(settings.appConfig.version_url) && !isNullOrBlank(settings.appConfig.version_url_apk)) {
                // Target path is the external files subfolder named by update_folder_name plus
                // packageName, versionName, "_", versionCode and ".apk". With name "2.1" and code
                // 5, the file name is the package name followed by "2.1_5.apk".
                val folderNameThumbs: String = "/" + getString(R.string.update_folder_name)
                val fileName: String =
                    packageName + settings.appConfig.version_name + "_" + settings.appConfig.version_code + ".apk"
                val path = UtilMethods2.getExternalFilesDirPath(this@LoginActivity, folderNameThumbs)
                val fileBaseText = File(path)
                val file = File("$fileBaseText/$fileName")
                // When the update is forced, the title changes and the second button gets an empty
                // label.
                CommonDialog.Builder()
                    .withTitle(if (settings.appConfig.version_force_update) getString(R.string.force_update_title) else resources.getString(R.string.update))
                    .withMessage(settings.appConfig.version_message)
                    .withButton1(resources.getString(R.string.update)) {
                        // Deletes any earlier copy with the same name so the download starts from
                        // a fresh file.
                        if (file.exists()) file.delete()
                        if (settings.appConfig.version_code > 1 && settings.appConfig.version_name != "1.0") {
                            // The dialog is not cancelable, and its listener wires the bar and
                            // label back to this activity.
                            progressDialog2 = this@LoginActivity.showProgressDialog(
                                ProgressDialogListener(this),
                                false
                            )
                            // The progress callback shows the percentage while progress is true
                            // and dismisses the dialog when it is false; the completion callback
                            // receives the saved file.
                            apkDownloader = ApkDownloadTask(
                                this@LoginActivity,
                                settings.appConfig.version_url_apk,
                                fileName,
                                0,
                                { percentage: Int, progress: Boolean ->
                                    if (progress) {
                                        // A percentage of 42 shows as "42 %"; on API 24+ the bar
                                        // animates to the new value.
                                        progressText?.text = "$percentage %"
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            progressBar?.setProgress(percentage, true)
                                        } else {
                                            progressBar?.setProgress(percentage)
                                        }
                                    } else progressDialog2?.dismiss()
                                },
                                { fileLocation: File ->
                                    if (settings.appConfig.version_code > 1 && settings.appConfig.version_name != "1.0") {
                                        try {
                                            // Shares the downloaded file through the FileProvider
                                            // so the system installer can read it.
                                            val outputUri: Uri = FileProvider.getUriForFile(
                                                this@LoginActivity,
                                                packageName + ".provider",
                                                fileLocation
                                            )
                                            // ACTION_INSTALL_PACKAGE with a read grant; the result
                                            // comes back under settings.packageInstallRequestCode.
                                            // Failures only show apk_install_error.
                                            val intent = Intent(Intent.ACTION_INSTALL_PACKAGE)
                                            intent.data = outputUri
                                            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                                            startActivityForResult(
                                                intent,
                                                settings.packageInstallRequestCode
                                            )
                                        } catch (e: Exception) {
                                            StringBuilder().append("installApk: error")
                                                .append(e.message)
                                            Toast.makeText(
                                                this@LoginActivity,
                                                getString(R.string.apk_install_error),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                                },
                                { },
                                false
                            )
                        } else {
                            // Builds a view intent for the target file with the APK MIME type and
                            // a read grant, run in a new task.
                            val install = Intent(Intent.ACTION_VIEW)
                            install.action = Intent.ACTION_VIEW
                            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            install.addCategory(Intent.CATEGORY_DEFAULT)
                            val apkUri: Uri = FileProvider.getUriForFile(
                                this@LoginActivity,
                                packageName + ".provider",
                                file
                            )
                            install.setDataAndType(
                                apkUri,
                                "application/vnd.android.package-archive"
                            )
                            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            try {
                                if (Build.VERSION.SDK_INT >=
                                    Build.VERSION_CODES.O && !packageManager.canRequestPackageInstalls()
                                ) {
                                    startActivityForResult(install, settings.packageInstallRequestCode)
                                } else {
                                    startActivityForResult(install, settings.packageInstallRequestCode)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // Any failure to start the installer is reported with the
                                // apk_install_error toast.
                                this@LoginActivity.showToast(getString(R.string.apk_install_error), 0)
                            }
                        }
                    }
                    .withButton2(if (settings.appConfig.version_force_update) "" else resources.getString(R.string.cancel)) {

                    }
                    .create(this)
            } else {
                // Store or web branch: it cannot be cancelled directly, and a cancel attempt opens
                // the exit confirmation instead.
                CommonDialog.Builder()
                    .withTitle(if (settings.appConfig.version_force_update) getString(R.string.force_update_title) else resources.getString(R.string.update))
                    .withMessage(settings.appConfig.version_message)
                    .withButton1(resources.getString(R.string.update)) {
                        // When version_url is blank, it falls back to the in-app download that
                        // installs through a session.
                        if (isNullOrBlank(settings.appConfig.version_url)) {
                            startApkDownload(settings.appConfig.version_url_apk)
                        } else {
                            try {
                                // Tries the store app first; if no activity handles the market
                                // URI, it opens version_url instead.
                                val i = Intent(
                                    "android.intent.action.VIEW",
                                    Uri.parse("market://details?id=com.hitv.lite.player")
                                )
                                startActivityForResult(i, settings.storeRequestCode)
                            } catch (anfe: ActivityNotFoundException) {
                                startActivityForResult(
                                    Intent(
                                        "android.intent.action.VIEW",
                                        Uri.parse(settings.appConfig.version_url)
                                    ), settings.storeRequestCode
                                )
                            }
                        }
                    }
                    .withButton2(if (settings.appConfig.version_force_update) "" else resources.getString(R.string.cancel)){

                    }
                    .withCancelListener {
                        // Cancelling the update prompt asks whether to exit; No just closes this
                        // confirmation.
                        CommonDialog.Builder()
                            .withTitle(resources.getString(R.string.exit_title))
                            .withMessage(resources.getString(R.string.exit_message))
                            .withButton1(resources.getString(R.string.yes)) {
                                // Closes every activity in the task, then ends the process with
                                // status 0.
                                finishAffinity()
                                exitProcess(0)
                            }
                            .withButton2(resources.getString(R.string.no)){

                            }
                            .create(this)
                    }
                    .withCancelable(false)
                    .create(this)
            }
        }
    }

    /**
     * Downloads the APK from the given URL and, once it is saved, records its path and starts
     * installApks.
     */
    fun startApkDownload(version_url_apk: String) {
        updateDownloadTask = DownloadFileFromServer(
            this,
            version_url_apk,
            false,
            null,
            0,
            false,
            {
                // When this callback runs and the update is forced, checkForUpdates runs again so
                // the prompt reappears.
                if (settings.appConfig.version_force_update) {
                    checkForUpdates()
                }
            },
            {
                // The completion callback may not run on the main thread, so toasts and the
                // install start are moved onto it.
                this.runOnUiThread {
                    if (it != null) {
                        println("APP_UPDATE crash exception :: apkFile save=$it")
                        apkFile = it
                        // Stores the file path under KEY_FILE_URI; installApks reads it back,
                        // including when it re-runs after the settings screen.
                        AppPreferences2.putValue(
                            PreferenceKey.KEY_FILE_URI,
                            it.path
                        )
                        println("APP_UPDATE crash exception :: apkFile save after =$apkFile")
                        println("APP_UPDATE crash exception :: apkFile save after pref=${AppPreferences2.getString(PreferenceKey.KEY_FILE_URI)}")
                        installApks()

                    } else {
                        // A null file means no APK was saved; the user gets a download_failed
                        // toast and nothing is installed.
                        Toast.makeText(
                            this,
                            resources.getString(R.string.download_failed),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        )
    }

    /**
     * Replaces the default back handling. With at least one saved connection it opens the playlist
     * without finishing this screen; with none it finishes.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        PurpleSDK.db.connection().countConnections() { count ->
            if (count > 0) startUserPlaylist(false)
            else this.finish()
        }
    }
}
