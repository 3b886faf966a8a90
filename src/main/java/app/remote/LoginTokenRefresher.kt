/*
 * Re-runs a cloud credential check using login models cached as JSON in shared preferences, and
 * hands the outcome to a wrapper around the given token callback. Media and user logins follow the
 * same path, with different cache keys, credential fields and wrappers.
 */
package app.remote

import app.api.ApiConfig
import app.api.CloudCredentialChecker
import app.api.MediaLoginToken
import app.api.UserLoginToken
import prefs.ConfigCache
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.PMediaDataLoginCModel
import com.dorvobex.purplesdk.sdkmodels.PUserLoginCModel

class LoginTokenRefresher : ApiConfig {
    override fun refreshMediaLogin(refreshedToken : MediaLoginToken) {
        val prefs = ConfigCache.pref
        val cached = prefs.getString("PS_KEY_PURPLE_USER_MEDIA_LOGIN_C_MODEl", "")
        // A null or empty cache gives a fresh model instead of parsing, since Gson returns null
        // rather than a model for empty input.
        val model = if (cached == null || cached.isEmpty()) {
            PMediaDataLoginCModel()
        } else {
            Gson().fromJson(cached, PMediaDataLoginCModel::class.java)
        }
        CloudCredentialChecker.checkCredentials(model.userName, model.password, MediaLoginAction(refreshedToken))
    }

    override fun refreshUserLogin(refreshedToken: UserLoginToken) {
        val prefs = ConfigCache.pref
        val cached = prefs.getString("PS_KEY_PURPLE_USER_LOGIN_C_MODEl", "")
        val model = if (cached == null || cached.isEmpty()) {
            PUserLoginCModel()
        } else {
            Gson().fromJson(cached, PUserLoginCModel::class.java)
        }
        // User login is checked by email, whereas media login is checked by user name.
        CloudCredentialChecker.checkCredentials(model.email, model.password, LoginRequestInvoker(refreshedToken))
    }
}
