/*
 * Streams a gzip-compressed subtitle from its download link through GZIPInputStream into the
 * content URI, then records a SubtitleModel row for the current user and profile. Both callbacks
 * run via launchOnMain, and any Throwable from the download, the write or the insert goes to the
 * error callback, so no row is saved when the copy fails.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import android.content.Context
import android.net.Uri
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitleItem
import com.dorvobex.purplesdk.sdkmodels.entity_models.SubtitleModel
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.GZIPInputStream

/**
 * Downloads the gzipped subtitle into [uri], stores it in the database and
 * reports the result on the main thread.
 */
class SubtitleDownloadCoroutine(
    private val subtitleItem: OpenSubtitleItem,
    private val context: Context?,
    private val uri: Uri,
    private val request: PMediaMCloudPlaylistRequest,
    private val subtitle: String,
    private val onSuccessCallback: ((Uri) -> Unit),
    private val onErrorCallback: ((Throwable) -> Unit)
) {

    suspend fun run() {
        try {
            val url = URL(subtitleItem.subDownloadLink)
            val http = (url.openConnection() as HttpURLConnection)
            try {
                val input = GZIPInputStream(http.inputStream)

                // A null context or a null stream from the resolver closes the input and throws,
                // and the outer catch reports that error.
                val output: OutputStream = context?.contentResolver?.openOutputStream(uri)
                    ?: run {
                        input.close()
                        throw RuntimeException("Failed to open output stream for Uri: $uri")
                    }

                input.use { source ->
                    output.use { source.copyTo(it) }
                }
            } finally {
                // Disconnect runs even when opening or copying fails.
                http.disconnect()
            }

            // episodeId takes the subtitle constructor argument; without a user profile, subId is
            // 0 and profileId is null.
            val savedFile = SubtitleModel(
                uid = request.psData.user.uid,
                subId = request.psData.userProfile?.uid ?: 0L,
                profileId = request.psData.userProfile?.profileId,
                episodeId = subtitle,
                content_id = subtitleItem.iDMovieImdb,
                subtitle_id = subtitleItem.iDSubtitle,
                language = subtitleItem.languageName,
                filename = subtitleItem.subFileName,
                uri = uri.path
            )
            request.psDatabase.subtitleDao().insert(savedFile)
            launchOnMain { onSuccessCallback(uri) }
        } catch (e: Throwable) {
            e.localizedMessage
            launchOnMain { onErrorCallback(e) }
        }
    }
}
