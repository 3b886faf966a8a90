/*
 * Executes fetchTmdb on psApiInterface for path synchronously and emits the typed
 * Response<TmdbModel> to the collector. An IOException from execute propagates to the caller
 * instead of being emitted.
 */
package app.remote

import com.dorvobex.purplesdk.sdkmodels.tmdb_models.TmdbModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class FetchTmdbModel(
    private val service: SdkRepository,
    private val path: String
) {

    suspend fun fetch(collector: FlowCollector<Response<TmdbModel>>) {
        return service.psApiInterface.fetchTmdb(path).execute().let {
            collector.emit(it)
        }
    }
}
