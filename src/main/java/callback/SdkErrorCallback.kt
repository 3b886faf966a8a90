package callback

/**
 * Receives the failure of an SDK request.
 */
interface SdkErrorCallback {
    fun onSdkError(t: Throwable)
}
