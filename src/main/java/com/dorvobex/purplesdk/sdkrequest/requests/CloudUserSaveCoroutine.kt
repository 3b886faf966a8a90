/*
 * Parses a cloud user response, copies its data fields into the request's connection model and
 * stores that model, then reports success to the listener. When the listener has a playlist id,
 * the connection state is set through a transaction; without one, the model is inserted instead.
 * addCloudSuccess is called on both the normal path and the exception path.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.PSConfigurations
import app.database.dao.ConnectionInfoDaoImpl
import app.database.dao.insertConnectionModel
import org.json.JSONObject

/** Coroutine block that stores the cloud user info in the connection model */
class CloudUserSaveCoroutine(
  private val cloudUserInfoResult: Any?,
  private val request: PSLoginRequest,
  private val listener: PSConfigurations,
) {

  suspend operator fun invoke() {
    try {
      // The cast throws for a null or non-String result, and so does JSONObject for text that is
      // not JSON; the catch then reports success without storing anything.
      val result = cloudUserInfoResult as String
      val jsonObject = JSONObject(result)
      val dataObj = jsonObject.optJSONObject("data")
      val connectionInfoModel = request.psData.connectionInfoModel
      if (dataObj != null) {
        connectionInfoModel.apply {
          userId = dataObj.optString("user_id")
          playlistName = dataObj.optString("playlist_name")
          userPlaylistType = dataObj.optString("type")
          resellerCode = dataObj.optString("reseller_code")
          // A missing or non-numeric id gives 0, which is stored as the string "0".
          playlistId = dataObj.optInt("id", 0).toString()
          isLocal = false
        }
      }
      // Use the listener's playlist id when present, otherwise insert the model
      val playlistId = listener.playlistId
      if (playlistId != null) {
        connectionInfoModel.playlistId = playlistId
        val psRoomDatabase =
          request.psDatabase.connectionInfoDao() as ConnectionInfoDaoImpl
        (psRoomDatabase.setConnectionStateWithTransaction(connectionInfoModel, true))
      } else {
        request.psDatabase.connectionInfoDao().insertConnectionModel(connectionInfoModel)
      }
      request.addCloudSuccess(listener)
    } catch (e: Exception) {
      e.localizedMessage
      request.addCloudSuccess(listener)
    }
  }
}
