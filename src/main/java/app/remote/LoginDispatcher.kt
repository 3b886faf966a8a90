/*
 * Picks one of two login paths for a base URL and credentials: a coroutine auth request, or a
 * direct player API post whose referer carries the credentials.
 */
package app.remote

import app.api.ApiEndpoints
import callback.SdkCallback
import app.config2.PSConfigurations
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import kotlinx.coroutines.launch

/**
 * Dispatches a login; the ONESTREAM path launches [LoginCoroutine] on the repository scope.
 */
class LoginDispatcher(
    private val settings: PSConfigurations,
    private val repository: SdkRepository,
    private val callback: SdkCallback
) : (PSLoginType, String, String, String) -> Unit {
    override operator fun invoke(loginType: PSLoginType, baseUrl: String, userName: String, pwd: String) {
        // Either flag selects the coroutine path. For example, a non-ONESTREAM login type with an
        // ONESTREAM playlist type still goes there.
        if (loginType == PSLoginType.ONESTREAM || settings.playlistType == PSPlaylistType.ONESTREAM) {
            val repo = repository
            // The Job is not kept, so the login's lifetime follows the repository scope.
            repo.scope.launch { LoginCoroutine(repo, baseUrl, userName, pwd, callback).invoke(this) }
        } else {
            repository.postRequest(
                url = ApiEndpoints.playerApiUrl(baseUrl),
                body = ApiEndpoints.loginCredentialsForm(userName, pwd),
                referer = ApiEndpoints.authenticatedPlayerApiUrl(baseUrl, userName, pwd),
                callback = callback
            )
        }
    }
}
