/*
 * Parses raw category data, taking into account the category names already stored for the
 * connection's uid and stream type, and reports the result to the listener. It then starts a login
 * for the configured stream, but only when every credential in the configuration is set.
 */
package app.remote

import callback.SdkCallback
import app.playlist.parseCategories
import app.database.dao.CategoryDaoImpl
import app.config2.PSConfigurations
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadCategoryList(
    repo:       SdkRepository,
    streamType: PSStreamType,
    rawData:    Any?,
    listener:   SdkCallback,
    cfg:        PSConfigurations
) {
    val query        = repo.psDatabase.categoryDao() as CategoryDaoImpl
    val existingList = query.queryCategoryNames(repo.psData.connectionInfoModel.uid, streamType)
    // A null result takes the else branch and is reported as a parsing error, so no login follows.
    val parsed       = parseCategories(rawData, streamType, repo.psData.connectionInfoModel.uid, emptyList(), existingList)

    if (parsed != null) {
        listener.onSdkCategory(parsed)
        val authCfg       = cfg.loginType
        val mUrl          = cfg.baseUrl
        val cfgStreamType = cfg.streamType
        val user          = cfg.username
        val pass          = cfg.password
        // Every credential value must be set before the follow-up action runs
        if (authCfg == null || mUrl == null || cfgStreamType == null || user == null || pass == null) {
            // The categories have already been delivered by this point, so the listener gets both
            // a success and this error.
            listener.onSdkError(IllegalStateException("Do not forget to pass required credential"))
            return
        }
        LoginStreamAction(listener, repo, cfg).invoke(authCfg, mUrl, cfgStreamType, user, pass)
    } else {
        listener.onSdkError(NullPointerException("Data parsing Exception"))
    }
}
