/*
 * Parses a raw response through PurpleSyncManager, choosing the parser by app type: 0 uses
 * parseStalkerData and 1 uses parseDeviceResponse. ParseDataBuilder collects the response, app
 * type and listeners. execute() creates a new request, copies the listeners onto it before init,
 * and then starts the parse. Any other app type, including the null left by the no-arg
 * constructor, does nothing, and neither listener is called.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.playlist.PurpleSyncManager
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkrequest.builders.PSLoginRequestBuilder
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class PSParseDataRequest : KoinComponent {

    class ParseDataBuilder : PSLoginRequestBuilder {

        private var hResponse: String? = null
        private var hAppType: Int? = null
        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hErrorListener: ((PSError) -> Unit)? = null

        fun execute() {
            PSParseDataRequest().also {
                it.hSuccessListener = hSuccessListener
                it.hErrorListener = hErrorListener
                it.init(hResponse, hAppType)
            }
        }

        /**
         * Returns the builder unchanged, because this request has nothing to mark as a default
         * profile.
         */
        override fun setAsDefaultProfile(): ParseDataBuilder {
            return this
        }

        constructor()

        constructor(response: String, appType: Int) {

            hResponse = response
            hAppType = appType
        }

        override fun onError(listener: (PSError) -> Unit): ParseDataBuilder {
            hErrorListener = listener
            return this
        }

        override fun onResponse(listener: (Int) -> Unit): ParseDataBuilder {
            hSuccessListener = listener
            return this
        }
    }

    private val TAG = "PSParseDataRequest"
    /**
     * Resolved from Koin on first access, which only happens inside init for app type 0 or 1.
     */
    private val psAuthData: PurpleSyncManager by lazy { get() }

    internal var hSuccessListener: ((Int) -> Unit)? = null
    internal var hErrorListener: ((PSError) -> Unit)? = null

    private fun init(response: String?, appType: Int?) {
        // For example, appType 1 with response "x" calls parseDeviceResponse("x",
        // ParseDataResultHandler2(this)); appType 2 falls through without a call.
        when (appType) {
            0 -> {
                psAuthData.parseStalkerData(response, ParseDataResultHandler(this))
            }
            1 -> {
                psAuthData.parseDeviceResponse(response, ParseDataResultHandler2(this))
            }
        }
    }
}
