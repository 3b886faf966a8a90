package app.remote

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Any?>.SingleCallFlow(
    api: PsApiRepository,
    path: String
) {
    // execute() is synchronous, so this blocks the collecting thread.
    // The raw Response is emitted; the collector casts and reads it.
    emit(api.psApiInterface.request(path).execute())
}
