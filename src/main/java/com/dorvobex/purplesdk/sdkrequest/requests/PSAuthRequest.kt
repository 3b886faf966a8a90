/*
 * Authenticates against the connection saved in ConfigCache. Values set on AuthBuilder override
 * the saved URL and credentials. execute copies the builder's fields onto a new request and calls
 * init. init builds a PSConfigurations and chooses a path by connection type. A portal or
 * one-stream connection connects through the repository and then hands off to the auth data
 * manager. A code-login playlist goes through CloudCredentialChecker. Any other playlist fetches
 * its URL. All results come back through the request's success and error listeners.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.api.CloudCredentialChecker
import app.playlist.PurpleSyncManager as AuthDataManager
import prefs.ConfigCache
import callback.SdkCallback
import com.dorvobex.purplesdk.sdkexception.AccountExpiredException
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdknums.PSSuccessCode
import com.dorvobex.purplesdk.sdkrequest.builders.PSAuthRequestBuilder
import app.config2.PSConfigurations
import org.koin.core.component.KoinComponent
import app.remote.DnsInfoModel
import app.remote.SdkRepository
import java.io.InputStream

class PSAuthRequest : KoinComponent {
    private val TAG = "PSAuthRequest"

    /**
     * This is created on first access, so a request that stops early at the missing-connection
     * check never builds a repository.
     */
    internal val psApiRepository: SdkRepository by lazy {
        ApiRepositoryProvider(this).invoke()
    }
    /**
     * This is resolved lazily, on the first successful portal or one-stream response, or when
     * other request classes read it.
     */
    internal val psAuthData: AuthDataManager by lazy {
        ResolveAuthService(this).invoke()
    }


    /**
     * The listeners are nullable. When one is null, the results or errors meant for it are
     * silently dropped.
     */
    internal var hSuccessListener: ((Int) -> Unit)? = null
    internal var hErrorListener: ((PSError) -> Unit)? = null
    /**
     * A null value means "use the saved connection's value". init applies this with an elvis
     * fallback.
     */
    private var hBaseUrl: String? = null
    private var hUsername: String? = null
    private var hPassword: String? = null
    private var hIsUpdateConnection: Boolean = false


    /**
     * Collects listeners and overrides. Each setter returns the builder, so calls can be chained.
     */
    class AuthBuilder : PSAuthRequestBuilder {
        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hErrorListener: ((PSError) -> Unit)? = null
        private var hBaseUrl: String? = null
        private var hUsername: String? = null
        private var hPassword: String? = null
        private var hIsUpdateConnection: Boolean = false

        override fun onResponse(listener: (Int) -> Unit) = apply {
            this.hSuccessListener = listener
        }


        override fun onError(listener: (PSError) -> Unit) = apply {
            this.hErrorListener = listener
        }


        fun setUrl(baseUrl: String) = apply {
            this.hBaseUrl = baseUrl
        }


        fun setUsername(username: String) = apply {
            this.hUsername = username
        }


        fun setPassword(password: String) = apply {
            this.hPassword = password
        }


        fun updateConnection(isUpdate: Boolean) = apply {
            this.hIsUpdateConnection = isUpdate
        }

        /**
         * Each call builds a fresh PSAuthRequest, so every execute runs its own independent
         * authentication. No fields are validated here.
         */
        fun execute() {
            PSAuthRequest().apply {
                this.hSuccessListener = this@AuthBuilder.hSuccessListener
                this.hErrorListener = this@AuthBuilder.hErrorListener
                this.hBaseUrl = this@AuthBuilder.hBaseUrl
                this.hUsername = this@AuthBuilder.hUsername
                this.hPassword = this@AuthBuilder.hPassword
                this.hIsUpdateConnection = this@AuthBuilder.hIsUpdateConnection
            }.init()
        }
    }

    /**
     * Without a saved connection, the error listener gets code 4 and nothing else runs.
     */
    private fun init() {
        if (!ConfigCache.hasConnection()) {
            hErrorListener?.let { SdkErrorDispatcher.notifyError(null, 4, it) }
            return
        }

        val connectionModel = ConfigCache.connectionInfoModel

        val qs = connectionModel.loginCode


        val builder = PSConfigurations()

        builder.playlistName = connectionModel.playlistName

        builder.connectionType = connectionModel.type

        // This is an override-or-saved choice. If setUrl was never called, hBaseUrl is null and
        // the saved domainUrl is used. The same rule applies to the username and password.
        builder.baseUrl = hBaseUrl ?: connectionModel.domainUrl

        builder.username = hUsername ?: connectionModel.username

        builder.password = hPassword ?: connectionModel.password

        builder.loginType = connectionModel.loginType

        builder.playlistType = connectionModel.playlistType

        builder.loginCode = connectionModel.loginCode

        builder.playlistId = connectionModel.playlistId

        // Only this flag and the three overrides come from the builder. Every other field is
        // copied from the saved connection.
        builder.isUpdateConnection = hIsUpdateConnection

        // The three numbered branches are portal or one-stream, then playlist, then everything
        // else. Any other connection type reports code 5 to the error listener.
        when (builder.connectionType) {
            PSConnectionType.PORTAL, PSConnectionType.ONESTREAM -> psApiRepository.connect(
                builder,
                object : SdkCallback {
                    override fun onSdkResponse(response: Any?) {
                        // The playlist type is fixed only after a successful connect. PORTAL maps
                        // to XSTREAM and ONESTREAM maps to ONESTREAM. This happens before the
                        // builder is passed on.
                        when (builder.connectionType) {
                            PSConnectionType.PORTAL -> builder.playlistType = PSPlaylistType.XSTREAM
                            PSConnectionType.ONESTREAM -> builder.playlistType =
                                PSPlaylistType.ONESTREAM

                            else -> {
                            }
                        }
                        // The builder passed here is the same object whose token onSdkToken sets.
                        psAuthData.launchWithBuilder(
                            response = response,
                            builder = builder,
                            onCallback = playlistLoginResult(3, AuthResultHandler(this@PSAuthRequest))
                        )
                    }

                    override fun onSdkResponseInInputStream(inputStream: InputStream) {
                    }

                    override fun onSdkResponseWithDns(dns: Any?, dnsInfoModel: DnsInfoModel) {
                    }

                    override fun onSdkError(t: Throwable) {
                        // An expired account is reported with code 4. Every other connect failure
                        // is reported with code 1.
                        if (t is AccountExpiredException) {
                            hErrorListener?.let { SdkErrorDispatcher.notifyError(t, 4, it) }
                        } else {
                            hErrorListener?.let { SdkErrorDispatcher.notifyError(t, 1, it) }
                        }
                    }

                    override fun onSdkVpnResponse(vpn: VpnModel) {
                    }

                    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {
                    }

                    // Stores the token on the shared builder, which is also used by the later
                    // hand-off in onSdkResponse.
                    override fun onSdkToken(token: String) {
                        builder.token = token
                    }

                }
            )

            PSConnectionType.PLAYLIST -> when (builder.loginType) {
                PSLoginType.CODELOGIN -> {
                    // The checker gets the base URL and login code along with a QrCodeAuthSender
                    // for this request. If check returns null, the elvis sends a PSError with code
                    // 6 wrapping an IllegalStateException.
                    CloudCredentialChecker.check(
                        builder.baseUrl,
                        builder.loginCode,
                        QrCodeAuthSender(this, builder)
                    ) ?: hErrorListener?.invoke(
                        PSError(
                            IllegalStateException("Do not forget to pass required credential"),
                            6
                        )
                    )
                }

                else -> {
                    // Only a stream response counts as success and reports SUCCESS_AUTH. A plain
                    // onSdkResponse is ignored. A null base URL is sent as an empty string.
                    psApiRepository.fetchUrl(object : SdkCallback {
                        override fun onSdkResponse(response: Any?) {
                        }

                        override fun onSdkResponseInInputStream(inputStream: InputStream) {
                            hSuccessListener?.invoke(PSSuccessCode.SUCCESS_AUTH)
                        }

                        override fun onSdkResponseWithDns(dns: Any?, dnsInfoModel: DnsInfoModel) {
                        }

                        // URL fetch failures reach the error listener with code 1.
                        override fun onSdkError(t: Throwable) {
                            hErrorListener?.let { SdkErrorDispatcher.notifyError(t, 1, it) }
                        }

                        override fun onSdkVpnResponse(vpn: VpnModel) {
                        }

                        override fun onSdkCategory(categories: ArrayList<CategoryModel>) {
                        }

                        override fun onSdkToken(token: String) {
                        }
                    }, builder.baseUrl ?: "")
                }
            }

            else -> hErrorListener?.let { SdkErrorDispatcher.notifyError(null, 5, it) }
        }
    }

}
