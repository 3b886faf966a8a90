/*
 * Runs a parameterised request synchronously on the collecting thread and emits the raw Retrofit
 * response.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Any?>.MapQueryFlow2(
    api: UserSessionRepository,
    path: String,
    params: MutableMap<String, String>
) {
    emit(api.apiInterface.requestWithParams(path, params).execute())
}
