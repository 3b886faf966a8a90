/*
 * Reports a subtitle list to the callback with status code 200.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkmodels.OpenSubtitleItem

internal class NotifySubtitleListSuccess(
    private val callback: (Int, List<OpenSubtitleItem>) -> Unit,
    private val subtitles: Any,
) {

    fun run() {
        // The cast checks only that subtitles is a List; a wrong element type fails later, where
        // items are read.
        @Suppress("UNCHECKED_CAST")
        callback.invoke(200, subtitles as List<OpenSubtitleItem>)
    }
}
