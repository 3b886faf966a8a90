package com.dorvobex.purplesdk.sdkcore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [block] on the main dispatcher.
 */
suspend fun launchOnMain(block: suspend CoroutineScope.() -> Unit) {
    // Suspends the caller until block finishes on Main, then resumes on the caller's own
    // dispatcher.
    withContext(Dispatchers.Main, block)
}
