package app.playlist

import app.api.ModelConverter
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import org.json.JSONObject

class PlaylistParseJob(
    private val jsonText: String?,
    private val macAddress: String,
    private val repository: PurpleSyncManager,
    private val callback: (Any?) -> Unit
) {
    suspend fun parse() {
        try {
            // Null or malformed JSON throws, and callback then receives an empty list instead of
            // parsed shows.
            val json = JSONObject(jsonText)
            val parsed = ModelConverter.parseCatchupShows(json, macAddress, repository.getData().getUser())
            val invoker = ListNotifier(callback, parsed, null)
            launchOnMain(invoker)
        } catch (e: Exception) {
            val errorInvoker = DeliverEmptyListLambda(callback, null)
            launchOnMain(errorInvoker)
        }
    }
}
