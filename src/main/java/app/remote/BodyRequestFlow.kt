/*
 * Executes a body-carrying request synchronously and emits the raw Retrofit response for a
 * collector to read.
 */
package app.remote

import app.remote.ApiRepository
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody

private suspend fun FlowCollector<Any?>.BodyRequestFlow(
    repository: ApiRepository,
    path: String,
    body: RequestBody
) {
    emit(repository.apiInterface.sendWithBody(path, body).execute())
}
