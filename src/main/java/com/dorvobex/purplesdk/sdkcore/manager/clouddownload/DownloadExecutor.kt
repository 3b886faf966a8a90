/*
 * Downloads the file at a CloudRecordModel's downloadUrl with OkHttp on a background callback
 * thread and writes it to storage, reporting progress, completion or failure through the supplied
 * callbacks. startDownload checks the URL, builds and enqueues one call and keeps it in
 * currentDownloadCall, which cancelDownload and isDownloading read and the callback clears when it
 * ends. createOutputStream picks the target: below Android Q, a path containing the application
 * name is written through a DocumentFile created in that directory, and task.path is rewritten to
 * the new file's path; every other path is written as a plain File.
 */
package com.dorvobex.purplesdk.sdkcore.manager.clouddownload

import android.content.Context
import android.os.Build

import androidx.documentfile.provider.DocumentFile

import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import storage.DocumentFileHelper
import storage.DocumentUriHelper

internal class DownloadExecutor {

    /**
     * Only one call is tracked, so starting a second download replaces the reference and
     * cancelDownload then cancels only the newest call.
     */
    private var currentDownloadCall: Call? = null
    /**
     * Set by each startDownload and read by createOutputStream to choose between the DocumentFile
     * and plain File paths.
     */
    private var applicationName: String = ""

    fun cancelDownload() {
        currentDownloadCall?.cancel()
        currentDownloadCall = null
    }

    fun isDownloading(): Boolean = currentDownloadCall != null

    fun startDownload(
        applicationContext: Context,
        appName: String,
        task: CloudRecordModel,
        onProgress: (Int) -> Unit,
        onComplete: () -> Unit,
        onError: (Exception) -> Unit
    ) {
        val downLoadUrl = task.downloadUrl
        val downLoadPath = task.path
        applicationName = appName

        // Returns through onError before any call is created, so currentDownloadCall and
        // isDownloading are left as they were.
        if (downLoadUrl.isNullOrEmpty()) {
            onError(IllegalArgumentException("Download URL is empty or null"))
            return
        }

        val client = OkHttpClient()
        val request = Request.Builder().url(downLoadUrl).build()

        currentDownloadCall = client.newCall(request)
        currentDownloadCall?.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // The identity check stops a late failure from an older call clearing the
                // reference of a newer one.
                if (currentDownloadCall === call) currentDownloadCall = null
                onError(e)
            }

            override fun onResponse(call: Call, response: Response) {
                if (!response.isSuccessful) {
                    // The response is closed here because the body is never read on this path.
                    response.close()
                    currentDownloadCall = null
                    onError(IOException("Response not successful: ${response.message}"))
                    return
                }

                var outputStream: OutputStream? = null
                try {
                    val inputStream: InputStream = response.body?.byteStream()
                        ?: throw IOException("Response body is null")

                    val file = File(downLoadPath.toString())
                    outputStream = createOutputStream(applicationContext, file, task, downLoadPath.toString())
                        ?: throw IOException("Output stream could not be opened")

                    val buffer = ByteArray(8192)
                    var bytesRead: Int
                    var totalBytesRead: Long = 0
                    // contentLength is -1 when the server sends no length, and progress then stays
                    // 0 for every chunk.
                    val totalBytes: Long = response.body?.contentLength() ?: -1L

                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        outputStream?.write(buffer, 0, bytesRead)
                        totalBytesRead += bytesRead
                        // Multiplying before dividing keeps integer precision: 4096 of 16384 bytes
                        // gives 409600 / 16384 = 25.
                        val progress = if (totalBytes > 0) (totalBytesRead * 100 / totalBytes).toInt() else 0
                        onProgress(progress)
                    }
                    outputStream?.flush()
                    inputStream.close()
                    outputStream?.close()
                    currentDownloadCall = null
                    onComplete()
                } catch (e: Exception) {
                    try {
                        outputStream?.close()
                    } catch (_: Exception) {}
                    try {
                        response.close()
                    } catch (_: Exception) {}
                    if (currentDownloadCall === call) currentDownloadCall = null
                    onError(e)
                }
            }
        })
    }

    private fun createOutputStream(
        context: Context,
        file: File,
        task: CloudRecordModel,
        downLoadPath: String
    ): OutputStream? {
        // From Android Q upward the path is always treated as a plain file.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // A substring match on the application name decides that the path is a document tree
            // location.
            if (downLoadPath.contains(applicationName)) {
                val documentFile: DocumentFile? = Build.VERSION.SDK_INT.let {
                    DocumentFileHelper.fromUri(
                        context,
                        downLoadPath
                    )
                }
                // The target name is the path with programName, an underscore, uniqueId and .mp4
                // appended; any existing document of that name is deleted before a new one is
                // created in the directory.
                var file1: DocumentFile? = Build.VERSION.SDK_INT.let {
                    DocumentFileHelper.fromUri(
                        context,
                        "${downLoadPath}${task.programName}_${task.uniqueId}" + ".mp4"
                    )
                }
                if (file1?.exists() == true) {
                    file1.delete()
                }
                file1 = documentFile?.createFile(
                    "video/*",
                    "${task.programName}_${task.uniqueId}" + ".mp4"
                )
                // task.path is rewritten in place, so the caller's model sees the created file's
                // resolved path, or keeps its old path when resolution or creation fails.
                task.path = if (file1 != null) {
                    DocumentUriHelper.getPath(file1, context) ?: task.path
                } else {
                    task.path
                }
                // A null stream is reported to the caller as an error.
                if (file1 != null) DocumentUriHelper.openOutputStream(file1, context) else null
            } else {
                // The existing file is deleted first so the download starts from an empty file.
                if (file.exists()) {
                    file.delete()
                }
                FileOutputStream(file)
            }
        } else {
            if (file.exists()) {
                file.delete()
            }
            FileOutputStream(file)
        }
    }
}
