/*
 * Passes a LoginCloudSuccessNotifier, built from the login request, the configuration and a null
 * third argument, to launchOnMain, cast to a suspend CoroutineScope receiver function.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.PSConfigurations
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.CoroutineScope

internal class LaunchMainLoginCoroutine(
    private val psLoginRequest: PSLoginRequest,
    private val loginData: PSConfigurations,
) {
    suspend operator fun invoke() {
        launchOnMain(LoginCloudSuccessNotifier(psLoginRequest, loginData, null) as suspend CoroutineScope.() -> Unit)
    }
}
