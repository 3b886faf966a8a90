/*
 * Downloads a remote file into the app's files directory, named after the URL's last path segment,
 * then imports whatever file of that name exists there through the EpgRefresher. run() marks the
 * refresher as running, streams the body to disk and stores the chosen name in manager.host. The
 * import step reads that name back. Both the write and the import use canonical paths to check
 * that the target lies inside the files directory.
 */
package app.playlist

import android.content.Context
import android.net.Uri
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

class UrlDownloadJob(
    private val manager: EpgRefresher,
    private val url: String?
) {
    suspend fun run() {
        manager.setRunningState()
        // Download failures are ignored; a file saved earlier is still imported below.
        try {
            val remoteUrl = url
            val urlObj = URL(remoteUrl)
            val urlConnection = urlObj.openConnection()
            urlConnection.connect()
            val fileLength = urlConnection.contentLength
            val inputStream = urlObj.openStream()
            val bufferedInputStream = BufferedInputStream(inputStream, 8192)
            val purpleSDK = PurpleSDK
            val sdkContextObj: Context = purpleSDK.getSdkContext()!!
            val filesPath = sdkContextObj.filesDir.absolutePath
            val file = File(filesPath)
            if (!file.exists()) {
                file.mkdir()
            }
            val parsedUrl = Uri.parse(urlObj.toString())
            val lastSegment = parsedUrl.lastPathSegment
            manager.host = lastSegment
            val host = manager.host
            val localPath = "$file/$host"
            val localFile = File(localPath)
            // Rejects names that resolve outside the files directory, such as ".."; the
            // IOException is swallowed by the outer catch, so only the import check below still
            // applies.
            if (!isInsideDir(file, localFile)) {
                throw IOException("Invalid file name: $host")
            }
            // An existing regular file of that name is removed so the download starts fresh; a
            // directory of that name is left in place.
            if (localFile.exists()) {
                val deleted = localFile.isDirectory
                if (!deleted) {
                    localFile.delete()
                }
            }
            val outputPath = manager.host
            val outputFileTarget = "$file/$outputPath"
            val localOutputFile = File(outputFileTarget)
            if (!isInsideDir(file, localOutputFile)) {
                throw IOException("Invalid file name: $outputPath")
            }
            val absolutePath = localOutputFile.absolutePath
            val fileExists = localOutputFile.exists()
            // After the deletion above the file normally no longer exists, so the stream usually
            // opens in overwrite mode rather than append.
            val outputLevel = FileOutputStream(absolutePath, fileExists)
            var complete = false
            try {
                val data = ByteArray(1024)
                var total = 0L
                // read returns the byte count of each chunk, at most 1024, and -1 at end of
                // stream; only that many bytes are written.
                while (bufferedInputStream.read(data).also { total = it.toLong() } != -1) {
                    outputLevel.write(data, 0, total.toInt())
                }
                outputLevel.flush()
                complete = true
            } finally {
                outputLevel.close()
                bufferedInputStream.close()
                // A partial file from an interrupted read or write is deleted, so the import below
                // does not pick up a truncated file from this attempt.
                if (!complete) {
                    localOutputFile.delete()
                }
            }
        } catch (e: Exception) {
        }
        // If the download threw before manager.host was assigned, the import uses whatever name
        // host already held; a missing SDK context throws here.
        val sdkContext: Context = PurpleSDK.getSdkContext()!!
        val filesPath2 = sdkContext.filesDir.absolutePath
        val localDir = File(filesPath2)
        if (!localDir.exists()) {
            localDir.mkdir()
        }
        val importHost = manager.host
        val epgPath = "$localDir/$importHost"
        val epgFile = File(epgPath)
        if (isInsideDir(localDir, epgFile) && epgFile.exists() && !epgFile.isDirectory) {
            val importHostName = manager.host
            manager.importFileFrom(epgFile, filesPath2, importHostName.toString())
        }
    }

    /**
     * Appending the separator keeps a sibling such as "files2" from matching "files", and makes
     * the base directory itself fail the check.
     */
    private fun isInsideDir(base: File, target: File): Boolean {
        val basePath = base.canonicalPath
        val targetPath = target.canonicalPath
        return targetPath.startsWith(basePath + File.separator)
    }
}
