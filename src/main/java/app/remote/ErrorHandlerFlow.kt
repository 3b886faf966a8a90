/*
 * Forwards the given error unchanged to the callback's SDK error method.
 */
package app.remote

import callback.ErrorCallback
suspend fun errorHandlerFlow(
    error: Throwable,
    callback: ErrorCallback
) {
    callback.onSdkError(error)
}
