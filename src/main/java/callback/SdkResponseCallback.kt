package callback

/**
 * Receives the outcome of an SDK request: the parsed response or its failure.
 */
interface SdkResponseCallback : SdkErrorCallback {
    fun onSdkResponse(response: Any?)
}
