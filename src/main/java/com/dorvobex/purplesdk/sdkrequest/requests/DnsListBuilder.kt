/*
 * Starts a login in one of two ways, depending on whether the configuration names a DNS. With a
 * name, it finds that DNS, switches the configuration to code login and checks credentials through
 * LoginDispatcher, which reports to Init10SdkCallback2. Without one, it builds a descriptor for
 * every configured DNS and launches them all through ParallelRequestLauncher, which reports to
 * Init10SdkCallback1.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.api.ApiEndpoints
import app.api.CloudCredentialChecker
import app.config2.PSConfigurations
import app.remote.DnsInfoModel
import app.remote.LoginDispatcher
import app.remote.ParallelRequestLauncher
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdknums.PSDnsAuthType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import kotlinx.coroutines.launch

internal class DnsListBuilder(
    private val loginConfig: PSConfigurations,
    private val request: PSLoginRequest,
) : (String, String, String, PSDnsAuthType) -> Unit? {

    override fun invoke(username: String, pwd: String, resellerCode: String, psDnsAuthType: PSDnsAuthType): Unit? {
        val selectedCodeDnsId = loginConfig.dnsName
        if (selectedCodeDnsId != null) {
            val selectedDns = request.psData.configModel.dnsArray
                .firstOrNull { it.mDnsTitle == selectedCodeDnsId || it.mUrl == selectedCodeDnsId }
            val result = if (selectedDns != null) {
                // Both fields are written to the shared configuration before the check, so the
                // checker and LoginDispatcher see code login and the chosen URL.
                loginConfig.loginType = PSLoginType.LOGIN_WITH_CODE
                loginConfig.baseUrl = selectedDns.mUrl
                val sdkRepository = request.psApiRepository
                val handler = Init10SdkCallback2(request, loginConfig, resellerCode)

                // This branch reads the username and password from loginConfig and does not use
                // the username and pwd arguments.
                val success = CloudCredentialChecker.checkCredentials(
                    loginType = loginConfig.loginType,
                    baseUrl = loginConfig.baseUrl,
                    username = loginConfig.username,
                    password = loginConfig.password,
                    listener = LoginDispatcher(loginConfig, sdkRepository, handler),
                )

                // A null result from the checker is reported to the handler as a
                // missing-credential error, and the method still returns Unit.
                if (success == null)
                    handler.onSdkError(IllegalStateException("Do not forget to pass required credential"))
                Unit
            } else {
                val myErrorListener = request.hErrorListener
                if (myErrorListener != null) {
                    // When no DNS matched, error code 11 goes to the error listener. The result
                    // stays null only when no listener is set.
                    SdkErrorDispatcher.notifyError(null, 11, myErrorListener)
                    Unit
                } else null
            }
            // Falls back to a credential error when nothing above was handled
            return result ?: request.hErrorListener?.invoke(
                PSError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6
                )
            )
        } else {
            val dnsDetailsList: ArrayList<DnsInfoModel> = arrayListOf()
            // Each descriptor takes the next index, so three DNS entries are numbered 0, 1 and 2
            // in array order.
            var i = 0

            // XSTREAM and DNS_LOGIN use the player API URL and also carry the authenticated player
            // URL. Every other type uses the auth URL with an empty string in that slot.
            if (psDnsAuthType != PSDnsAuthType.XSTREAM && psDnsAuthType != PSDnsAuthType.DNS_LOGIN) {
                val params = ApiEndpoints.loginCredentialsForm(username, pwd)
                request.psData.configModel.dnsArray.forEach {
                    dnsDetailsList.add(
                        DnsInfoModel(
                            i++, ApiEndpoints.authUrl(it.mUrl), params, "", it.mDnsId, it.mUrl, username,
                            pwd
                        )
                    )
                }
            } else {
                val params = ApiEndpoints.loginCredentialsForm(username, pwd)
                request.psData.configModel.dnsArray.forEach {
                    dnsDetailsList.add(
                        DnsInfoModel(
                            i++, ApiEndpoints.playerApiUrl(it.mUrl), params,
                            ApiEndpoints.authenticatedPlayerApiUrl(it.mUrl, username, pwd), it.mDnsId,
                            it.mUrl, username, pwd
                        )
                    )
                }
            }
            val sdkRepository = request.psApiRepository
            val listener = Init10SdkCallback1(loginConfig, request, resellerCode)
            // The launch is not awaited, so Unit returns at once and results arrive later. An
            // empty DNS array still launches with an empty list.
            sdkRepository.scope.launch {
                ParallelRequestLauncher(dnsDetailsList, psDnsAuthType, sdkRepository, listener)
            }
            return Unit
        }
    }

}
