/*
 * Delivers a caught exception to an error callback by launching a report on the main thread.
 * invoke does nothing else.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.PSError

class ShowErrorOnMain(
    private val onError: (PSError) -> Unit, private val exception: Throwable
) {
    suspend operator fun invoke() {
        launchOnMain(ReportErrorOnMain(onError, exception))
    }
}
