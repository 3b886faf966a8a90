package callback

/**
 * Response and error callback that PsApiRepository.parseResponse reports to.
 */
interface SdkResultCallback : SdkResponseCallback
