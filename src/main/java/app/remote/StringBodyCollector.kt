package app.remote

import app.api.ApiEndpoints
import callback.SdkResponseCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Hands a purple API answer (ParamsFlowContinuation) to [PsApiRepository.parseResponse]: the body
 * text goes on when it carries a "status", else its message is the error; an error body becomes
 * the API's exception.
 */
internal class StringBodyCollector(
    scope: CoroutineScope,
    private val repository: PsApiRepository,
    private val callback: SdkResponseCallback
) : FlowCollector<Response<ResponseBody?>> {
    override suspend fun emit(value: Response<ResponseBody?>) {
        value.body()?.use {
            PsApiRepository.parseResponse(callback, it.string())
        } ?: value.errorBody()?.use { errorBody ->
            callback.onSdkError(with(ApiEndpoints) { errorBody.toApiException() })
        } ?: callback.onSdkError(Throwable("Null response from API"))
    }
}
