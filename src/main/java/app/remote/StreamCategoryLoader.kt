/*
 * Parses category data for a stream type, reports the categories, then starts the login stream
 * action from the stored configuration. Category names from the database for the connection uid
 * feed the parser. A null parse result or missing login fields become SDK errors.
 */
package app.remote

import callback.SdkCallback
import app.config2.PSConfigurations
import app.database.dao.CategoryDaoImpl
import app.playlist.parseCategories
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope

internal class StreamCategoryLoader(
    private val repository: SdkRepository,
    private val streamType: PSStreamType,
    private val data: Any?,
    private val callback: SdkCallback,
    private val loginRequest: PSConfigurations
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Always empty, so parseCategories gets no server-side names here.
        val categoryServerResponse: List<String> = emptyList()

        val categoryDb: List<String> =
            CategoryDaoImpl(repository.psDatabase)
                .queryCategoryNames(repository.psData.connectionInfoModel.uid, streamType)
        val response = parseCategories(
            data, streamType, repository.psData.connectionInfoModel.uid,
            categoryServerResponse, categoryDb
        )

        response?.let { categories ->
            callback.onSdkCategory(categories)

            val loginType = loginRequest.loginType
            val baseUrl = loginRequest.baseUrl
            // This local shadows the constructor's streamType, so the login call uses the
            // configuration's value, not the one used for parsing.
            val streamType = loginRequest.streamType
            val username = loginRequest.username
            val password = loginRequest.password

            val loginStreamAction = LoginStreamAction(callback, repository, loginRequest)

            val deferred = if (
                loginType == null ||
                baseUrl == null ||
                streamType == null ||
                username == null ||
                password == null
            ) {
                null
            } else {
                loginStreamAction.invoke(loginType, baseUrl, streamType, username, password)
            }

            // Reached when any of the five login fields is null or the action returns null; the
            // categories have already been delivered by then.
            if (deferred == null) {
                callback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
            }
        }

        if (response == null) {
            callback.onSdkError(NullPointerException("Data parsing Exception"))
        }
    }
}
