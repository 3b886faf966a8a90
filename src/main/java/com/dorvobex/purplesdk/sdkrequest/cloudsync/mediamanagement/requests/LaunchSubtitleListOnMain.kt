/*
 * Passes a subtitle list to a callback by running NotifySubtitleListSuccess inside launchOnMain;
 * run is a suspend function, so callers need a coroutine.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitleItem

internal class LaunchSubtitleListOnMain(
    private val callback: (Int, List<OpenSubtitleItem>) -> Unit,
    private val subtitles: Any,
) {

    suspend fun run() {
        launchOnMain {
            NotifySubtitleListSuccess(
                callback = callback,
                subtitles = subtitles,
            ).run()
        }
    }
}
