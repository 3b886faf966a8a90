package callback

/**
 * Receives the outcome of a cloud (user, profile, media) repository call: the parsed response or
 * its failure.
 */
interface SdkResponseCallback : SdkErrorCallback {
    fun onSdkResponse(response: Any?)
    fun onSdkToken(token: String) {}
}
