/*
 * Drives the login flow through PurpleSDK builder requests: fetching remote config, code login,
 * auth login and cloud-user login. Each method configures a request, calls execute, and posts
 * whatever the SDK returns to a LiveData typed Any?. On both success and failure the value goes to
 * the same LiveData, so an observer must check whether it received a result (an Int, String or
 * ConfigModel) or an error object (PSError or PSCloudError).
 */
package com.alletec.player.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.alletec.player.utils.MyApplication
import com.alletec.player.utils_base.BaseViewModel

class LoginViewModel2 : BaseViewModel() {

    private val authState = MutableLiveData<Any?>()
    val authStateData: LiveData<Any?> = authState

    private val configState = MutableLiveData<Any?>()
    val configStateData: LiveData<Any?> = configState

    /**
     * Public and mutable, with no method in this class setting it, so screens must write it
     * themselves.
     */
    val loginSuccess = MutableLiveData<Boolean>()
    val loginSuccessData: LiveData<Boolean> = loginSuccess

    private val cloudUserState = MutableLiveData<Any?>()
    val cloudUserStateData: LiveData<Any?> = cloudUserState

    val codeLoginState = MutableLiveData<Any?>()
    val codeLoginStateData: LiveData<Any?> = codeLoginState

    /**
     * The config URL can be overridden by a system property, and the built-in address is used only
     * when that property is unset. The result goes to configStateData either as a ConfigModel or
     * as a PSError.
     */
    fun fetchConfig() {
        PurpleSDK.getConfigFromAPI(System.getProperty(MyApplication.CONFIG_URL_PROPERTY, "https://endpoint.example/player/android/rb/v1.1.json"))
            .setAppCode("YOUR_APP_CODE")
            .setFirebaseAppName(MyApplication.getApplication().getString(R.string.firebase_app_name))
            .setApplicationId(MyApplication.getApplication().packageName)
            .setIsDebug(false)
            .onResponse { result: ConfigModel ->
                configState.postValue(result)
            }.onError { result: PSError ->
                configState.postValue(result)
            }.execute()
    }

    /**
     * isEmailPass picks between two SDK calls. Only the codeLogin path also sends the app name,
     * but both post an Int or a PSError to codeLoginStateData.
     */
    fun loginWithCode(isEmailPass: Boolean, loginCode: String) {
        if (isEmailPass)
            PurpleSDK.codeLogin(loginCode)
                .setAppName(MyApplication.getApplication().getString(R.string.app_name))
                .onResponse { loginResponse: Int ->
                    codeLoginState.postValue(loginResponse)
                }.onError { throwable: PSError ->
                    codeLoginState.postValue(throwable)
                }.execute()
        else PurpleSDK.loginWithCode(loginCode)
            .onResponse { loginResponse: Int ->
                codeLoginState.postValue(loginResponse)
            }.onError { throwable: PSError ->
                codeLoginState.postValue(throwable)
            }.execute()
    }

    /**
     * No arguments are passed, so this relies on credentials the SDK already holds.
     */
    fun authLogin() {
        PurpleSDK.authLogin()
            .onResponse { loginResponse: Int ->
                authState.postValue(loginResponse)
            }.onError { throwable: PSError ->
                authState.postValue(throwable)
            }.execute()
    }

    /**
     * The first success callback argument is ignored. Only the response string (possibly null) or
     * the PSCloudError reaches cloudUserStateData.
     */
    fun loginCloudUser(email: String, password: String) {
        PurpleSDK.loginCloudUser()
            .setEmail(email)
            .setPassword(password)
            .onSuccessResponse { _, cloudResponse: String? ->
                cloudUserState.postValue(cloudResponse)
            }
            .onErrorResponse { throwable: PSCloudError ->
                cloudUserState.postValue(throwable)
            }
            .execute()
    }

}
