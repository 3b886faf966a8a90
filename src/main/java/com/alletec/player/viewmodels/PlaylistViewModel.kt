/*
 * Forwards playlist and connection work to PurpleSDK and publishes each outcome through a private
 * MutableLiveData that is exposed read-only. Each public method starts one database query or SDK
 * call, and its callback goes to a private handler that sets the matching LiveData. Streams typed
 * Any? carry either a success value (an Int code or a filtered list) or the SDK's
 * PSError/PSCloudError, so observers must check the type. Delete outcomes are split into cloud and
 * local streams by the caller's flag.
 */
package com.alletec.player.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.alletec.player.utils.Logger
import com.alletec.player.utils_base.BaseViewModel
import prefs.ConfigCache

class PlaylistViewModel : BaseViewModel() {
    /**
     * Holds the size of the refresh model list from refreshPlaylists; a null list is published as
     * 0.
     */
    private val mutableCount        = MutableLiveData<Int>()
    val count : LiveData<Int>       get() = mutableCount

    /**
     * Receives the Int code from switchPlaylist on success, or the PSError on failure.
     */
    private val mutableSwitchResult        = MutableLiveData<Any?>()
    val switchResult : LiveData<Any?>       get() = mutableSwitchResult

    private val mutableConnections       = MutableLiveData<List<ConnectionInfoModel>>()
    val connections : LiveData<List<ConnectionInfoModel>>      get() = mutableConnections

    private val mutablePlaylists      = MutableLiveData<List<ConnectionInfoModel>>()
    val playlists : LiveData<List<ConnectionInfoModel>>      get() = mutablePlaylists

    /**
     * Receives verifyDeviceCode's Int code or its PSError.
     */
    private val mutableVerifyResult = MutableLiveData<Any?>()

    val verifyResult : LiveData<Any?>
        get() = mutableVerifyResult

    private val mutableMacKeyResult = MutableLiveData<Any?>()
    val macKeyResult : LiveData<Any?>      get() = mutableMacKeyResult

    /**
     * Receives either the filtered connection list or a PSCloudError; a success whose result is
     * not a list publishes nothing, so observers keep the prior value.
     */
    private val mutableAllPlaylists = MutableLiveData<Any?>()
    val allPlaylists : LiveData<Any?>      get() = mutableAllPlaylists

    /**
     * Set by fetchConnections with every stored connection, separate from the active list in
     * connections and the deleted list in playlists.
     */
    private val mutablePostedConnections = MutableLiveData<List<ConnectionInfoModel>>()
    val postedConnections : LiveData<List<ConnectionInfoModel>>      get() = mutablePostedConnections

    private val mutableLocalDelete = MutableLiveData<Any?>()
    val localDelete : LiveData<Any?> get() = mutableLocalDelete

    private val mutableCloudDelete = MutableLiveData<Any?>()
    val cloudDelete : LiveData<Any?> get() = mutableCloudDelete


    /**
     * The response code is not stored; only the result object reaches the stream chosen by
     * fromCloud.
     */
    private fun onDeleteResponse(fromCloud: Boolean, code: Int, res: Any?) {
        if (fromCloud) mutableCloudDelete.value = res else mutableLocalDelete.value = res
    }

    private fun onDeleteError(fromCloud: Boolean, err: PSCloudError) {
        if (fromCloud) mutableCloudDelete.value = err else mutableLocalDelete.value = err
    }

    private fun onConnectionsLoaded(list: List<ConnectionInfoModel>) {
        Logger.logErrorWithTag(TAG,"list of connections=post response")
        mutablePostedConnections.setValue(list)
    }

    private fun onAllPlaylistsResponse(code: Int, res: Any?) {
        // Only list results are published, keeping just the connection entries
        if (res is List<*>) {
            // For a result of [connA, "x", connB], observers get [connA, connB].
            mutableAllPlaylists.value = res.filterIsInstance<ConnectionInfoModel>()
        }
    }

    private fun onAllPlaylistsError(err: PSCloudError) {
        mutableAllPlaylists.value = err
    }

