/*
 * Fetches a VPN list from a given url. VpnBuilder stores the url and listeners, and execute()
 * copies them onto a new PSVpnRequest and calls init. A null or empty url fails at once through
 * the error listener with code -1, and no network call is made. Otherwise
 * SdkRepository.makeVpnService is called with a callback that forwards only the VPN and error
 * events. The success listener receives a new ArrayList copied from VpnModel.vpnList.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.remote.DnsInfoModel
import app.remote.SdkRepository
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.VPN
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkrequest.builders.PSVpnRequestBuilder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import callback.SdkCallback
import java.io.InputStream

class PSVpnRequest : KoinComponent {

    class VpnBuilder : PSVpnRequestBuilder {

        private var hSuccessListener: ((ArrayList<VPN>) -> Unit)? = null
        private var hErrorListener: ((PSError) -> Unit)? = null
        private var hUrl: String? = null

        /**
         * With this constructor hUrl stays null, so execute always ends in the -1 error.
         */
        constructor()
        constructor(url: String) {
            hUrl = url
        }

        override fun onError(listener: (PSError) -> Unit): VpnBuilder {
            hErrorListener = listener
            return this
        }

        override fun onResponse(listener: (ArrayList<VPN>) -> Unit): VpnBuilder {
            hSuccessListener = listener
            return this
        }

        /**
         * Listeners are copied only once, when the request is created, so onResponse or onError
         * calls made on this builder after execute do not reach that request.
         */
        fun execute() {
            PSVpnRequest().also {
                it.hSuccessListener = hSuccessListener
                it.hErrorListener = hErrorListener
                it.init(hUrl)
            }
        }
    }

    /**
     * Lazy, so no Koin lookup happens when the url is null or empty.
     */
    private val psApiRepository by lazy { inject<SdkRepository>().value }

    private var hSuccessListener: ((ArrayList<VPN>) -> Unit)? = null
    private var hErrorListener: ((PSError) -> Unit)? = null

    private fun init(url: String?) {
        if (url.isNullOrEmpty()) {
            hErrorListener?.let { SdkErrorDispatcher.notifyError(null, -1, it) }
        } else {
            psApiRepository.makeVpnService(object : SdkCallback {
                // Plain responses are ignored, and the list arrives only through onSdkVpnResponse.
                override fun onSdkResponse(response: Any?) {
                }

                override fun onSdkError(t: Throwable) {
                    hErrorListener?.let { SdkErrorDispatcher.notifyError(t, 1, it) }
                }

                override fun onSdkResponseInInputStream(inputStream: InputStream) {
                }

                override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {
                }

                override fun onSdkCategory(categories: ArrayList<CategoryModel>) {
                }

                override fun onSdkVpnResponse(vpn: VpnModel) {
                    // Copying the list means the listener gets its own list, separate from the one
                    // held by the VpnModel.
                    hSuccessListener?.invoke(ArrayList(vpn.vpnList))
                }

                override fun onSdkToken(token: String) {
                }
            }, url)
        }
    }
}
