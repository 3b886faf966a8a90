/*
 * Switches the active playlist to the connection with a given uid. SwitchPlaylistBuilder turns the
 * uid and listeners into a new PSConfigurations and a new request. init starts the switch through
 * PurpleSyncManager.switchPlaylistConnection, with a SwitchPlaylistConnectionHandler that holds
 * this request and those configurations. proceedSwitchPlaylist requests the playlist for a
 * connection through SdkRepository and passes the response to saveSwitchedPlaylist. The listeners
 * are copied onto the request before init, and the handlers then read them from the request.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.PSConfigurations
import app.playlist.PurpleSyncManager
import app.remote.SdkRepository
import com.dorvobex.purplesdk.sdkexception.AccountExpiredException
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdkrequest.builders.PSLoginRequestBuilder
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import callback.SdkCallback
import app.remote.DnsInfoModel
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import java.io.InputStream

class PSSwitchPlaylistRequest : KoinComponent {

    class SwitchPlaylistBuilder(uid: Long) : PSLoginRequestBuilder {

        override fun setAsDefaultProfile(): SwitchPlaylistBuilder {
            return this
        }

        private var hLoginType: PSLoginType? = null
        private var hIsCurrentLogin: Boolean = false
        private var hUid: Long
        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hErrorListener: ((PSError) -> Unit)? = null

        /**
         * Each call builds a fresh configurations object and request, so running the same builder
         * twice starts two independent switches.
         */
        fun execute() {
            PSConfigurations().apply {
                loginType = hLoginType
                isDefaultLogin = hIsCurrentLogin
                uid = hUid
            }.also { builder ->
                PSSwitchPlaylistRequest().also {
                    it.hSuccessListener = hSuccessListener
                    it.hErrorListener = hErrorListener
                    it.init(builder)
                }
            }
        }

        init {
            hUid = uid
        }

        override fun onError(listener: (PSError) -> Unit): SwitchPlaylistBuilder {
            hErrorListener = listener
            return this
        }

        override fun onResponse(listener: (Int) -> Unit): SwitchPlaylistBuilder {
            hSuccessListener = listener
            return this
        }
    }

    private val TAG = "PSSwitchPlaylistRequest"
    /**
     * Both dependencies are resolved from Koin lazily, on first access. They are internal because
     * callbacks in this package, such as SwitchPlaylistStreamCallback, reach psAuthData through
     * the request.
     */
    internal val psAuthData: PurpleSyncManager by lazy { get() }
    internal val psApiRepository: SdkRepository by lazy { inject<SdkRepository>().value }

    internal var hSuccessListener: ((Int) -> Unit)? = null
    internal var hErrorListener: ((PSError) -> Unit)? = null

    private fun init(builder: PSConfigurations) {
        psAuthData.switchPlaylistConnection(
            builder.uid,
            SwitchPlaylistConnectionHandler(
                this,
                builder
            )
        )
    }

    // Requests the playlist of the connection and stores the response
    internal fun proceedSwitchPlaylist(builder: PSConfigurations, connection: ConnectionInfoModel) {
        // The anonymous callback captures builder and connection, so the response is saved against
        // the same configurations and connection the request was made for.
        psApiRepository.requestPlaylist(builder, object : SdkCallback {
            override fun onSdkCategory(categories: ArrayList<CategoryModel>) {
            }

            // An AccountExpiredException is reported with code 4 and every other failure with code
            // 1. If there is no error listener, the failure is dropped.
            override fun onSdkError(t: Throwable) {
                if (t is AccountExpiredException) {
                    hErrorListener?.let { SdkErrorDispatcher.notifyError(t, 4, it) }
                } else {
                    hErrorListener?.let { SdkErrorDispatcher.notifyError(t, 1, it) }
                }
            }

            override fun onSdkResponse(response: Any?) {
                if (builder.playlistType == PSPlaylistType.ONESTREAM) {
                    builder.playlistType = PSPlaylistType.ONESTREAM
                }
                // The save receives false as its fourth argument, along with the configurations'
                // uid and playlistId. Its result is wrapped by playlistLoginResult with 3 and a
                // SwitchPlaylistResultHandler for this request.
                psAuthData.saveSwitchedPlaylist(
                    response,
                    builder,
                    connection,
                    false,
                    builder.uid,
                    builder.playlistId,
                    playlistLoginResult(3, SwitchPlaylistResultHandler(this@PSSwitchPlaylistRequest))
                )
            }

            override fun onSdkResponseInInputStream(inputStream: InputStream) {
            }

            override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {
            }

            // The token is written into the shared configurations, so any later use of this
            // builder in the flow sees it.
            override fun onSdkToken(token: String) {
                builder.token = token
            }

            override fun onSdkVpnResponse(vpn: VpnModel) {
            }
        })
    }
}
