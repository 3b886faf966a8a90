/*
 * Downloads a file over HTTP(S) to device storage, then either opens it as an app package to
 * install or keeps it as a recording. Building the object runs validateAndStart, so the download
 * begins at once when the activity and URL pass the checks. Non-recording downloads show a
 * percentage progress dialog, and its bind callback starts the coroutine copy. Recordings of m3u8
 * URLs first go through PlaylistFetchTask, which follows the highest-bandwidth variant and then
 * starts one copy for each segment line. Shared mutable state includes url and fileName, which the
 * playlist flow rewrites, and downloadJob, which cancelDownloads and TimeoutTimer use to stop
 * work.
 */
package com.alletec.player.common

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.CountDownTimer
import android.os.Environment
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import androidx.documentfile.provider.DocumentFile
import listeners.PercentageProgressBarListener
import app.extensions.showProgressDialog
import app.settings.PreferenceKey
import com.dorvobex.iptv.lite.AppResources
import com.alletec.player.dialogs.CommonDialog
import com.alletec.player.utils.AppPreferences
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils.Logger
import com.alletec.player.utils.UtilMethods2
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadFileFromServer(
    var activity: Activity?,
    var url: String?,
    var recording: Boolean,
    var fileName: String?,
    var mode: Int,
    var installForResult: Boolean,
    var onCancelUpdateListener: () -> Unit,
    var onCompleteListener: (File?) -> Unit
) {
    /**
     * cancelDownloads cancels this task only while its status is RUNNING.
     */
    var downloadTask: DownloadTask? = null
    /**
     * Set only for non-recording downloads, and dismissed when the coroutine result arrives.
     */
    var progressDialog: Dialog? = null
    /**
     * Holds the lines of the playlist currently being fetched, in order.
     * PlaylistFetchTask.bestIndex is an index into this list.
     */
    private var playlistLines: MutableList<String>? = null
    /**
     * Holds only the most recently launched job, because every launchDownload call replaces it. In
     * the segment loop, cancelDownloads therefore reaches only the last segment's job.
     */
    private var downloadJob: Job? = null
    /**
     * shouldRequestPermission returns false, so this goes straight to showStorageDialogOrDownload.
     * The retry button of the permission dialog also calls this method.
     */
    fun startDownload() {
        if (shouldRequestPermission()) {
            requestPermission()
        } else {
            Logger.instance.logDebug("Else", "Else")
            showStorageDialogOrDownload()
        }
    }

    /**
     * This init block sits after the property declarations above. Those properties are therefore
     * already set to null when the download starts. If it moved above them, progressDialog and
     * playlistLines, which are assigned during this call, would be reset to null afterwards.
     */
    init {
        validateAndStart()
    }

    private fun validateAndStart() {
        Logger.instance.logDebug("app1234_status", url.toString())
        // The ignoreCase comparison with "" is simply an emptiness check.
        if (activity == null || url == null || url?.equals("", ignoreCase = true) == true) {
            return
        }
        if (url?.contains("http://") == false && url?.contains("https://") == false) {
            return
        }
        startDownload()

    }

    /**
     * The timer ticks every 20000 ms and only logs. When it finishes it cancels the downloads. For
     * example, startTimeout(60000) logs about three ticks and then calls cancelDownloads.
     */
    fun startTimeout(timeoutMillis: Long) {
        TimeoutTimer(timeoutMillis, this).start()
    }

    fun cancelDownloads() {
        downloadJob?.cancel()
        if (downloadTask?.status == AsyncTask.Status.RUNNING) {
            downloadTask?.cancel(true)
        }
    }

    /**
     * Non-recording downloads start only once the progress dialog calls bind. Recordings start at
     * once with no dialog, and go to the playlist flow when the URL contains "m3u8" anywhere.
     */
    private fun showStorageDialogOrDownload() {
        if (!recording) {
            progressDialog =
                activity!!.showProgressDialog(object : PercentageProgressBarListener {
                    override fun bind(
                        dialog: Dialog,
                        progressBar: ProgressBar,
                        progressText: TextView
                    ) {

                        launchDownload(progressBar, progressText)
                    }

                    // Tells the caller first and then stops the job, so the listener runs even
                    // when nothing is running.
                    override fun onDismissClick(dialog: Dialog) {
                        onCancelUpdateListener()
                        cancelDownloads()
                    }
                })

        } else {
            if (url?.contains("m3u8") == true) {
                downloadM3u8()
            } else {
                launchDownload(null, null)
            }
        }


    }

    /**
     * Builds the recording name with an .mp4 extension. If "<name>.mp4" already exists in this
     * directory, the current time in milliseconds is added, giving "show_<millis>.mp4" for "show".
     * The existence check looks here, while the coroutine writes recordings to the directory
     * stored under KEY_RECORDING_STORAGE_URL.
     */
    private fun downloadM3u8() {
        val downloadLocation =
            Environment.getExternalStorageDirectory()
                .absolutePath + "/" + activity!!.getString(AppResources.StringRes.downloadsDirName)
        val f = File(
            downloadLocation
        )
        fileName = if (File("" + f + "/" + fileName + ".mp4").exists()) {
            "$fileName" + "_" + System.currentTimeMillis() + ".mp4"
        } else
            fileName + ".mp4"


        // The list must exist before the task runs, because doInBackground adds to it with !!.
        playlistLines = ArrayList()
        PlaylistFetchTask().execute()
    }

    /**
     * Always returns false, so requestPermission is never reached from startDownload.
     */
    private fun shouldRequestPermission(): Boolean {
        return false
    }

    // Storage permissions are not requested at the moment.
    fun requestPermission() {
    }

    /**
     * With a null activity nothing is launched and neither callback fires. On completion the
     * dialog is dismissed and the file, or null, goes to onCompleteListener. Both happen on the IO
     * coroutine, not the main thread.
     */
    private fun launchDownload(progressBar: ProgressBar?, progressText: TextView?) {
        Logger.instance.logDebug("app1234_1111 from coroutine :: ", url.toString())
        activity?.let { activity ->
            downloadApkInCoroutine(activity, progressBar, progressText, url ?: "") {

                progressDialog?.dismiss()
                onCompleteListener(it)
            }
        }
    }

    /**
     * Copies downloadUrl into either a plain file or a storage-access document, in a coroutine on
     * Dispatchers.IO. onResponse receives the written File, or null on any failure, on that IO
     * thread. Progress widgets are updated on Dispatchers.Main after each chunk.
     */
    @SuppressLint("SetTextI18n")
    fun downloadApkInCoroutine(
        mContext: Context,
        progressBar: ProgressBar?,
        progressText: TextView?,
        downloadUrl: String,
        onResponse: (file: File?) -> Unit
    ) {
        // The stream is declared outside the coroutine body so the finally block can close
        // whichever stream either branch opened.
        var outputStream: OutputStream? = null
        // These two resets run on the caller's thread, before the job starts.
        progressBar?.progress = 0
        progressText?.text = "0%"
        val destDir = "/" + mContext.getString(AppResources.StringRes.downloadsDirName)
        downloadJob = CoroutineScope(Dispatchers.IO).launch {
            var apkFile: File? = null
            var inputStream: InputStream? = null
            try {
                val url1 = URL(downloadUrl)
                val connection: URLConnection = url1.openConnection()
                val httpURLConnection = connection as HttpURLConnection
                httpURLConnection.connect()
                val response = httpURLConnection.responseCode
                Logger.instance.logDebug("app1234_status", response.toString())
                // Only 200 and 301 continue. The body is read through url1.openStream(), which is
                // a second request, while lengthOfFile comes from this first connection and is -1
                // when the size is unknown.
                if (response == HttpURLConnection.HTTP_OK || response == HttpURLConnection.HTTP_MOVED_PERM) {
                    val lengthOfFile = httpURLConnection.contentLength
                    val input: InputStream = BufferedInputStream(url1.openStream(), 8192)
                    inputStream = input
                    val externalPath = UtilMethods2.getExternalFilesDirPath(
                        mContext, destDir
                    )
                    // A null preference here makes the !! below throw. The outer catch then
                    // reports null.
                    val getPath = if (recording) {
                        AppPreferences2.instance.getString(PreferenceKey.KEY_RECORDING_STORAGE_URL)
                    } else {
                        externalPath
                    }


                    val dirFile = File(getPath!!)
                    val getAbsolutePath = dirFile.absolutePath
                    Logger.instance.logDebug("app1234_getPath", getAbsolutePath)

                    Logger.instance.logDebug(
                        "app1234_dirFile.exists()",
                        dirFile.exists().toString()
                    )

                    // mkdir creates only the last directory level. Its result is only logged, and
                    // a missing parent shows up later as a failed FileOutputStream.
                    if (!dirFile.exists()) {
                        val createFile = dirFile.mkdir()
                        Logger.instance.logDebug(
                            "app1234_createFile",
                            createFile.toString()
                        )
                    }
                    // Recordings keep the given fileName. Otherwise the last URL path segment is
                    // used. With installForResult false, "update" becomes "update.apk" and
                    // "app.apk" stays unchanged. With installForResult true, ".apk" is always
                    // appended.
                    val fileName: String? = if (recording) {
                        this@DownloadFileFromServer.fileName
                    } else {
                        val lastPathSegment: String? = Uri.parse(url1.toString()).lastPathSegment
                        var name = lastPathSegment + (if (installForResult) ".apk" else "")
                        if (!installForResult && !name.contains(".apk")) {
                            name += ".apk"
                        }
                        name
                    }

                    Logger.instance.logDebug(
                        "app1234_file_name", fileName.toString()
                    )

                    // Paths containing "emulated" are written as ordinary files. Any other path
                    // goes through the document tree whose URI is stored under
                    // KEY_EXTERNAL_STORAGE_URL.
                    if (dirFile.absolutePath.contains("emulated")) {
                        val output: OutputStream?
                        apkFile = File(dirFile.toString() + "/" + fileName)
                        // An existing regular file is deleted, so the append flag below is false
                        // and writing starts from byte 0. An existing directory is left in place,
                        // which makes FileOutputStream throw, and that ends in a null result.
                        if (apkFile.exists()) {
                            if (!apkFile.isDirectory) {
                                apkFile.delete()
                            }
                        }
                        apkFile = File(dirFile.toString() + "/" + fileName)
                        output = FileOutputStream(apkFile.absolutePath, apkFile.exists())
                        outputStream = output
                        Logger.instance.logDebug(
                            LOG_TAG,
                            "doInBackground: apkFile.getAbsolutePath()?:" + apkFile.getAbsolutePath()
                        )
                        Logger.instance.logDebug(
                            LOG_TAG,
                            "doInBackground: apkFile.exists()?:" + apkFile.exists()
                        )


                    } else {
                        // In this branch no File is produced and apkFile stays null. The data goes
                        // to a document URI instead.
                        val path =
                            AppPreferences2.instance.getString(PreferenceKey.KEY_EXTERNAL_STORAGE_URL)
                        val document = DocumentFile.fromTreeUri(
                            mContext,
                            Uri.parse(path)
                        )
                        Logger.instance.logDebug(
                            "app1234_document", document.toString()
                        )
                        if (document != null && fileName != null) {
                            try {
                                // createFile returns null when the document can't be created. In
                                // that case outputStream stays null and the null check below ends
                                // the download.
                                val apkDocFile = document.createFile("video/MP2T", fileName)
                                Logger.instance.logDebug(
                                    "app1234_apkFile", apkDocFile.toString()
                                )
                                if (apkDocFile != null) {
                                    val uri = apkDocFile.uri
                                    outputStream = mContext.contentResolver.openOutputStream(uri)
                                }
                            } catch (e: Exception) {
                                Logger.instance.logDebug(
                                    "app1234_ee1111", e.toString()
                                )
                                apkFile = null
                            }
                        }
                    }

                    Logger.instance.logDebug(
                        "app1234_outputStream", outputStream.toString()
                    )

                    // The finally block still runs after this return and closes the input stream.
                    if (outputStream == null) {
                        onResponse(null)
                        return@launch
                    }

                    // Each pass reads up to 8192 bytes and updates the UI before writing. For
                    // example, with lengthOfFile 200000 and total 24576, 24576*100/200000 gives
                    // 12, shown as "12%". With a length of -1 the bar becomes indeterminate and
                    // the text is hidden.
                    var total: Long = 0
                    var count: Int
                    val data = ByteArray(8192)
                    while (input.read(data).also { count = it } != -1) {
                        total += count.toLong()
                        // After cancelDownloads, this switch throws CancellationException. It is
                        // caught as an Exception below, so a cancelled download reports null at
                        // the next chunk.
                        withContext(Dispatchers.Main) {

                            val percentage =
                                if (lengthOfFile != -1) (total * 100 / lengthOfFile).toString() else ""

                            if (!percentage.equals("", ignoreCase = true)) {
                                progressBar?.progress = percentage.toInt()
                                progressText?.text = "$percentage%"
                            } else {
                                progressBar?.isIndeterminate = true
                                progressText?.visibility = View.GONE
                            }

                        }
                        // The !! is needed because outputStream is a captured var that the
                        // compiler can't smart-cast. It was null-checked above.
                        outputStream!!.write(data, 0, count)
                    }



                    // The stream is flushed and closed before onResponse, so the file is complete
                    // when the callback reads it. The finally block closes it again and ignores
                    // any IOException.
                    outputStream?.flush()
                    outputStream?.close()
                    input.close()

                    onResponse(apkFile)
                } else {
                    onResponse(null)
                }
            } catch (e: Exception) {
                onResponse(null)
                Logger.instance.logDebug(
                    "app1234_Error:", e.toString()
                )
            } finally {
                try { outputStream?.close() } catch (e: IOException) { }
                try { inputStream?.close() } catch (e: IOException) { }
            }
        }
    }

    /**
     * Fetches the playlist at url into playlistLines on a background thread. If the playlist has
     * BANDWIDTH tags, it follows the URI of the highest-bandwidth variant by starting a new
     * instance. Otherwise it launches one download for each segment line. Each round uses a fresh
     * instance, so the fields below start at zero every time.
     */
    @SuppressLint("StaticFieldLeak")
    inner class PlaylistFetchTask : AsyncTask<String?, Void?, Boolean>() {
        var maxBandwidth: Long = 0
        var bestIndex = 0
        var isVariant = false
        private var playlistUrl: URL? = null
        private var fetchFailed = false
        override fun onPreExecute() {
            super.onPreExecute()
            // Runs on the main thread before the fetch starts.
            Toast.makeText(activity, activity!!.getString(AppResources.StringRes.loadingPlaylist), Toast.LENGTH_LONG)
                .show()
        }

        override fun doInBackground(vararg params: String?): Boolean {
            try {
                playlistUrl = URL(url)
                val e = playlistUrl!!.openStream()
                val isr = InputStreamReader(e)
                val bufReader = BufferedReader(isr)
                var line: String?
                var trackIndex = 0
                while (bufReader.readLine().also { line = it } != null) {
                    playlistLines!!.add(line.orEmpty())
                    // Once any BANDWIDTH line has been seen, isVariant stays true for the rest of
                    // the playlist and is returned as the result.
                    if (line!!.contains(BANDWIDTH_TAG)) {
                        isVariant = true
                    }
                    if (isVariant && line!!.contains(BANDWIDTH_TAG)) {
                        try {
                            // The added 10 is the length of "BANDWIDTH=". For
                            // "#EXT-X-STREAM-INF:BANDWIDTH=1280000,RESOLUTION=..." the number is
                            // cut out between that point and the next comma, giving 1280000.
                            var startIndex = line!!.indexOf("$BANDWIDTH_TAG=") + 10
                            var endIndex = line!!.indexOf(",", startIndex)
                            // When BANDWIDTH is the last attribute there is no comma, so the
                            // number runs to the end of the line.
                            if (endIndex < 0 || endIndex < startIndex) {
                                endIndex = line!!.length
                            }
                            val bandwidth =
                                line!!.substring(startIndex, endIndex).toLong()
                            maxBandwidth = maxBandwidth.coerceAtLeast(bandwidth)
                            // Equal bandwidths also match, so a later tie wins. The chosen index
                            // is the line after the tag, which holds the variant URI. With tags at
                            // indices 1 and 3 for 800000 and 1280000, bestIndex becomes 4.
                            if (bandwidth == maxBandwidth) {
                                bestIndex = trackIndex + 1
                            }
                        } catch (e1: NumberFormatException) {
                        }
                    }
                    trackIndex++
                }
                bufReader.close()
            } catch (io: IOException) {
                io.printStackTrace()
                fetchFailed = true
            }
            return isVariant
        }

        override fun onPostExecute(result: Boolean) {
            if (fetchFailed) {
                onCompleteListener(null)
                return
            }
            if (isVariant) {
                // A relative variant URI is resolved against the directory of the current url. url
                // is then replaced, the lines are cleared and a new task fetches the variant. This
                // repeats until a playlist has no BANDWIDTH tag.
                var playlistUrl1 = resolveUrl(url, playlistLines!![bestIndex])
                if (playlistUrl1 != null) {
                    url = playlistUrl1
                    playlistLines!!.clear()
                    PlaylistFetchTask().execute()
                } else {
                    resolveSegmentUrls()
                }
            } else {
                resolveSegmentUrls()
            }
        }

        /**
         * A reference not starting with "http" is appended to the base directory. For example,
         * base ".../live/master.m3u8" with reference "hi.m3u8" gives ".../live/hi.m3u8".
         */
        private fun resolveUrl(base: String?, reference: String): String? {
            return if (!reference.startsWith("http")) {
                getBaseUrl(base) + reference
            } else {
                reference
            }
        }

        /**
         * Keeps everything up to and including the last '/'. If there is no '/', lastIndexOf
         * returns -1, so the result is the empty string.
         */
        private fun getBaseUrl(url: String?): String {
            return url!!.substring(0, url.lastIndexOf('/') + 1)
        }

        /**
         * Each line that is not blank and does not start with '#' becomes url and gets its own
         * launchDownload coroutine, all using the same fileName. Because url is overwritten each
         * time, a relative segment is resolved against the previous segment's directory.
         */
        private fun resolveSegmentUrls() {
            val playlistSize = playlistLines?.size
            if (playlistSize != null) {
                for (i in 0 until playlistSize) {
                    // Trimming every character up to ' ' strips spaces, tabs and carriage returns
                    // left over from CRLF playlists.
                    val trimmedLine: String? = playlistLines?.get(i)?.trim { it <= ' ' }
                    val isValidUrl = trimmedLine.let {
                        !it.isNullOrEmpty() && !it.startsWith("#")
                    }
                    if (isValidUrl == true) {
                        val urlStr =
                            if (trimmedLine?.startsWith("http") == true) trimmedLine else getBaseUrl(
                                url!!
                            ) + trimmedLine
                        url = urlStr

                        launchDownload(null, null)
                    }
                }
            }
        }
    }

    /**
     * An AsyncTask form of the same copy as downloadApkInCoroutine. It reports through resultCode
     * (1 for success, 0 otherwise) instead of a callback. For non-recording downloads,
     * onPostExecute opens the installer on success or shows a failure toast.
     */
    @SuppressLint("StaticFieldLeak")
    inner class DownloadTask(
        mContext: Context,
        var mProgressBar: ProgressBar?,
        var mProgressText: TextView?
    ) : AsyncTask<String?, String?, String?>() {
        /**
         * doInBackground returns at once when this is null.
         */
        var context: Context?
        var resultCode = 0
        /**
         * This has no initializer, so it is assigned in the init block from the downloads
         * directory name.
         */
        var destDir: String
        var downloadFileName: String? = null
        var bytesRead = 0
        var outputStream: OutputStream? = null
        var apkFile: File? = null
        @RequiresApi(Build.VERSION_CODES.N)
        override fun doInBackground(vararg params: String?): String? {
            // params[0] must hold the URL. A task cancelled before it runs does nothing.
            if (isCancelled || context == null || params[0] == null) {
                return null
            }

            try {
                val url = URL(params[0])
                val httpURLConnection = url.openConnection() as HttpURLConnection
                httpURLConnection.connect()
                val response = httpURLConnection.responseCode
                Logger.instance.logDebug("app1234_status", response.toString())

                // The same rules as the coroutine apply: only 200 or 301 continue, and the body is
                // read by a second request through url.openStream().
                if (response == HttpURLConnection.HTTP_OK || response == HttpURLConnection.HTTP_MOVED_PERM) {
                    val lengthOfFile = httpURLConnection.contentLength
                    val input: InputStream = BufferedInputStream(url.openStream(), 8192)
                    val externalPath = UtilMethods2.getExternalFilesDirPath(
                        context!!, destDir
                    )

                    val path = if (recording) {
                        AppPreferences2.instance.getString(PreferenceKey.KEY_RECORDING_STORAGE_URL)
                    } else {
                        externalPath
                    }

                    val dirFile = File(path!!)
                    val pathName = dirFile.absolutePath
                    Logger.instance.logDebug("app1234_getPath", pathName)

                    Logger.instance.logDebug(
                        "app1234_dirFile.exists()",
                        dirFile.exists().toString()
                    )
                    if (!dirFile.exists()) {
                        val createFile = dirFile.mkdir()
                        Logger.instance.logDebug("app1234_createFile", createFile.toString())
                    }
                    // Names follow the same rule as the coroutine: the given name for recordings,
                    // otherwise the last path segment with ".apk" ensured.
                    if (recording) {
                        downloadFileName = fileName
                    } else {
                        val lastPathSegment: String? = Uri.parse(url.toString()).lastPathSegment
                        downloadFileName = lastPathSegment + if (installForResult) ".apk" else ""
                        if (!installForResult && downloadFileName != null && !downloadFileName!!.contains(
                                ".apk"
                            )
                        ) {
                            downloadFileName += ".apk"
                        }
                    }

                    Logger.instance.logDebug(
                        "app1234_file_name",
                        downloadFileName.toString()
                    )

                    // As in the coroutine, "emulated" paths get a plain file that is deleted and
                    // recreated. Other paths get a document in the stored tree.
                    if (dirFile.absolutePath.contains("emulated")) {
                        apkFile = File(dirFile.toString() + "/" + downloadFileName)
                        if (apkFile!!.exists()) {
                            if (!apkFile!!.isDirectory) {
                                apkFile!!.delete()
                            }
                        }
                        apkFile = File(dirFile.toString() + "/" + downloadFileName)
                        outputStream =
                            FileOutputStream(apkFile!!.absolutePath, apkFile!!.exists())
                        Logger.instance.logDebug(
                            LOG_TAG,
                            "doInBackground: apkFile.getAbsolutePath()?:" + apkFile?.absolutePath
                        )
                        Logger.instance.logDebug(
                            LOG_TAG,
                            "doInBackground: apkFile.exists()?:" + apkFile?.exists()
                        )
                    } else {
                        val path1 =
                            AppPreferences2.instance.getString(PreferenceKey.KEY_EXTERNAL_STORAGE_URL)
                        val document =
                            DocumentFile.fromTreeUri(
                                context!!,
                                Uri.parse(path1)
                            )
                        Logger.instance.logDebug(
                            "app1234_document",
                            document.toString()
                        )
                        if (document != null && downloadFileName != null) {
                            try {
                                val apkDocFile =
                                    document.createFile(
                                        "video/MP2T",
                                        downloadFileName!!
                                    )
                                Logger.instance.logDebug(
                                    "app1234_apkFile",
                                    apkDocFile.toString()
                                )
                                if (apkDocFile != null) {
                                    val uri = apkDocFile.uri
                                    outputStream =
                                        context!!.contentResolver.openOutputStream(uri)
                                }
                            } catch (e: Exception) {
                                Logger.instance.logDebug(
                                    "app1234_ee1111",
                                    e.toString()
                                )
                            }
                        }
                    }

                    Logger.instance.logDebug(
                        "app1234_outputStream",
                        outputStream.toString()
                    )

                    // Without a stream, resultCode 0 makes onPostExecute show the failure toast
                    // for non-recording downloads.
                    if (outputStream == null) {
                        resultCode = 0
                        return null
                    }
                    var total: Long = 0
                    val data = ByteArray(8192)
                    // Progress is published as a whole percentage string, or "" when the length is
                    // unknown. The copy does not check isCancelled, so cancel(true) stops it only
                    // through thread interruption or a failed read.
                    while (input.read(data).also { bytesRead = it } != -1) {
                        total += bytesRead.toLong()
                        if (lengthOfFile != -1) {
                            publishProgress("" + (100 * total / lengthOfFile).toInt())
                        } else {
                            publishProgress("")
                        }
                        outputStream!!.write(data, 0, bytesRead)
                    }
                    outputStream!!.flush()
                    outputStream!!.close()
                    input.close()
                    // resultCode becomes 1 only after the whole body is written and both streams
                    // are closed.
                    resultCode = 1
                } else {
                    resultCode = 0
                }
            } catch (e: Exception) {
                resultCode = 0
                Logger.instance.logDebug(
                    "app1234_Error:",
                    e.toString()
                )
            }

            return null
        }

        /**
         * After cancellation, AsyncTask calls this instead of onPostExecute. It only notifies the
         * cancel listener, plus a toast for recordings.
         */
        override fun onCancelled(s: String?) {
            if (context != null) {
                onCancelUpdateListener()
                if (recording) {
                    Toast.makeText(
                        context,
                        context!!.getString(AppResources.StringRes.downloadMessage),
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            }
        }

        /**
         * Recording results produce no callback here. Only the dialog is dismissed.
         */
        override fun onPostExecute(file_url: String?) {
            if (progressDialog != null) {
                progressDialog!!.dismiss()
            }
            if (context != null && recording.not()) {
                Logger.instance.logDebug(
                    "app1234_response_result:",
                    resultCode.toString()
                )
                if (resultCode == 1) {
                    installApkFile(apkFile)
                } else {
                    Logger.instance.logDebug(
                        "app1234_elseee:",
                        "elseee"
                    )
                    Toast.makeText(
                        context,
                        context!!.getString(AppResources.StringRes.downloadFailed),
                        Toast.LENGTH_LONG
                    ).show()
                    onCancelUpdateListener()
                }
            }
        }

        /**
         * A numeric string sets the bar and the text. An empty string makes the bar indeterminate
         * and hides the text, but only when both views are present.
         */
        @SuppressLint("SetTextI18n")
        override fun onProgressUpdate(vararg values: String?) {
            if (context != null) {
                if (values[0]?.equals("", ignoreCase = true) == false) {
                    mProgressBar?.progress = values[0]!!.toInt()
                    if (mProgressText != null) {
                        try {
                            mProgressText!!.text = "${values[0]!!.toInt()}%"
                        } catch (e: java.lang.Exception) {
                        }
                    }
                } else {
                    if (mProgressBar != null) {
                        if (mProgressText != null) {
                            mProgressBar!!.isIndeterminate = true
                            mProgressText!!.visibility = View.GONE
                        }
                    }
                }
            }
        }

        /**
         * Runs on the main thread before doInBackground. A recording needs a non-null context here
         * because of the !!.
         */
        @SuppressLint("SetTextI18n")
        override fun onPreExecute() {
            super.onPreExecute()
            mProgressBar?.progress = 0
            if (mProgressText != null) {
                mProgressText!!.text = " 0%"
            }
            if (recording) {
                Toast.makeText(
                    context,
                    context!!.resources.getString(AppResources.StringRes.downloadMessage),
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        }

        init {
            this.context = mContext
            destDir =
                "/" + mContext.getString(AppResources.StringRes.downloadsDirName)
        }
    }

    /**
     * requestPermission is empty, so this runs only if the host forwards a result with code 1001.
     * Each granted entry before the first denied one calls showStorageDialogOrDownload. The first
     * denied entry shows a dialog offering retry (startDownload) or cancel, then stops the loop.
     * An empty array does nothing.
     */
    fun onRequestPermissionsResult(
        reqCode: Int,
        permissions: Array<String>?,
        grantResults: IntArray
    ) {
        if (reqCode == PERMISSION_REQUEST_CODE) {
            for (result in grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    showStorageDialogOrDownload()
                } else {
                    CommonDialog.CommonDialogBuilder()
                        .withTitle(
                            activity!!.resources.getString(AppResources.StringRes.permissionTitle)
                        )
                        .withMessage(
                            activity!!.resources.getString(AppResources.StringRes.permissionMessage)
                        )
                        .withButton1(
                            activity!!.resources.getString(AppResources.StringRes.positiveButton)
                        ) { startDownload() }
                        .withButton2(
                            activity!!.resources.getString(AppResources.StringRes.cancelButton)
                        ) { onCancelUpdateListener() }
                        .create(activity!!)
                    break
                }
            }
        }
    }

    /**
     * From API 24 (N), the APK is shared through a FileProvider URI with a fixed authority and
     * read/write grants. Below that it uses a file URI. Any failure shows a short toast instead of
     * throwing.
     */
    @Deprecated("")
    private fun installApk(apkFile: File) {
        Logger.instance.logDebug(
            LOG_TAG,
            "doInBackground: apkFile.getAbsolutePath()?:" + apkFile.getAbsolutePath()
        )
        Logger.instance.logDebug(LOG_TAG, "doInBackground: apkFile.exists()?:" + apkFile.exists())
        val uri: Uri
        val intent: Intent
        // On Android 8.0 (API 26) and later, this only logs whether the app may request package
        // installs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Logger.instance.logDebug(
                LOG_TAG,
                "installApk:canRequestPackageInstalls?: " + activity!!.packageManager.canRequestPackageInstalls()
            )
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(
                    activity!!,
                    "com.hitv.lite.player" + ".provider",
                    apkFile
                )
                Logger.instance.logDebug("update123_", uri.toString())
                intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(uri, "application/vnd.android.package-archive")
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity!!.grantUriPermission(
                    activity!!.packageName,
                    uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                if (installForResult) {
                    activity!!.startActivityForResult(
                        intent,
                        AppPreferences.instance.installRequestCode
                    )
                } else {
                    activity!!.startActivity(intent)
                }
            } else {
                uri = Uri.fromFile(apkFile)
                intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(uri, "application/vnd.android.package-archive")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.action = Intent.ACTION_VIEW
                activity!!.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.instance.logDebug(LOG_TAG, "installApk: error" + e.message)
            Toast.makeText(activity, "Something went wrong while updating Apk.", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Opens the system installer for the downloaded APK. From API 24 (N), apkFile must be non-null
     * and the provider authority is the package name plus ".provider". The !! runs before the try,
     * so a null file throws out of the caller.
     */
    private fun installApkFile(apkFile: File?) {
        val promptInstall = Intent(Intent.ACTION_VIEW)
        promptInstall.setAction(Intent.ACTION_VIEW)
        promptInstall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        promptInstall.addCategory(Intent.CATEGORY_DEFAULT)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            promptInstall.flags = Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            val apkUri = FileProvider.getUriForFile(
                activity!!,
                activity!!.packageName + ".provider",
                apkFile!!
            )
            promptInstall.setDataAndType(apkUri, "application/vnd.android.package-archive")
        } else {
            val fileUri = Uri.fromFile(apkFile)
            promptInstall.setDataAndType(fileUri, "application/vnd.android.package-archive")
        }
        try {
            // installForResult routes the result back to the activity under the request code
            // stored in AppPreferences.
            if (installForResult) {
                activity!!.startActivityForResult(promptInstall, AppPreferences.instance.installRequestCode)
            } else {
                activity!!.startActivity(promptInstall)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(activity, "Something went wrong while updating Apk.", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * The second constructor argument is the tick interval, 20000 ms. Reaching millisInFuture
     * calls cancelDownloads on the given downloader, which must still be the instance doing the
     * work.
     */
    class TimeoutTimer(millisInFuture: Long, private val downloader: DownloadFileFromServer) :
        CountDownTimer(millisInFuture, 20000) {
        override fun onTick(millis: Long) {
            Logger.instance.logDebug("app1234_onTick", millis.toString())
        }

        override fun onFinish() {
            Logger.instance.logDebug("app1234_onFinish", "onFinish")
            downloader.cancelDownloads()
        }
    }

    /**
     * BANDWIDTH_TAG is matched as a plain substring, and PERMISSION_REQUEST_CODE is the only
     * request code that onRequestPermissionsResult acts on.
     */
    companion object {
        private const val LOG_TAG = "DownloadFileFromServer_"
        private const val KEY_TAG = "#EXT-X-KEY"
        private const val BANDWIDTH_TAG = "BANDWIDTH"
        private const val PERMISSION_REQUEST_CODE = 1001
    }
}
