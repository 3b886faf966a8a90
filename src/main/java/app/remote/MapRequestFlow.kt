/*
 * Sends the parameter map through sendWithParams, blocks until it completes, and emits the raw
 * Retrofit response downstream.
 */
package app.remote

import app.remote.ApiRepository
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.MapRequestFlow(
    repository: ApiRepository,
    path: String,
    params: MutableMap<String, String>
) {
    emit(repository.apiInterface.sendWithParams(path, params).execute())
}
