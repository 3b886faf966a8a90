/*
 * Fetches a user's avatar list with a blocking Retrofit call and emits the raw Response, whatever
 * its HTTP status, to the given collector.
 */
package app.remote

import com.dorvobex.purplesdk.sdkmodels.AvatarListModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class AvatarListFetcher(
    private val api: ApiRepository,
    private val userId: String
) {
    suspend operator fun invoke(collector: FlowCollector<Response<AvatarListModel>>) {
        val call = api.apiInterface.getAvatarList(userId)
        val response = call.execute()
        collector.emit(response)
    }
}
