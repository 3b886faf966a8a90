/*
 * Inserts the user through the DAO in the calling coroutine, then passes token to callback via
 * launchOnMain once the insert returns. An insert exception skips the callback.
 */
package app.remote

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel
import kotlinx.coroutines.CoroutineScope

class UserSaveJob
    (
    private val repository: UserSessionRepository,
    private val user: PUserModel,
    private val callback: (String) -> Unit,
    private val token: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.database.pUserDao().insertUser(user)
        launchOnMain { callback(token) }
    }
}
