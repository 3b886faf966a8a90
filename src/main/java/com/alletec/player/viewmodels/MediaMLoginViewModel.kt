/*
 * Logs a user into the MediaM cloud account through PurpleSDK, and registers the account and logs
 * in again when login fails with code 30. Both requests run on the IO dispatcher inside
 * viewModelScope, so results go out with postValue as a (code, message) pair on loginResultData.
 * The returned Job lets callers cancel or wait.
 */
package com.alletec.player.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdknums.PSSuccessCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MediaMLoginViewModel : ViewModel() {
    private val loginResult = MutableLiveData<Pair<Int, String>>()
    val loginResultData: LiveData<Pair<Int, String>> = loginResult

    // Login for the MediaM cloud account
    fun loginMediaMUser(
        retryLogin: Boolean,
        userName: String,
        password: String = "purpleapp"
    ): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            PurpleSDK.loginMMUser()
                .setUserName(userName)
                .setPassword(password)
                .onSuccessResponse { serverVersionMM, modelString ->
                    loginResult.postValue(serverVersionMM to (modelString as? String).orEmpty())
                }.onErrorResponse { psError ->
                    // Error code 30 falls back to registering the user
                    when (psError.errorCode) {
                        // With retryLogin false, code 30 posts nothing, which ends the chain:
                        // login(true) gets 30, then register(true), then login(false), and a
                        // second 30 stops silently.
                        30 -> if (retryLogin)
                            registerMediaMUser(true, userName, password)
                        else -> {
                            // Any other error is published with its code, and a null message
                            // becomes Unknown Error.
                            loginResult.postValue(
                                psError.errorCode to (psError.errorMsg ?: "Unknown Error"))
                        }
                    }

                }.execute()
        }
    }

    // Registration for the MediaM cloud account
    fun registerMediaMUser(
        retryLogin: Boolean,
        userName: String,
        password: String = "purpleapp"
    ): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            PurpleSDK.registerMMUser()
                .setUserName(userName)
                .setPassword(password)
                .onSuccessResponse { successCode, baseModel ->
                    // Code 4 after registration triggers a follow-up login
                    if (retryLogin && successCode == PSSuccessCode.SUCCESS_REGISTER)
                        // Passing false here stops a second registration, so one call makes at
                        // most two logins and one registration; any other success code posts
                        // nothing.
                        loginMediaMUser(false, userName, password)

                }.onErrorResponse { psError ->
                    loginResult.postValue(
                        psError.errorCode to (psError.errorMsg ?: "Unknown Error"))
                }.execute()
        }
    }
}
