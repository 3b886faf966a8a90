/*
 * Fetches and updates parental control settings through ApiRepository and mirrors the results into
 * userDataManageDao rows. Builders copy their listeners onto a PMMParentalControlRequest and then
 * start a call. The repository callbacks route back into the companion functions, which run on
 * that request's dbScope, write the database and then call the listeners through launchOnMain. The
 * listener fields must be set before the network call, because the companion functions read them
 * from the request instance afterwards. Request type 0 marks each row updated by a fetch, 1 an
 * inserted cloud response, and 10 a local update.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.api.CloudCredentialChecker.safeLet
import app.api.CloudCredentialChecker.safeLet3
import app.config2.DeviceSession
import app.config2.MediaCloudConfiguration
import app.remote.ApiRepository
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.ParentalControlModel
import com.dorvobex.purplesdk.sdkmodels.UpdateParentalControl
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.builders.PMMParentalControlRequestBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

// Parental control requests against the media management cloud,
// mirrored into the local user data table.
class PMMParentalControlRequest : KoinComponent {
    /**
     * SupervisorJob keeps one failing launch from cancelling the other launches on this scope.
     * Dispatchers.IO suits the DAO calls. Each request instance owns its own scope.
     */
    private val dbScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * A nested, not inner, builder: every execute creates a new PMMParentalControlRequest and
     * gives the listeners to that new instance.
     */
    class FetchAllParentalControlFromCloudMediaMBuilder : PMMParentalControlRequestBuilder {
        private var hSuccessListener: ((requestType: Int, data: Any?) -> Unit)? = null
        private var hErrorListener: ((error: PSCloudError) -> Unit)? = null

        // MediaCloudConfiguration comes from its default constructor, and its baseUrl alone
        // decides whether the fetch goes ahead. The gate checks run on the caller's thread.
        fun execute() {
            val mediaCloudConfiguration = MediaCloudConfiguration()

            // Inside apply the names clash, so the qualified this reads the builder's listeners.
            // They are copied before the fetch starts because the callback and companion functions
            // read them from this instance later.
            PMMParentalControlRequest().apply {
                hSuccessListener = this@FetchAllParentalControlFromCloudMediaMBuilder.hSuccessListener
                hErrorListener = this@FetchAllParentalControlFromCloudMediaMBuilder.hErrorListener
                fetchAllParentalControlFromCloudMediaM(mediaCloudConfiguration)
            }
        }

        // Returns the same builder so the listener setters can be chained before execute.
        override fun onSuccessResponse(listener: (requestType: Int, data: Any?) -> Unit): FetchAllParentalControlFromCloudMediaMBuilder {
            hSuccessListener = listener
            return this@FetchAllParentalControlFromCloudMediaMBuilder
        }

        override fun onErrorResponse(listener: (error: PSCloudError) -> Unit): FetchAllParentalControlFromCloudMediaMBuilder {
            hErrorListener = listener
            return this@FetchAllParentalControlFromCloudMediaMBuilder
        }
    }

    /**
     * An inner builder bound to an existing request. execute copies its listeners onto that outer
     * instance, whose listener fields every builder of the same instance shares.
     */
    inner class UpdateParentalControlToCloudMediaMBuilder() : PMMParentalControlRequestBuilder {
        internal var hSuccessListener: ((requestType: Int, data: Any?) -> Unit)? = null
        internal var hErrorListener: ((error: PSCloudError) -> Unit)? = null
        internal var updateParentalControl: UpdateParentalControl? = null

        /**
         * Stores the payload that execute later puts into the configuration; if it is never
         * called, the configuration carries a null payload.
         */
        fun setRequiredParams(updateParentalControl: UpdateParentalControl): UpdateParentalControlToCloudMediaMBuilder {
            this.updateParentalControl = updateParentalControl

            return this
        }

        fun execute() {
            val mediaCloudConfiguration = MediaCloudConfiguration()
            val request = this@PMMParentalControlRequest
            // The configuration is the only carrier of the payload into
            // UpdateParentalControlCoroutine and, later, into UpdateParentalControlCallback.
            mediaCloudConfiguration.updateParentalControl = updateParentalControl
            // The listener copy and the coroutine both run on dbScope's IO thread, so execute
            // returns before any work is done.
            request.dbScope.launch {
                request.hSuccessListener = hSuccessListener
                request.hErrorListener = hErrorListener
                UpdateParentalControlCoroutine(request, this@UpdateParentalControlToCloudMediaMBuilder, mediaCloudConfiguration).run()
            }
        }

        override fun onSuccessResponse(listener: (requestType: Int, data: Any?) -> Unit): UpdateParentalControlToCloudMediaMBuilder {
            hSuccessListener = listener
            return this@UpdateParentalControlToCloudMediaMBuilder
        }

        override fun onErrorResponse(listener: (error: PSCloudError) -> Unit): UpdateParentalControlToCloudMediaMBuilder {
            hErrorListener = listener
            return this@UpdateParentalControlToCloudMediaMBuilder
        }
    }

    @JvmField
    internal var hSuccessListener: ((requestType: Int, data: Any?) -> Unit)? = null
    @JvmField
    internal var hErrorListener: ((error: PSCloudError) -> Unit)? = null

    /**
     * Resolved from Koin on first access, from whichever thread touches it first. Koin must
     * already be started by then.
     */
    internal val psData: DeviceSession by lazy { get() }

    val psDatabase: PSDatabase by lazy { get() }
    internal val pSMediaManagementCloudApiRepository: ApiRepository by lazy { get() }

    /**
     * When safeLet yields null, the error listener gets PSCloudError code 6 synchronously on the
     * caller's thread rather than through launchOnMain.
     */
    internal fun addParentalControlToCloudMediaM(mediaCloudConfiguration: MediaCloudConfiguration) {
        safeLet(
            mediaCloudConfiguration.baseUrl,
            mediaCloudConfiguration.updateParentalControl,
            UpdateParentalControlLambda2(this, mediaCloudConfiguration)
        ) ?: kotlin.run {
            hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required parameters"),
                    6,
                    errorMsg = "Do not forget to pass required parameters"
                )
            )
        }
    }

    /**
     * Three gates apply in order. A missing baseUrl reports error code 6 straight away. Cloud sync
     * being off, the product not being purchased, or a missing profileId each pass an empty list,
     * which updateParentalControlList turns into its "No Data Available" error. Only when all
     * gates pass does the repository call go out.
     */
    private fun fetchAllParentalControlFromCloudMediaM(mediaCloudConfiguration: MediaCloudConfiguration) {

        val baseUrlPassed = mediaCloudConfiguration.baseUrl
        //*************************************************        cloudCredentials checking
        if (baseUrlPassed != null) {
            // Both flags must be true. For example, sync on but not purchased takes the empty-list
            // branch.
            val hasApproval = PurpleSDK.isCloudSyncOn() && PurpleSDK.isPurchased()

            if (hasApproval) {
                val profileId = psData.userProfileModel?.profileId

                if (profileId != null) {
                    pSMediaManagementCloudApiRepository.fetchAllParentalControl(
                        baseUrlPassed,
                        profileId,
                        FetchAllParentalControlCallback(this@PMMParentalControlRequest)
                    )
                } else {
                    // There is no profile to fetch for, so the empty list leads to the error
                    // listener on the main thread.
                    updateParentalControlList(this@PMMParentalControlRequest, listOf())
                }
            } else {
                updateParentalControlList(this@PMMParentalControlRequest, listOf())
            }
        } else {
            // Unlike the empty-list branches, this error is sent on the calling thread.
            hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6,
                    errorMsg = "Do not forget to pass required credential"
                )
            )
        }
        //*************************************************        cloudCredentials checking
    }

    /**
     * safeLet3 needs baseUrl, the payload and the payload's controlId. If any is null, the error
     * listener gets code 6 and nothing is written locally. The callback applies the payload
     * locally on both cloud success and cloud error.
     */
    internal fun updateParentalControlToCloudMediaM(mediaCloudConfiguration: MediaCloudConfiguration) {

        safeLet3(
            mediaCloudConfiguration.baseUrl,
            mediaCloudConfiguration.updateParentalControl,
            mediaCloudConfiguration.updateParentalControl?.controlId
        ) { baseUrl, updateParentalControl, controlId ->
            pSMediaManagementCloudApiRepository.updateParentalControl(
                baseUrl,
                updateParentalControl,
                controlId,
                UpdateParentalControlCallback(this@PMMParentalControlRequest, mediaCloudConfiguration)
            )
        } ?: kotlin.run {
            hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required parameters"),
                    6,
                    errorMsg = "Do not forget to pass required parameters"
                )
            )
        }
    }

    companion object {
        /**
         * Stamps the local profile uid (0 with no profile) and the connection uid onto the
         * response, stores it locally (UpdateParentalControlCoroutine2, which reports 200), then
         * passes it to the success listener as request type 1. A null response (no
         * cloud answer) writes the pending update locally through updateParentalControlLocal.
         */
        internal fun insertParentalControlLocal(
            bgAddParentalControlRequest: PMMParentalControlRequest,
            mediaCloudConfiguration: MediaCloudConfiguration,
            parentalControlResponse: ParentalControlModel?
        ) {
            // The whole body runs on the request's IO scope. The elvis below fires only for a null
            // response, because apply returns its non-null receiver.
            bgAddParentalControlRequest.dbScope.launch {
                val psData = bgAddParentalControlRequest.psData
                parentalControlResponse?.apply {
                    // With no user profile the row is tied to local profile 0.
                    localProfileId = psData.userProfileModel?.uid ?: 0
                    playlistId = psData.connectionInfoModel.uid
                    control_id = parentalControlResponse.control_id
                    UpdateParentalControlCoroutine2(this, bgAddParentalControlRequest, mediaCloudConfiguration)()
                    // The success listener runs on the main thread after the store call, with type
                    // 1 and the stamped response object.
                    launchOnMain {
                        bgAddParentalControlRequest.hSuccessListener?.apply {
                            val requestType = 1 //for now this value will be treated as an request value
                            this.invoke(requestType, parentalControlResponse)
                        }
                    }
                } ?: updateParentalControlLocal(bgAddParentalControlRequest, mediaCloudConfiguration)
            }

        }

        /**
         * Only rows that already exist are updated; nothing is inserted here. Each model is looked
         * up as LIVE_TV content under the current connection and profile ids. Every row that is
         * updated fires its own success call. Example: three models, one with a null content_id
         * and one with no stored row, give one updateModel and one callback with type 0.
         */
        internal fun updateParentalControlList(
            bgAddParentalControlRequest: PMMParentalControlRequest,
            parentalControlList: List<ParentalControlModel>
        ) {
            bgAddParentalControlRequest.dbScope.launch {
                val psData = bgAddParentalControlRequest.psData
                val dao = bgAddParentalControlRequest.psDatabase.userDataManageDao()
                if (parentalControlList.isEmpty().not()) {
                    parentalControlList.forEach {
                        val resolvedContentId = it.content_id
                        // Models with a null or empty content_id are skipped without any callback.
                        if (resolvedContentId.isNullOrEmpty().not()) {
                            val existingModel = dao.findUserData(
                                psData.connectionInfoModel.uid,
                                psData.userProfileModel?.uid ?: 0L,
                                psData.userProfileModel?.profileId,
                                resolvedContentId,
                                PSContentType.LIVE_TV.type
                            )
                            // Cloud values overwrite the row: hide defaults to false,
                            // categoryTitle defaults to "", lockType takes content_type, and
                            // contentUrl is always cleared to "".
                            existingModel?.copy(
                                hide = it.hide ?: false,
                                lockType = it.content_type,
                                categoryTitle = it.category_title ?: "",
                                contentUrl = "",
                                controlId = it.control_id
                            )?.let { updatedModel ->
                                dao.updateModel(updatedModel)
                                // Posted once per updated row, after updateModel, and it carries
                                // the cloud model rather than the stored row.
                                launchOnMain {
                                    bgAddParentalControlRequest.hSuccessListener?.apply {
                                        val requestType = 0
                                        this.invoke(requestType, it)
                                    }
                                }
                            }

                        }
                    }
                } else {
                    // An empty list always ends here, whether it came from the cloud or from a
                    // failed gate, and the error goes out on the main thread.
                    launchOnMain {
                        parentalControlList.run {
                            bgAddParentalControlRequest.hErrorListener?.invoke(
                                PSCloudError(
                                    IllegalStateException("ParentalControlModel in InsertSeriesLMSeriesTable is null"),
                                    6,
                                    errorMsg = "No Data Available in your playlists."
                                )
                            )
                        }
                    }

                }
            }
        }

        /**
         * Applies the pending payload locally. It looks up the row by the payload's content id and
         * type under the current connection and profile. If no row is found, it builds a new model
         * from those ids and then merges.
         */
        internal fun updateParentalControlLocal(
            bgUpdateParentalControlRequest: PMMParentalControlRequest,
            mediaCloudConfiguration: MediaCloudConfiguration
        ) {
            bgUpdateParentalControlRequest.dbScope.launch {
                val updateParentalControl = mediaCloudConfiguration.updateParentalControl
                val psData = bgUpdateParentalControlRequest.psData
                val dao = bgUpdateParentalControlRequest.psDatabase.userDataManageDao()
                val model = dao.findUserData(
                    psData.connectionInfoModel.uid,
                    psData.userProfileModel?.uid ?: 0L,
                    psData.userProfileModel?.profileId,
                    updateParentalControl?.content_id,
                    updateParentalControl?.content_type?.type
                ) ?: UserDataManageModel(contentId = updateParentalControl?.content_id, contentType = updateParentalControl?.content_type?.type,
                    profileId = psData.userProfileModel?.profileId, localProfileId = psData.userProfileModel?.uid ?: 0L, connectionId = psData.connectionInfoModel.uid)
                // Fields left null in the request keep their stored values. If no row matches, a new
                // one is written.
                model.let { existing ->
                    val hide = updateParentalControl?.hide ?: existing.hide
                    // The lock and hide types survive only while their flag is true. For example,
                    // lock false gives a null lockType. Lock true with a null content_type keeps
                    // the stored lockType.
                    val lock = updateParentalControl?.lock ?: existing.lock
                    existing.copy(
                        categoryId = updateParentalControl?.content_id ?: existing.categoryId,
                        categoryTitle = updateParentalControl?.category_name ?: existing.categoryTitle,
                        contentUrl = updateParentalControl?.content_url ?: existing.contentUrl,
                        hide = hide,
                        lock = lock,
                        lockType = if (lock) updateParentalControl?.content_type?.type ?: existing.lockType
                        else null,
                        hiddenType = if (hide) updateParentalControl?.content_type?.type ?: existing.hiddenType
                        else null
                    )
                }?.let {
                    dao.updateModel(it)
                }
                // Type 10 with true is sent whether the row was found or newly built. This path
                // has no error branch.
                launchOnMain {
                    bgUpdateParentalControlRequest.hSuccessListener?.apply {
                        val requestType = 10
                        this.invoke(requestType, true)
                    }
                }
            }
        }
    }
}
