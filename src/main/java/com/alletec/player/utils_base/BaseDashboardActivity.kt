/*
 * A base dashboard screen that, on creation, requests cloud copies of favourites, parental control
 * and history, warns about a subscription near its end, and half a second later offers an app
 * update from the remote app config. The update takes one of three routes: a store or web link, an
 * in-app download installed through a PackageInstaller session, or an ApkDownloadTask download
 * shown in a progress dialog and handed to the system installer. The progress dialog, bar and text
 * are shared fields: UpdateDialogListener fills them and updateProgress writes to them. A finished
 * download's path is kept in apkFile and in the KEY_FILE_URI preference, and installApks reads it
 * back from the preference, possibly after a round trip through the unknown-sources settings
 * screen.
 */
package com.alletec.player.utils_base

import io.reactivex.rxjava3.disposables.Disposable
import app.player.dialogs.CommonDialog as ConfirmDialog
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
import android.provider.Settings
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import com.dorvobex.iptv.lite.AppResources.StringRes
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel
import com.alletec.player.common.ApkDownloadTask
import com.alletec.player.common.DownloadFileFromServer
import app.player.dialogs.CommonDialog
import com.alletec.player.dialogs.SubscriptionDialog
import com.alletec.player.utils.AppPreferences
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils.InstallReceiver
import com.alletec.player.utils.UtilMethods2
import com.alletec.player.utils.currentUserId
import com.alletec.player.utils.isExpiryValid
import app.extensions.formatDate
import app.extensions.formatDurationDays
import app.extensions.isNullOrBlank
import app.extensions.showProgressDialog
import app.extensions.showToast
import listeners.PercentageProgressBarListener
import app.settings.PreferenceKey
import java.io.File
import java.io.InputStream
import kotlin.system.exitProcess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Subclasses get the startup sync, subscription warning and update flow from onCreate, and can use
 * showConfirm for yes/no prompts.
 */
abstract class BaseDashboardActivity : BaseActivity() {
    private var apkDownloadTask: ApkDownloadTask? = null
    private var downloadTask: DownloadFileFromServer? = null
    /**
     * The last file reported by DownloadFileFromServer; installApks reads the path from the
     * preference rather than from this field.
     */
    private var apkFile: File? = null
    /**
     * Set while the ApkDownloadTask progress dialog is up; progressBar and progressText come from
     * UpdateDialogListener.bind and stay null until then.
     */
    private var dialog: Dialog? = null
    private var progressBar: ProgressBar? = null
    private var progressText: TextView? = null

    private fun checkSubscription() {
        // When isExpiryValid reports false for the current user id, the stored user info is
        // fetched and passed to the dialog; otherwise nothing is shown.
        if (!settings.isExpiryValid(settings.currentUserId())) {
            PurpleSDK.db.xstreamUserInfo().getXstreamUserInfo { xstreamUserInfoModel: XstreamUserInfoModel? ->
                showSubscriptionDialog(xstreamUserInfoModel)
            }
        }
    }

    private fun showSubscriptionDialog(model: XstreamUserInfoModel?) {
        if (model != null) {
            // expiryDate and createdAt are in seconds and are scaled to milliseconds, so 2000
            // becomes 2,000,000; a blank expiry gives 0 and no dialog, and a non-numeric value
            // makes toLong throw NumberFormatException.
            val expiryTime = if (!isNullOrBlank(model.expiryDate)) model.expiryDate!!.toLong() * 1000 else 0L
            if (expiryTime > 0L) {
                // createdTime stays 0 when createdAt is blank, so the shown duration then runs
                // from epoch zero to expiry.
                var createdTime = 0L
                if (!isNullOrBlank(model.createdAt)) {
                    createdTime = model.createdAt!!.toLong() * 1000
                }
                // Warn when the subscription ends within the next ten days
                if (System.currentTimeMillis() + 864000000 >= expiryTime) {
                    // An expiry that has already passed also satisfies the test, so expired
                    // subscriptions get the dialog too.
                    SubscriptionDialog.Builder()
                        .withSubscriptionInfo(formatDurationDays(expiryTime - createdTime), formatDate(createdTime), formatDate(expiryTime))
                        .build(this)
                }
            }
        }
    }

    // Name passed to the package installer session when writing the APK
    private val installSessionName = "mostly-unused"

