/*
 * Runs device and plan cloud requests and routes each outcome to listeners supplied by the caller.
 * A caller configures one of the nested builders and then calls execute. Execute builds a fresh
 * CloudConfiguration and a fresh PUDeviceRequest, copies the two listeners onto it and invokes the
 * matching private operation. Add, activate and delete go through CloudCredentialChecker, which is
 * handed this request. Device and plan lists go through the injected UserSessionRepository with an
 * inline callback. Listeners are reached only through sendSuccessResponse and sendErrorResponse,
 * which the callback classes in this package also call.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import app.api.ApiEndpoints
import app.api.CloudCredentialChecker
import callback.SdkCallback
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.cloudsync.AddDeviceModel
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.builders.PCloudDeviceRequestBuilder
import app.config2.CloudConfiguration
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.remote.UserSessionRepository

class PUDeviceRequest : KoinComponent {

    /**
     * Null until a builder's execute assigns it. While it is null, sendErrorResponse silently
     * drops every error.
     */
    private var hErrorListener: ((PSCloudError) -> Unit)? = null
    /**
     * Receives the status code and the raw response object. Every call in these files passes 200.
     */
    private var hSuccessListener: ((Int, Any?) -> Unit)? = null
    /**
     * Koin resolves this lazily on first access, which happens only in the two fetch methods. A
     * Koin context providing UserSessionRepository must therefore be running by then.
     */
    internal val psCloudApiRepository: UserSessionRepository by inject()

    private fun addDeviceCloudUser(
        builder: CloudConfiguration,
    ) {
        // The builder sets only addDeviceModel, so baseUrl is whatever a new CloudConfiguration
        // holds.
        val response =
            CloudCredentialChecker.modify(
                builder.baseUrl, builder.addDeviceModel, AddDeviceCloudUserFunction(this)
            )
        // A null result from the checker is reported at once as code 6 with the credential
        // message. A non-null result is not inspected here.
        if (response == null) {
            sendErrorResponse(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
        }
    }

    private fun activateDeviceCloudUser(
        builder: CloudConfiguration,
    ) {
        // deviceId and planId come from setRequiredParams. If it was never called, they stay null
        // and are passed as null.
        val response =
            CloudCredentialChecker.activate(
                builder.baseUrl,
                builder.deviceId,
                builder.planId,
                ActivateDeviceCloudUserFunction(this)
            )
        if (response == null) {
            sendErrorResponse(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
        }
    }

    private fun deleteDeviceCloudUser(
        builder: CloudConfiguration,
    ) {
        // Only baseUrl and deviceId are passed. A null checker result gets the same code 6 error
        // as add and activate.
        val response =
            CloudCredentialChecker.delete(builder.baseUrl, builder.deviceId, DeleteDeviceCloudAction(this))
        if (response == null) {
            sendErrorResponse(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
        }
    }

    /**
     * Unlike the checker-based calls, this checks baseUrl itself. A null value fails immediately
     * with code 6, so the repository is never touched and Koin is not resolved.
     */
    private fun fetchDevicesListCloudUser(builder: CloudConfiguration) {
        val baseURL = builder.baseUrl
        if (baseURL != null) {
            // The anonymous callback maps errors the same way as the callback classes:
            // CustomException gives code 27 with its message, and anything else gives code 1.
            psCloudApiRepository.fetchDevicesList(ApiEndpoints.getDeviceUrl(baseURL), object : SdkCallback {

                override fun onSdkToken(token: String) {}
                override fun onSdkError(throwable: Throwable) {
                    if (throwable is CustomException) {
                        sendErrorResponse(
                            PSCloudError(
                                throwable, 27, errorMsg = throwable.message
                            )
                        )
                    } else {
                        sendErrorResponse(PSCloudError(throwable, 1))
                    }
                }

                // The response object is forwarded untouched. Unlike the delete callback, no
                // parsing happens on this path.
                override fun onSdkResponse(response: Any?) {
                    sendSuccessResponse(200, response)
                }

            })
        } else {
            sendErrorResponse(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
        }
    }

    /**
     * Mirrors the device-list fetch, differing only in ApiEndpoints.getPlanUrl and the
     * repository's fetchPlanList call.
     */
    private fun fetchPlanListCloud(builder: CloudConfiguration) {
        val baseURL = builder.baseUrl
        if (baseURL != null) {
            psCloudApiRepository.fetchPlanList(ApiEndpoints.getPlanUrl(baseURL), object : SdkCallback {

                override fun onSdkToken(token: String) {}

                override fun onSdkError(throwable: Throwable) {
                    if (throwable is CustomException) {
                        sendErrorResponse(
                            PSCloudError(
                                throwable, 27, errorMsg = throwable.message
                            )
                        )
                    } else {
                        sendErrorResponse(PSCloudError(throwable, 1))
                    }
                }

                override fun onSdkResponse(response: Any?) {
                    sendSuccessResponse(200, response)
                }

            })
        } else {
            sendErrorResponse(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    "Do not forget to pass required credential"
                )
            )
        }
    }

    /**
     * Public so that callback objects can report back. With no error listener set, the error is
     * discarded.
     */
    fun sendErrorResponse(psCloudError: PSCloudError) {
        hErrorListener?.invoke(psCloudError)
    }

    /**
     * A null success listener means the result is ignored.
     */
    fun sendSuccessResponse(code: Int, response: Any?) {
        hSuccessListener?.invoke(code, response)
    }

    /**
     * Collects an optional AddDeviceModel plus the listeners. Nothing is sent until execute runs.
     */
    class AddDeviceCUserBuilder : PCloudDeviceRequestBuilder {

        private var addDeviceModel: AddDeviceModel? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null

        /**
         * Passing null, or calling with no argument, keeps any model set earlier instead of
         * clearing it.
         */
        fun setAddDeviceModel(addDeviceModel: AddDeviceModel? = null): AddDeviceCUserBuilder {
            if (addDeviceModel != null) {
                this.addDeviceModel = addDeviceModel
            }
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): AddDeviceCUserBuilder {
            this.hErrorListener = listener
            return this
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): AddDeviceCUserBuilder {
            this.hSuccessListener = listener
            return this
        }

        /**
         * Listeners are copied at this moment, so setting them afterwards does not affect this
         * request. Each execute call creates a new, independent request.
         */
        fun execute() {
            val config = CloudConfiguration()
            config.addDeviceModel = addDeviceModel
            val pRequest = PUDeviceRequest()
            pRequest.hSuccessListener = this.hSuccessListener
            pRequest.hErrorListener = this.hErrorListener
            pRequest.addDeviceCloudUser(config)
        }
    }

    /**
     * Expects deviceId and planId through setRequiredParams before execute, though nothing here
     * enforces that order.
     */
    class ActivateDeviceCUserBuilder : PCloudDeviceRequestBuilder {

        private var deviceId: String? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var planId: String? = null

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): ActivateDeviceCUserBuilder {
            this.hErrorListener = listener
            return this
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): ActivateDeviceCUserBuilder {
            this.hSuccessListener = listener
            return this
        }

        /**
         * A later call overwrites both values.
         */
        fun setRequiredParams(deviceId: String, planId: String): ActivateDeviceCUserBuilder {
            this.deviceId = deviceId
            this.planId = planId
            return this
        }

        /**
         * Copies the ids into a fresh configuration and leaves baseUrl at CloudConfiguration's own
         * value.
         */
        fun execute() {
            val config = CloudConfiguration()
            config.deviceId = deviceId
            config.planId = planId

            val pRequest = PUDeviceRequest()
            pRequest.hSuccessListener = this.hSuccessListener
            pRequest.hErrorListener = this.hErrorListener
            pRequest.activateDeviceCloudUser(config)
        }
    }

    /**
     * Like the activate builder, but it carries only deviceId.
     */
    class DeleteDeviceCUserBuilder : PCloudDeviceRequestBuilder {
        private var deviceId: String? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): DeleteDeviceCUserBuilder {
            this.hErrorListener = listener
            return this
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): DeleteDeviceCUserBuilder {
            this.hSuccessListener = listener
            return this
        }

        fun setRequiredParams(deviceId: String): DeleteDeviceCUserBuilder {
            this.deviceId = deviceId
            return this
        }

        /**
         * If setRequiredParams was skipped, deviceId reaches the checker as null.
         */
        fun execute() {
            val config = CloudConfiguration()
            config.deviceId = deviceId

            val pRequest = PUDeviceRequest()
            pRequest.hSuccessListener = this.hSuccessListener
            pRequest.hErrorListener = this.hErrorListener
            pRequest.deleteDeviceCloudUser(config)
        }
    }

    /**
     * Takes only listeners. The fetch depends entirely on the baseUrl a new CloudConfiguration
     * starts with.
     */
    class FetchDevicesListCUserBuilder : PCloudDeviceRequestBuilder {

        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null


        override fun onErrorResponse(listener: (PSCloudError) -> Unit): FetchDevicesListCUserBuilder {
            this.hErrorListener = listener
            return this
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): FetchDevicesListCUserBuilder {
            this.hSuccessListener = listener
            return this
        }


        /**
         * If that baseUrl is null, the error listener fires before execute returns.
         */
        fun execute() {
            val config = CloudConfiguration()

            val pRequest = PUDeviceRequest()
            pRequest.hSuccessListener = this.hSuccessListener
            pRequest.hErrorListener = this.hErrorListener
            pRequest.fetchDevicesListCloudUser(config)
        }
    }

    /**
     * Same shape as the device-list builder, but routed to the plan-list fetch.
     */
    class FetchPlanListCloudBuilder : PCloudDeviceRequestBuilder {

        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null


        override fun onErrorResponse(listener: (PSCloudError) -> Unit): FetchPlanListCloudBuilder {
            this.hErrorListener = listener
            return this
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): FetchPlanListCloudBuilder {
            this.hSuccessListener = listener
            return this
        }


        /**
         * As with the device list, a null baseUrl fails with code 6 before execute returns.
         */
        fun execute() {
            val config = CloudConfiguration()

            val pRequest = PUDeviceRequest()
            pRequest.hSuccessListener = this.hSuccessListener
            pRequest.hErrorListener = this.hErrorListener
            pRequest.fetchPlanListCloud(config)
        }
    }

}
