/*
 * Logs a user in: stores the username and password as JSON in ConfigCache preferences, then posts
 * them to the login URL and passes the response to LoginMediaMUserCallback.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.api.ApiEndpoints
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.PMediaDataLoginCModel
import kotlinx.coroutines.launch
import prefs.ConfigCache
import app.remote.FetchDataLoader

class MediaUserLoginLambda(val request: PMediaMCloudLoginRequest) : (String, String, String) -> Unit {

    override fun invoke(baseUrl: String, userName: String, password: String) {
        val params = mapOf("username" to userName, "password" to password)
        val loginModel = PMediaDataLoginCModel(userName, password)
        ConfigCache.prefEditor.putString("PS_KEY_PURPLE_USER_MEDIA_LOGIN_C_MODEl", Gson().toJson(loginModel))
        // The credentials are saved before the request is launched, so they are kept even if the
        // login later fails.
        ConfigCache.prefEditor.commit()
        val repository = request.pSMediaManagementCloudApiRepository
        val url = ApiEndpoints.loginUrl(baseUrl)
        val loginCallback = LoginMediaMUserCallback(request)
        repository.scope.launch(block = FetchDataLoader(repository, url, params, loginCallback))
    }
}
