package com.alletec.player.common

import android.app.Activity
import com.alletec.player.utils.UtilMethods2
import com.dorvobex.iptv.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads an app update (APK) as soon as it is made, into the app's update folder on external
 * storage, the way LoginActivity's update check uses it: onProgress gets the percentage with true
 * while bytes arrive and false once the download has ended (the caller closes its dialog), then
 * onComplete gets the file, or onCancel runs when the download failed.
 */
class ApkDownloadTask(
    private val activity: Activity,
    private val url: String,
    private val fileName: String,
    private val mode: Int,
    private val onProgress: (Int, Boolean) -> Unit,
    private val onComplete: (File) -> Unit,
    private val onCancel: () -> Unit,
    private val recording: Boolean,
) {
    private val job: Job = CoroutineScope(Dispatchers.IO).launch { download() }

    fun cancel() = job.cancel()

    private suspend fun download() {
        val file = File(UtilMethods2.getExternalFilesDirPath(activity, activity.getString(R.string.update_folder_name)), fileName)
        val done = runCatching {
            file.parentFile?.mkdirs()
            val connection = URL(url).openConnection() as HttpURLConnection
            val total = connection.contentLength
            connection.inputStream.use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var read = 0L
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        read += n
                        if (total > 0) withContext(Dispatchers.Main) { onProgress((read * 100 / total).toInt(), true) }
                    }
                }
            }
            connection.responseCode in 200..299
        }.getOrDefault(false)
        withContext(Dispatchers.Main) {
            onProgress(if (done) 100 else 0, false)
            if (done) onComplete(file) else onCancel()
        }
    }
}
