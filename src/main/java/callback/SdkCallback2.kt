package callback

/**
 * Response and error callback of the cloud (purple sync) requests.
 */
interface SdkCallback2 : SdkResponseCallback
