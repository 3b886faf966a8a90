package callback

/**
 * Receives the outcome of a cloud (user, profile, media) repository call.
 */
interface SdkResponseCallback {
    fun onSdkResponse(response: Any?)
    fun onSdkError(t: Throwable)
    fun onSdkToken(token: String) {}
}
