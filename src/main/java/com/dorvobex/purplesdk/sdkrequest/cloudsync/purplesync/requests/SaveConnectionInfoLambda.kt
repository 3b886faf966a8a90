package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import app.database.dao.insertConnectionModel
import org.json.JSONObject

/**
 * Handles the Lambda action for saving connection information in Cloud Sync.
 */
class SaveConnectionInfoLambda(
    private val response: Any?,
    private val connectionInfo: ConnectionInfoModel?,
    private val playlistRequest: PUPlaylistRequest
) {
    /**
     * Executes the Lambda to save connection information to the local database.
     */
    suspend fun run() {
        try {
            // A null or non-String response fails this cast and a malformed body fails parsing;
            // both land in the catch and report an error.
            val jsonObject = JSONObject(response as String)
            val jsonDataObject = jsonObject.optJSONObject("data")

            // This changes the caller's model in place. When "data" is missing, the model is
            // stored with its existing fields.
            val info = connectionInfo?.apply {
                if (jsonDataObject != null) {
                    userId = jsonDataObject.optString("user_id")
                    playlistName = jsonDataObject.optString("playlist_name")
                    userPlaylistType = jsonDataObject.optString("type")
                    resellerCode = jsonDataObject.optString("reseller_code")
                    // A missing id is stored as "0".
                    playlistId = jsonDataObject.optInt("id", 0).toString()
                    isLocal = false
                }
            }

            if (info != null) {
                playlistRequest.psDatabase.connectionInfoDao().insertConnectionModel(info)
            }

            // Without a connection model nothing is stored, but the listener is still notified
            dispatchNormal()
        } catch (error: Exception) {
            error.localizedMessage
            dispatchError()
        }
    }

    /**
     * Dispatches a success callback to the success listener of the playlist request.
     */
    private fun dispatchNormal() {
        // Success reports 200 for XSTREAM and DNS_LOGIN, and 1 for every other type or a null
        // model.
        val statusCode = when (connectionInfo?.loginType) {
            PSLoginType.XSTREAM, PSLoginType.DNS_LOGIN -> 200
            else -> 1
        }
        playlistRequest.hSuccessListener?.invoke(statusCode, "")
    }

    /**
     * Dispatches an error callback to the success listener of the playlist request.
     */
    private fun dispatchError() {
        // For types other than XSTREAM and DNS_LOGIN, failure also reports 1, the same code as
        // success.
        val statusCode = when (connectionInfo?.loginType) {
            PSLoginType.XSTREAM, PSLoginType.DNS_LOGIN -> 2
            else -> 1
        }
        playlistRequest.hSuccessListener?.invoke(statusCode, "")
    }
}