    private fun onSwitchResponse(code: Int) {
        mutableSwitchResult.value = code
    }

    private fun onSwitchError(err: PSError) {
        mutableSwitchResult.value = err
    }

    private fun onVerifyResponse(code: Int) {
        Logger.logErrorWithTag(TAG, "verifyDeviceCode - API request onResponse=$code")
        mutableVerifyResult.value = code
    }

    private fun onVerifyError(err: PSError) {
        Logger.logErrorWithTag(TAG, "verifyDeviceCode - API request onError=$err")
        mutableVerifyResult.value = err
    }

    private fun onMacKeyResponse(code: Int) {
        mutableMacKeyResult.value = code
    }

    private fun onMacKeyError(err: PSError) {
        mutableMacKeyResult.value = err
    }

    /**
     * Only the size is kept, not the entries.
     */
    private fun onRefreshList(list: List<*>) {
        mutableCount.value = list.size
    }

    fun fetchConnections(limit: Int) {
        // The callback hands the full list to onConnectionsLoaded, which posts it to
        // postedConnections.
        PurpleSDK.getDb().connection().getAllConnections { list -> onConnectionsLoaded(list) }
    }

    /** The playlists not deleted, for the list with Add Playlist (and Restore when some are deleted). */
    fun fetchActiveConnections() {
        PurpleSDK.getDb().connection().getActiveConnections { list -> mutableConnections.value = list }
    }

    /** The deleted playlists, for the restore view. */
    fun fetchDeletedConnections() {
        PurpleSDK.getDb().connection().getDeletedConnections { list -> mutablePlaylists.value = list }
    }

    fun loadAllPlaylists() {
        // A single SDK call returns both local and cloud playlists; success goes through
        // onAllPlaylistsResponse for filtering.
        PurpleSDK.getAllLocalAndCloudPlayList()
            .onSuccessResponse { code, res -> onAllPlaylistsResponse(code, res) }
            .onErrorResponse { err -> onAllPlaylistsError(err) }
            .execute()
    }

    fun switchPlaylist(playlistId: Long) {
        PurpleSDK.switchPlaylist(playlistId)
            .onResponse { code -> onSwitchResponse(code) }
            .onError { err -> onSwitchError(err) }
            .execute()
    }

    fun verifyDeviceCode(deviceCode: String, appName: String) {
        // The verify URL is read from ConfigCache only for this log line; the SDK call itself
        // takes just the device code.
        Logger.logErrorWithTag(TAG,"verifyDeviceCode - API request url = ${ConfigCache.configModel.verifyDevice}")
        val verifyCall = PurpleSDK.activateDeviceLogin(deviceCode)
        verifyCall.setAppName(appName).onResponse { onVerifyResponse(it) }
            .onError { error -> onVerifyError(error) }.execute()
    }

    fun loginWithMacKey(macKey: String, appName: String) {
        // Same flow as verifyDeviceCode, but results go to macKeyResult and nothing is logged.
        val macKeyCall = PurpleSDK.macKeyLogin(macKey)
        macKeyCall.setAppName(appName).onResponse {
            onMacKeyResponse(it)
        }.onError {
            onMacKeyError(it)
        }.execute()
    }

    fun refreshPlaylists() {
        // orEmpty turns a null list into an empty one, so count becomes 0 rather than staying
        // unchanged.
        PurpleSDK.getDb().refreshData().getRefreshModelList { list -> onRefreshList(list.orEmpty()) }
    }

    fun deletePlaylist(playListId: String?, uid: Long, isCloud: Boolean) {
        TAG
        "deletePlaylist:playListId $playListId , uid $uid"
        // isCloud is not passed to the SDK; it only picks whether cloudDelete or localDelete
        // receives the outcome, so a wrong flag sends the result to the other observer.
        PurpleSDK.deletePlayList(playListId, uid)
            .onSuccessResponse { code, res -> onDeleteResponse(isCloud, code, res) }
            .onErrorResponse { err -> onDeleteError(isCloud, err) }
            .execute()
    }
}