    /**
     * The request code for the install-status broadcast; with FLAG_UPDATE_CURRENT, a later commit
     * reuses the same PendingIntent and replaces its extras.
     */
    private val PENDING_INTENT_REQUEST_CODE = 3439

    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requests cloud copies of favourites, parental control and history through PurpleSDK;
        // nothing here waits for or reads their results.
        PurpleSDK.fetchFavouritesFromCloud().execute()
        PurpleSDK.fetchParentalControlFromCloud().execute()
        PurpleSDK.fetchHistoryFromCloud().execute()
        checkSubscription()
        // The update check runs on the main thread at least 500 ms later, after the whole onCreate
        // chain (including a subclass's own setup) has returned.
        Handler(Looper.getMainLooper()).postDelayed({
            checkForUpdate()
        }, 500)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the held Rx subscription, if any, and drops the reference.
        disposable?.dispose()
        disposable = null
    }

    private var installRequested = false

    /**
     * Registered as a field initializer because AndroidX requires registration before the activity
     * starts. When the user returns from the unknown-sources settings screen, installApks is
     * retried only on Android O and up, and only if the permission is now granted.
     */
    private var installLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
    { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && this@BaseDashboardActivity.packageManager.canRequestPackageInstalls()) installApks() }

    private fun checkForUpdate() {
        // The check proceeds only with checking turned on, a version code above 1, a version name
        // other than "1.0", and at least one of version_url and version_url_apk set.
        if (settings.appConfig.is_version_check_on
            && settings.appConfig.version_code > 1
            && settings.appConfig.version_name != "1.0"
            && (!isNullOrBlank(settings.appConfig.version_url) || !isNullOrBlank(settings.appConfig.version_url_apk))
        ) {
            // Only an APK URL without a store or web URL picks the ApkDownloadTask route; every
            // other case goes through onUpdateClick.
            if (isNullOrBlank(settings.appConfig.version_url) && !isNullOrBlank(settings.appConfig.version_url_apk)) {
                val dirPath = "/${resources.getString(StringRes.apk_folder)}"
                // For example, package a.b, version name 2.0 and code 5 give "a.b2.0_5.apk",
                // placed in the apk_folder path returned by UtilMethods2.getExternalFilesDirPath.
                val fileName = packageName + settings.appConfig.version_name + "_" + settings.appConfig.version_code + ".apk"
                val f = UtilMethods2.getExternalFilesDirPath(this, dirPath)
                val logFile = File(f)
                val outputFile = File(logFile.toString() + "/" + fileName)
                // The title switches to the force-update text when version_force_update is set;
                // the second button gets the cancel label only for an optional update.
                CommonDialog.Builder().withTitle(
                        if (settings.appConfig.version_force_update)
                            resources.getString(StringRes.force_update)
                        else
                            resources.getString(StringRes.update)
                    )
                    .withMessage(settings.appConfig.version_message)
                    .withButton1(resources.getString(StringRes.update)) {
                        downloadApk(outputFile, fileName)
                    }.withButton2(if (settings.appConfig.version_force_update) "" else resources.getString(StringRes.cancel)) {}
                    .create(this)
            } else {
                // The cancel listener leads to the exit prompt in onUpdateCancelled, while the
                // second button's handler does nothing.
                CommonDialog.Builder().withTitle(if (settings.appConfig.version_force_update) resources.getString(StringRes.force_update) else resources.getString(StringRes.update))
                    .withMessage(settings.appConfig.version_message)
                    .withButton1(resources.getString(StringRes.update)) {
                        onUpdateClick()
                    }.withButton2(if (settings.appConfig.version_force_update) "" else resources.getString(StringRes.cancel)) {

                    }
                    .withCancelListener { onUpdateCancelled() }
                    .withCancelable(false)
                    .create(this)
            }
        }
    }

    private fun onUpdateClick() {
        // A blank version_url means an in-app download of version_url_apk; otherwise the store app
        // is tried first.
        if (isNullOrBlank(settings.appConfig.version_url)) {
            startDownload(settings.appConfig.version_url_apk)
        } else {
            try {
                startActivityForResult(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            "market://details?id=com.hitv.lite.player"
                        )
                    ), settings.storeRequestCode
                )
            } catch (e: ActivityNotFoundException) {
                startActivityForResult(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            settings.appConfig.version_url
                        )
                    ), settings.storeRequestCode
                )
            }
        }
    }

    private fun onUpdateCancelled() {
        // Shown after the update dialog is cancelled: Yes ends the app, and No just closes the
        // prompt.
        ConfirmDialog.Builder().withTitle(resources.getString(StringRes.exit))
            .withMessage(resources.getString(StringRes.exit_message))
            .withButton1(
                resources.getString(StringRes.yes)
            ) { exitApp(this) }
            .withButton2(resources.getString(StringRes.no)) { }
            .create(this)
    }

    private fun exitApp(activity: BaseDashboardActivity) {
        // finishAffinity finishes this activity and those below it in the same task;
        // exitProcess(0) then ends the process outright.
        activity.finishAffinity()
        exitProcess(0)
    }

    private fun downloadApk(outputFile: File, fileName: String) {
        // Removes a file left by an earlier download of the same version so the new download
        // starts fresh.
        if (outputFile.exists()) {
            outputFile.delete()
        }
        if (settings.appConfig.version_code > 1 && settings.appConfig.version_name != "1.0") {
            // The progress dialog is shown before the task is built, so UpdateDialogListener.bind
            // can hand its bar and text to this activity. The task reports progress to
            // updateProgress and the finished file to installApk, and its third callback does
            // nothing.
            dialog = showProgressDialog(UpdateDialogListener(this), false)
            apkDownloadTask = ApkDownloadTask(this@BaseDashboardActivity,
                    settings.appConfig.version_url_apk,
                    fileName,
                    0,
            { progress: Int, isDownloading: Boolean ->
                updateProgress(progress, isDownloading)
            }, { fileLocation: File -> installApk(fileLocation) },
            { },
            false
            )
        } else {
            // Opens outputFile through FileProvider with the APK MIME type;
            // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.action = Intent.ACTION_VIEW
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            val photoURI = FileProvider.getUriForFile(this, this.packageName + ".provider", outputFile)
            intent.setDataAndType(
                    photoURI,
                    "application/vnd.android.package-archive"
            )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (this.packageManager.canRequestPackageInstalls()) {
                        startActivityForResult(intent, settings.installRequestCode)
                    } else {
                        startActivityForResult(intent,  settings.installRequestCode)
                    }
                } else {
                    startActivityForResult(intent, settings.installRequestCode)
                }
            } catch (e: Exception) {
                e.printStackTrace()

                showToast("Something went wrong while updating Apk.", Toast.LENGTH_SHORT)
            }
        }
    }

    private fun updateProgress(progress: Int, isDownloading: Boolean) {
        // A false isDownloading ends the download phase and dismisses the dialog; the safe calls
        // cover the case where bind never ran.
        if (isDownloading) {
            progressText?.text = "$progress %"
            // The animated setProgress(int, boolean) exists from API 24 (N); older versions set
            // the value directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                progressBar?.setProgress(progress, true)
            } else {
                progressBar?.progress = progress
            }
        } else {
            dialog?.dismiss()
        }
    }

    private fun installApk(fileLocation: File) {
        // This is the same version guard as in downloadApk; when it fails, nothing is installed.
        if (settings.appConfig.version_code > 1 && settings.appConfig.version_name != "1.0") {
            try {
                // The authority packageName + ".provider" must match a declared FileProvider, or
                // getUriForFile throws IllegalArgumentException, which the catch turns into a
                // toast.
                val uri = FileProvider.getUriForFile(this, packageName + ".provider", fileLocation)
                val intent = Intent(Intent.ACTION_INSTALL_PACKAGE)
                intent.data = uri
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                startActivityForResult(intent, AppPreferences.instance.installRequestCode)
            } catch (ex: Exception) {
                Toast.makeText(this, "Something went wrong while updating Apk.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun installApks() {
        // Android O and up need per-app permission to install unknown sources. Without it, the
        // user is sent to that settings page for this package, and installLauncher retries on
        // return.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !packageManager.canRequestPackageInstalls()) {
            installLauncher.launch(
                    Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                            .setData(Uri.parse(String.format("package:%s", packageName)))
            )
        } else {
            try {
                // URI building runs on the main dispatcher; installCoroutine then moves the stream
                // copy to IO.
                lifecycleScope.launch(Dispatchers.Main) {
                    println("APP_UPDATE crash exception :: apkFile=$apkFile")
                    println("APP_UPDATE crash exception :: apkFile pref=" +
                        AppPreferences2.getString(PreferenceKey.KEY_FILE_URI))
                    // The path comes from the KEY_FILE_URI preference that startDownload writes,
                    // not from the apkFile field.
                    val fileLocation = File(
                        AppPreferences2.getString(
                            PreferenceKey.KEY_FILE_URI
                        )
                    )
                    val uri =
                        FileProvider.getUriForFile(
                            this@BaseDashboardActivity,
                            packageName + ".provider",
                            fileLocation
                        )
                    installCoroutine(uri)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                println("APP_UPDATE crash exception :: " + Unit)
                e.printStackTrace()
                Toast.makeText(this, "Something went wrong while updating Apk.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private suspend fun installCoroutine(apkUri: Uri) {
        // The stream copy and session work run on the IO dispatcher; a null input stream skips the
        // whole install.
        withContext(Dispatchers.IO) {
            val packageInstaller = applicationContext.packageManager.packageInstaller
            val packageInSream: InputStream? = applicationContext.contentResolver.openInputStream(apkUri)

            packageInSream?.use { input ->
                val df = DocumentFile.fromSingleUri(this@BaseDashboardActivity.application, apkUri)
                // The length comes from DocumentFile, or is -1 when it can't be read, since
                // openWrite accepts -1 as an unknown size.
                val packageLength = df?.length() ?: -1L

                val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)

                val sessionId = packageInstaller.createSession(params)
                val session = packageInstaller.openSession(sessionId)
                // Writes the APK into the session from offset 0. fsync forces the bytes to storage
                // before commit, which must come after the write finishes.
                session.openWrite(installSessionName, 0, packageLength).use { packageOutStream ->
                    input.copyTo(packageOutStream)
                    session.fsync(packageOutStream)
                }

                val intent = Intent(application, InstallReceiver::class.java)
                // Install status arrives as a broadcast to InstallReceiver. On Android S and up,
                // the PendingIntent must declare its mutability, and it is mutable so the
                // installer can add its status extras.
                val statusReceiver = PendingIntent.getBroadcast(
                        application, PENDING_INTENT_REQUEST_CODE,
                        intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                        else PendingIntent.FLAG_UPDATE_CURRENT
                ).intentSender
                // commit hands the session to the system installer, and close then releases this
                // process's handle.
                session.commit(statusReceiver)
                session.close()
            }
        }
    }

    private fun startDownload(versionUrl: String) {
        // If the download is cancelled, the update is offered again only when it is forced, so an
        // optional update can be dismissed.
        downloadTask =
                DownloadFileFromServer(
                        this@BaseDashboardActivity,
                        versionUrl,
                        false,
                        null,
                        0,
                        false,
                        onCancelUpdateListener = { checkForUpdateIfForced(this) },
                        onCompleteListener = {
                            runOnUiThread {
                                // On the UI thread, a non-null file is stored in apkFile, and its
                                // path in KEY_FILE_URI, before installApks reads it back; a null
                                // file means the download failed.
                                if (it != null) {
                                    println("APP_UPDATE crash exception :: apkFile save=$it")
                                    apkFile = it
                                    AppPreferences2.putValue(PreferenceKey.KEY_FILE_URI, it.path)
                                    println("APP_UPDATE crash exception :: apkFile save after =$apkFile")
                                    println("APP_UPDATE crash exception :: apkFile save after pref=" +
                                            AppPreferences2.getString(PreferenceKey.KEY_FILE_URI))
                                    installApks()
                                } else Toast.makeText(this, resources.getString(StringRes.download_failed), Toast.LENGTH_LONG).show()
                            }
                        })
    }

    private fun checkForUpdateIfForced(activity: BaseDashboardActivity) {
        if (activity.settings.appConfig.version_force_update) {
            activity.checkForUpdate()
        }
    }

    /**
     * A shared yes/no prompt for subclasses; only Yes runs yesClick.
     */
    fun showConfirm(titleResId: Int, messageResId: Int, yesClick: () -> Unit) {
        ConfirmDialog.Builder().withTitle(resources.getString(titleResId))
                .withMessage(resources.getString(messageResId))
                .withButton1(resources.getString(StringRes.yes)) { yesClick() }
                .withButton2(resources.getString(StringRes.no)) {}
                .create(this)
    }

    /**
     * Being nested lets it set the activity's private progress fields directly; progress shows
     * only after bind has run.
     */
    internal class UpdateDialogListener(private val activity: BaseDashboardActivity) : PercentageProgressBarListener {
        override fun bind(dialog: Dialog, progressBar: ProgressBar, progressText: TextView) {
            activity.progressBar = progressBar
            activity.progressText = progressText
        }

        override fun onDismissClick(dialog: Dialog) {
            // Clearing the reference turns later dismiss calls in updateProgress into no-ops for
            // the closed dialog.
            activity.dialog = null
        }
    }
}
