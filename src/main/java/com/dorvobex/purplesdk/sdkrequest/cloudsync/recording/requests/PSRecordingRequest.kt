/*
 * Three fluent builders collect parameters and listeners; on execute each builds a
 * RecordingConfiguration, creates a fresh PSRecordingRequest, copies its listeners into it and
 * calls one private operation. Each operation first checks PurpleSDK.isRecordingOn(), then whether
 * its required values are present; if either check fails it launches an error sender on dbScope,
 * otherwise it passes the repository a callback that holds this request. The callbacks report
 * results through sendErrorResponse and sendSuccessResponse, which invoke the listeners inside
 * launchOnMain. Listeners are copied when execute runs, so they must be set before it.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests

import app.config2.RecordingConfiguration
import app.remote.RecordingRepository
import app.api.CloudCredentialChecker.safeLet
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.recording.RecordingScheduleReq
import com.dorvobex.purplesdk.sdknums.PSRecordingStatus
import com.dorvobex.purplesdk.sdknums.PSSuccessCode
import com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.builders.PRecordingRequestBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class PSRecordingRequest : KoinComponent {

    @JvmField
    internal var hSuccessListener: ((Int, Any?) -> Unit)? = null
    internal var hErrorListener: ((PSCloudError) -> Unit)? = null
    /**
     * SupervisorJob keeps one failed launch from cancelling the other launches in this scope,
     * which is used for the error paths.
     */
    private val dbScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Resolved from Koin on first access only, so the not-activated and missing-value paths never
     * fetch the repository.
     */
    internal val psRecordingApiRepository: RecordingRepository by lazy {
        get<RecordingRepository>()
    }

    /**
     * Reports the not-activated error when recording is off, the missing-value error when
     * recordingScheduleReq is null, and otherwise hands the repository a
     * CreateScheduleRecordingCallback tied to this request.
     */
    private fun createScheduleRecording(pSRecordingConfiguration: RecordingConfiguration) {
        if (PurpleSDK.isRecordingOn()) {
            pSRecordingConfiguration.recordingScheduleReq?.let {
                psRecordingApiRepository.createScheduleRecording(it, CreateScheduleRecordingCallback(this))
            } ?: dbScope.launch { sendMissingCredentialError(this@PSRecordingRequest) }
        } else {
            dbScope.launch { sendCloudSyncNotActivatedError(this@PSRecordingRequest) }
        }
    }

    private fun fetchScheduledRecordingProgram(pSRecordingConfiguration: RecordingConfiguration) {
        if (PurpleSDK.isRecordingOn()) {
            // Whenever safeLet yields null, the elvis branch reports the missing-value error
            // instead of calling the repository.
            safeLet(pSRecordingConfiguration.page, pSRecordingConfiguration.limit, pSRecordingConfiguration.status) { page, limit, status ->
                psRecordingApiRepository.fetchScheduledRecordingProgram(page, limit, status, FetchScheduledRecordingCallback(this))
            } ?: dbScope.launch { sendMissingCredentialErrorSecond(this@PSRecordingRequest) }
        } else {
            dbScope.launch { sendCloudSyncNotActivated(this@PSRecordingRequest) }
        }
    }

    /**
     * Same order of checks as create: recording state first, then programId, then the repository
     * call with a DeleteScheduledRecordingCallback.
     */
    private fun deleteScheduledRecordingProgram(pSRecordingConfiguration: RecordingConfiguration) {
        if (PurpleSDK.isRecordingOn()) {
            pSRecordingConfiguration.programId?.let {
                psRecordingApiRepository.deleteScheduledRecordingProgram(it, DeleteScheduledRecordingCallback(this))
            } ?: dbScope.launch { sendMissingCredentialErrorThird(this@PSRecordingRequest) }

        } else {
            dbScope.launch { sendRecordingNotActivatedError(this@PSRecordingRequest) }
        }
    }

    /**
     * Error listeners are notified through launchOnMain rather than on the caller's coroutine.
     */
    internal suspend fun sendErrorResponse(psCloudError: PSCloudError) = launchOnMain {
        notifyErrorListener(this@PSRecordingRequest, psCloudError)
    }

    /**
     * data is non-null here, although notifyRecordingSuccess accepts null.
     */
    internal suspend fun sendSuccessResponse(data: Any) = launchOnMain {
        notifyRecordingSuccess(this@PSRecordingRequest, data)
    }

    /**
     * Builder for creating a schedule; setRecordingRequest supplies the only parameter.
     */
    class CreateScheduleRecording : PRecordingRequestBuilder {

        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var recordingScReq: RecordingScheduleReq? = null

        /**
         * Each call builds a new request, so executing twice sends two independent operations with
         * the same listeners.
         */
        fun execute() {
            val configuration = RecordingConfiguration().apply {
                recordingScheduleReq = this@CreateScheduleRecording.recordingScReq
            }
            PSRecordingRequest().apply {
                hSuccessListener = this@CreateScheduleRecording.hSuccessListener
                hErrorListener = this@CreateScheduleRecording.hErrorListener
                createScheduleRecording(configuration)
            }
        }

        /**
         * If this is never called, recordingScReq stays null and execute ends in the missing-value
         * error.
         */
        fun setRecordingRequest(recordingScheduleReq: RecordingScheduleReq): CreateScheduleRecording {
            recordingScReq = recordingScheduleReq // Set the parameter here
            return this
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): CreateScheduleRecording {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): CreateScheduleRecording {
            hErrorListener = listener
            return this
        }
    }

    /**
     * programId is required at construction, so the delete path's null check cannot trigger from
     * this builder.
     */
    class DeleteScheduledRecording(programId: String): PRecordingRequestBuilder {
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hProgramId: String = programId

        fun execute() {
            val configuration = RecordingConfiguration().apply {
                programId = hProgramId
            }
            PSRecordingRequest().apply {
                hSuccessListener = this@DeleteScheduledRecording.hSuccessListener
                hErrorListener = this@DeleteScheduledRecording.hErrorListener
                deleteScheduledRecordingProgram(configuration)
            }
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): DeleteScheduledRecording {
            this.hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): DeleteScheduledRecording {
            this.hErrorListener = listener
            return this
        }
    }

    /**
     * page, limit and status are all required here; the status enum is reduced to its statusValue
     * string straight away.
     */
    class FetchScheduledRecording(
        page: Int,
        limit: Int,
        psRecordingStatus: PSRecordingStatus
    ): PRecordingRequestBuilder {
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hPage: Int = page
        private var hLimit: Int = limit
        /**
         * Stored as a string because RecordingConfiguration.status and the repository fetch take
         * the statusValue form.
         */
        private var hStatus: String = psRecordingStatus.statusValue

        fun execute() {
            val configuration = RecordingConfiguration().apply {
                page = hPage
                limit = hLimit
                status = hStatus
            }
            // apply runs on the new request, so the listener names inside refer to its fields and
            // not the builder's.
            PSRecordingRequest().apply {
                hSuccessListener = this@FetchScheduledRecording.hSuccessListener
                hErrorListener = this@FetchScheduledRecording.hErrorListener
                fetchScheduledRecordingProgram(configuration)
            }
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): FetchScheduledRecording {
            this.hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): FetchScheduledRecording {
            this.hErrorListener = listener
            return this
        }
    }
}

/** Fetch's not-activated error (code 33). */
internal suspend fun sendCloudSyncNotActivated(request: PSRecordingRequest) = CloudSyncNotActivatedCoroutine(request)()

/** Create's not-activated error (code 33). */
internal suspend fun sendCloudSyncNotActivatedError(request: PSRecordingRequest) = CloudSyncNotActivatedErrorCoroutine(request)()

/** Hands [data] to the success listener with status 200. */
internal fun notifyRecordingSuccess(request: PSRecordingRequest, data: Any?) {
    // With data "Deleted", a listener set by onSuccessResponse receives (PSSuccessCode.SUCCESS_OK,
    // "Deleted"); with no listener set, nothing happens.
    request.hSuccessListener?.invoke(PSSuccessCode.SUCCESS_OK, data)
}
