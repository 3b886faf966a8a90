package app.remote

import callback.SdkResponseCallback

/**
 * Posts [map] as form fields (each value as its text, null as "") to [url]; the answer is parsed
 * to a ParentalControlModel for [callback], as ApiRepository.addParentalControl does.
 */
class HashMapRequestCoroutine(
    private val currencyRepository: ApiRepository,
    private val url: String,
    private val map: HashMap<String, Any?>,
    private val callback: SdkResponseCallback,
) {
    operator fun invoke() = currencyRepository.send(callback, {
        currencyRepository.apiInterface.postRequest(url, map.mapValues { it.value?.toString().orEmpty() })
    }) { ParentalControlResponseHandler(this, callback) }
}
