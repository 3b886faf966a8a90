/*
 * Logs a cloud user in. The email and password are saved to preferences as JSON, then posted to
 * the login endpoint, and LoginCloudUserCallback handles the reply.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import app.api.ApiEndpoints
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.PUserLoginCModel
import prefs.ConfigCache
import kotlinx.coroutines.launch

internal class LoginCloudUserFunction(val loginRequest: PULoginRequest) : Function3<String, String, String, Unit> {
    override fun invoke(baseUrl: String, email: String, password: String) {
        val parameters: MutableMap<String, String?> = mutableMapOf("email" to email, "password" to password)
        // This runs before the network call, so the stored credentials exist even if the login
        // fails.
        ConfigCache.prefEditor.putString("PS_KEY_PURPLE_USER_LOGIN_C_MODEl", Gson().toJson(PUserLoginCModel(email, password))).commit()
        val repository = loginRequest.psCloudApiRepository
        repository.login(ApiEndpoints.loginUrl(baseUrl), parameters, LoginCloudUserCallback(loginRequest))
    }
}
