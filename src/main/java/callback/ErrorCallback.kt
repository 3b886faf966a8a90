package callback

/**
 * Callback of the recording repository: both outcomes are delivered from a coroutine.
 */
interface ErrorCallback {
    suspend fun onSdkError(t: Throwable)
    suspend fun onSdkResponse(response: Any?)
}
