/*
 * Grabs a frame at time zero from a stream with MediaMetadataRetriever and returns null on any
 * failure.
 */
package com.alletec.player.activities

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

// Extracts the first frame of a stream as its thumbnail
class VideoThumbnailTask(private val streamUrl: String) {
    fun run(): Bitmap? {
        return try {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(streamUrl, HashMap())
                // OPTION_CLOSEST asks for the frame nearest to 0 µs even when it is not a key
                // frame, and the result may itself be null.
                val thumbBitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST)
                thumbBitmap
            } finally {
                retriever.release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
