/*
 * Turns a server's login response string into an XstreamUserInfoModel and, when the account status
 * is Active, builds or refreshes a ConnectionInfoModel and persists it. The data flows from the
 * raw string to a JSONObject, then through the user_info and server_info fields into the
 * connection model, then into the manager's shared psData, then into connectionInfoDao. The saved
 * row is then looked up by credentials to learn its uid, and xstreamUserInfoDao is refilled with
 * the one fresh record. The connection must be placed in psData before any DAO call, because those
 * calls read it from there. Each exit posts the callback through launchOnMain with false, true or
 * a connection id.
 */
package app.playlist

import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel
import com.dorvobex.purplesdk.sdkmodels.mode_code.ModelServerInfo
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import app.database.dao.insertConnectionModel
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import prefs.PSPreferenceKey as PrefKey
import prefs.saveConnectionInfo
import prefs.savePreference
import app.config2.PSConfigurations
import utils.getDateStandardFormat
import utils.getJSONMainStringOrNull
import utils.getJSONStrictStringOrNull
import utils.parseServerDate
import java.util.ArrayList

/**
 * mResult must be a String holding JSON. A null connectionInfo makes the Active branch build a new
 * profile. updateExisting with a non-null accountId replaces that stored account instead of
 * inserting one, and playlistId is only used on that update path.
 */
suspend fun runPlaylistLogin(
    scope: CoroutineScope,
    mResult: Any?,
    profileSource: PSConfigurations,
    manager: PurpleSyncManager,
    connectionInfo: ConnectionInfoModel?,
    updateExisting: Boolean,
    accountId: Long?,
    playlistId: String?,
    callback: (Any?) -> Unit
) {
    // Any non-String result, null included, counts as a failed login before parsing starts.
    val responseXtream = mResult as? String
    if (responseXtream == null) {
        launchOnMain { callback(false) }
        return
    }

        // Starts as the caller's model. If it is null, a new model is assigned in the Active
        // branch, and the profile defaults are set only on that path.
        var connection = connectionInfo
        val xtreamUserInfo = XstreamUserInfoModel()
        try {
            // -1 is the "no usable expiry" value that ends up in connection.expireDate.
            var expiry: Long = -1L
            // Malformed text makes this constructor throw JSONException, which the catch below
            // turns into callback(false).
            val jsonObj = JSONObject(responseXtream)
            // A response missing user_info, or a user_info missing status, is rejected before any
            // field is copied.
            if (!jsonObj.has("user_info")) {
                launchOnMain { callback(false) }
                return
            }
            val userObj = jsonObj.getJSONObject("user_info")
            if (!userObj.has("status")) {
                launchOnMain { callback(false) }
                return
            }

            xtreamUserInfo.username = getJSONMainStringOrNull(
                    userObj,
                    "username"
                )
            // Password falls back in order: the server's value, then the profile's password, then
            // an empty string, so it is never null.
            xtreamUserInfo.password = getJSONStrictStringOrNull(
                    userObj,
                    "password"
                ) ?: profileSource.password ?: ""
            xtreamUserInfo.accountStatus = getJSONMainStringOrNull(
                    userObj,
                    "status"
                )

            // ONESTREAM responses carry expire_at and created_at, which are parsed and
            // reformatted. Other playlist types keep the raw exp_date and created_at strings as
            // sent.
            if (profileSource.playlistType == PSPlaylistType.ONESTREAM) {
                xtreamUserInfo.expiryDate = getDateStandardFormat(
                        parseServerDate(
                            getJSONMainStringOrNull(
                                userObj,
                                "expire_at"
                            )
                        )
                    )
                xtreamUserInfo.createdAt = getDateStandardFormat(
                        parseServerDate(
                            getJSONMainStringOrNull(
                                userObj,
                                "created_at"
                            )
                        )
                    )
            } else {
                xtreamUserInfo.expiryDate = getJSONMainStringOrNull(
                        userObj,
                        "exp_date"
                    )
                xtreamUserInfo.createdAt = getJSONMainStringOrNull(
                        userObj,
                        "created_at"
                    )
            }

            // active_cons is preferred and active_connections is the fallback. If both are missing
            // the count is stored as an empty string.
            val activeConnections =
                getJSONStrictStringOrNull(userObj, "active_cons") ?: getJSONStrictStringOrNull(
                    userObj,
                    "active_connections"
                ) ?: ""
            xtreamUserInfo.activeConnection = activeConnections
            xtreamUserInfo.maxConnection = getJSONMainStringOrNull(
                    userObj,
                    "max_connections"
                )
            // optString gives an empty string for a missing key. A JSON null reads as the text
            // "null", and the check below treats that as missing too.
            val untils1 = userObj.optString("is_trial")

            // "0" maps to "No" and any other value, for example "1", maps to "Yes". Missing or
            // "null" leaves the trial flag null.
            val trialStatus =
                if (untils1.isNotEmpty() && !untils1.equals("null", ignoreCase = true)) {
                    if (untils1.equals("0", ignoreCase = true)) {
                        "No"
                    } else {
                        "Yes"
                    }
                } else {
                    null
                }
            xtreamUserInfo.setIsTrial = trialStatus
            // expiry stays -1 when there is no expiry date or the date is not plain digits.
            if (!xtreamUserInfo.expiryDate.isNullOrEmpty()) {
                // For example, an exp_date of "1735689600" gives expiry 1735689600.
                expiry = xtreamUserInfo.expiryDate?.toLongOrNull() ?: -1L
            }
            val accountStatus = xtreamUserInfo.accountStatus

            // Output formats other than rtmp
            if (userObj.has("allowed_output_formats") && userObj.get("allowed_output_formats") is JSONArray) {
                val outputFormats = ArrayList<String>()
                val formatsArray = userObj.getJSONArray("allowed_output_formats")
                val formatCount = formatsArray.length()
                for (index in 0 until formatCount) {
                    val format = formatsArray.get(index).toString()
                    if (!format.equals("rtmp", ignoreCase = true)) {
                        outputFormats.add(format)
                    }
                }
            }

            // server_info is optional. When it is absent, the server fields stay unset and the
            // timezone preference is not written.
            val serverObj = jsonObj.optJSONObject("server_info")
            if (serverObj != null) {
                xtreamUserInfo.timezone = getJSONMainStringOrNull(serverObj, "timezone")
                xtreamUserInfo.url = getJSONMainStringOrNull(serverObj, "url")
                xtreamUserInfo.port = getJSONMainStringOrNull(serverObj, "port")
                xtreamUserInfo.httpsPort = getJSONMainStringOrNull(serverObj, "https_port")
                xtreamUserInfo.serverProtocol = getJSONMainStringOrNull(serverObj, "server_protocol")
                xtreamUserInfo.rtmpPort = getJSONMainStringOrNull(serverObj, "rtmp_port")
                xtreamUserInfo.timestampNow = getJSONMainStringOrNull(serverObj, "timestamp_now")
                xtreamUserInfo.timeNow = getJSONMainStringOrNull(serverObj, "time_now")
                // An absent timezone inside server_info is stored as an empty string rather than
                // skipped.
                savePreference(PrefKey.PS_KEY_TIMEZONE, xtreamUserInfo.timezone ?: "")
            }

            // Only an "Active" status, in any letter case, proceeds. A null status compares as not
            // equal and ends in callback(false).
            if (accountStatus.equals("Active", ignoreCase = true)) {
                val profileStore = manager.psData
                // New profiles start as the default main profile with parentProfileId 1, Normal
                // EPG mode, offset "0" and group numbering on.
                if (connection == null) {
                    connection = ConnectionInfoModel()
                    connection.playlistName = profileSource.playlistName ?: "PlayList"
                    connection.lastLoginDate = System.currentTimeMillis()
                    connection.domainUrl = profileSource.baseUrl
                    connection.username = profileSource.username
                    connection.password = profileSource.password
                    connection.codeModeToken = profileSource.token
                    connection.epgMode = "Normal"
                    connection.expireDate = expiry
                    connection.epgOffset = "0"
                    connection.groupChannelNumbering = "Yes"
                    connection.lastLogin = false
                    connection.isDefaultLoginProfile = true
                    connection.isMainProfile = true
                    connection.isSubProfile = false
                    connection.parentProfileId = 1L
                    connection.isDefaultSubLoginProfile = false
                    connection.lastSubProfileLogin = false
                    // loginType falls back to DEFAULT when the profile gives none.
                    connection.loginType = profileSource.loginType ?: PSLoginType.DEFAULT
                    // ONESTREAM in either loginType or playlistType selects ONESTREAM for both
                    // fields. Everything else becomes XSTREAM/PORTAL, which the CODELOGIN step
                    // below may still override.
                    if (profileSource.loginType == PSLoginType.ONESTREAM ||
                        profileSource.playlistType == PSPlaylistType.ONESTREAM
                    ) {
                        connection.playlistType = PSPlaylistType.ONESTREAM
                        connection.type = PSConnectionType.ONESTREAM
                    } else {
                        connection.playlistType = PSPlaylistType.XSTREAM
                        connection.type = PSConnectionType.PORTAL
                    }
                    connection.playlistId = profileSource.playlistId
                    if (profileSource.loginType == PSLoginType.LOGIN_WITH_CODE ||
                        profileSource.loginType == PSLoginType.MAC_KEY ||
                        profileSource.loginType == PSLoginType.ACTIVATE_DEVICE ||
                        profileSource.loginType == PSLoginType.CODELOGIN
                    ) {
                        val profileLoginCode = profileSource.loginCode
                        if (profileLoginCode.isNullOrEmpty() || profileLoginCode.equals("null", ignoreCase = true)) {
                            manager.psData.configModel.loginCode
                        }
                        // Fall back to the app's login code when the profile has none
                        val loginCode = profileSource.loginCode
                        // A login code that is empty or the literal "null" is replaced by the app
                        // config's loginCode.
                        connection.loginCode = if (loginCode.isNullOrEmpty() || loginCode.equals("null", ignoreCase = true)) {
                                manager.psData.configModel.loginCode
                            } else {
                                loginCode
                            }
                        // When this matches, the reseller code replaces the login code set just
                        // above and is also stored as resellerCode.
                        if (profileSource.loginType == PSLoginType.LOGIN_WITH_CODE ||
                            profileSource.loginType == PSLoginType.DNS_LOGIN
                        ) {
                            profileSource.reSellerCode
                            profileSource.toString()
                            connection.loginCode = profileSource.reSellerCode
                            connection.resellerCode = profileSource.reSellerCode
                            // multiProfile is only forced to false when the config disallows
                            // multiple profiles. Otherwise it keeps the model's existing value.
                            if (!manager.psData.configModel.multi_profile) {
                                connection.multiProfile = false
                            }
                        }
                    }
                    // For CODELOGIN the whole response is kept as codeLoginData. Gson then maps
                    // the same JSON onto ModelServerInfo, whose credentials and token replace the
                    // profile's.
                    if (profileSource.loginType == PSLoginType.CODELOGIN) {
                        connection.codeLoginData = jsonObj.toString()
                        val mServerInfo = Gson().fromJson(
                            jsonObj.toString(),
                            ModelServerInfo::class.java
                        )
                        connection.username = mServerInfo.userInfo.username
                        connection.password = mServerInfo.userInfo.password
                        connection.codeModeToken = mServerInfo.userInfo.token
                        // livetv type XSTREAM gives PORTAL/XSTREAM and M3U gives PLAYLIST/M3U. Any
                        // other type keeps the type set earlier.
                        if (mServerInfo.serverInfo.livetv.type.equals("XSTREAM", ignoreCase = true)) {
                            connection.type = PSConnectionType.PORTAL
                            connection.playlistType = PSPlaylistType.XSTREAM
                        } else if (mServerInfo.serverInfo.livetv.type.equals("M3U", ignoreCase = true)) {
                            connection.type = PSConnectionType.PLAYLIST
                            connection.playlistType = PSPlaylistType.M3U
                        }
                        connection.playlistName = profileSource.playlistName ?: "PlayList"
                    }
                } else {
                    // For an existing model, only expiry, URL, credentials, token, name and
                    // playlistId are refreshed. Flags such as loginType, EPG settings and the
                    // profile role keep their stored values.
                    connection.expireDate = expiry
                    connection.domainUrl = profileSource.baseUrl
                    connection.username = profileSource.username
                    connection.password = profileSource.password
                    connection.codeModeToken = profileSource.token
                    connection.playlistName = profileSource.playlistName ?: "PlayList"
                    connection.playlistId = profileSource.playlistId
                    // Same CODELOGIN handling as for a new profile: the server's credentials and
                    // livetv type take precedence over the profile's.
                    if (profileSource.loginType == PSLoginType.CODELOGIN) {
                        connection.codeLoginData = jsonObj.toString()
                        val mServerInfo = Gson().fromJson(
                            jsonObj.toString(),
                            ModelServerInfo::class.java
                        )
                        connection.username = mServerInfo.userInfo.username
                        connection.password = mServerInfo.userInfo.password
                        connection.codeModeToken = mServerInfo.userInfo.token
                        if (mServerInfo.serverInfo.livetv.type.equals("XSTREAM", ignoreCase = true)) {
                            connection.type = PSConnectionType.PORTAL
                            connection.playlistType = PSPlaylistType.XSTREAM
                        } else if (mServerInfo.serverInfo.livetv.type.equals("M3U", ignoreCase = true)) {
                            connection.type = PSConnectionType.PLAYLIST
                            connection.playlistType = PSPlaylistType.M3U
                        }
                        connection.playlistName = profileSource.playlistName ?: "PlayList"
                    }
                    // Both LOGIN_WITH_CODE and DNS_LOGIN write the reseller code into loginCode
                    // and resellerCode here.
                    if (profileSource.loginType == PSLoginType.LOGIN_WITH_CODE ||
                        profileSource.loginType == PSLoginType.DNS_LOGIN
                    ) {
                        profileSource.reSellerCode
                        profileSource.toString()
                        connection.loginCode = profileSource.reSellerCode
                        connection.resellerCode = profileSource.reSellerCode
                        if (!manager.psData.configModel.multi_profile) {
                            connection.multiProfile = false
                        }
                    }
                }
                // Publishing to psData first matters: every DAO call, lookup and
                // saveConnectionInfo below reads manager.psData.connectionInfoModel, not the local
                // variable.
                profileStore.connectionInfoModel = connection

                // Without an accountId nothing is persisted and the callback gets false. psData
                // has already been updated at this point.
                if (updateExisting) {
                    if (accountId != null) {
                        // On this path the playlistId argument overrides the profile's playlistId
                        // set earlier.
                        manager.psData.connectionInfoModel.playlistId = playlistId
                        manager.psDatabase.connectionInfoDao()
                            .replaceConnection(manager.psData.connectionInfoModel, accountId, false)
                        // The row is re-read by type, name, URL, password and username to learn
                        // its stored uid. If no row matches, the in-memory uid is used for the
                        // user info instead.
                        val savedConnection = manager.psDatabase.connectionInfoDao().getConnectionByCredentials(
                            manager.psData.connectionInfoModel.type,
                            manager.psData.connectionInfoModel.playlistName,
                            manager.psData.connectionInfoModel.domainUrl,
                            manager.psData.connectionInfoModel.password,
                            manager.psData.connectionInfoModel.username
                        )
                        savedConnection?.let {
                            xtreamUserInfo.connectionId = it.uid
                            manager.psData.connectionInfoModel.uid = it.uid
                        } ?: run {
                            xtreamUserInfo.connectionId = manager.psData.connectionInfoModel.uid
                        }
                        saveConnectionInfo(manager.psData.connectionInfoModel)
                        // deleteAll runs before insertAll, so the table holds only this login's
                        // user info, linked through connectionId.
                        manager.psDatabase.xstreamUserInfoDao().deleteAll()
                        manager.psDatabase.xstreamUserInfoDao().insertAll(xtreamUserInfo)
                        // The update path reports a Boolean true, while the new-login path below
                        // reports the DAO's Long id, so callers must accept both types.
                        launchOnMain { callback(true) }
                    } else {
                        launchOnMain { callback(false) }
                    }
                } else {
                    val connectionId: Long
                    // Remote logins go through setConnectionActive and all others through
                    // insertConnectionModel. Either way, the returned Long becomes the callback
                    // value.
                    if (profileSource.isRemoteLogin) {
                        val connectionInfoDaoImpl = manager.psDatabase.connectionInfoDao()
                        val inModel = manager.psData.connectionInfoModel
                        connectionId = connectionInfoDaoImpl.setConnectionActive(inModel, true)
                    } else {
                        val connectionInfoDaoImpl = manager.psDatabase.connectionInfoDao()
                        val inModel = manager.psData.connectionInfoModel
                        connectionId = connectionInfoDaoImpl.insertConnectionModel(inModel)
                    }
                    // Same lookup as the update path, used to sync the stored uid into both the
                    // user info and psData.
                    val savedConnection = manager.psDatabase.connectionInfoDao().getConnectionByCredentials(
                        manager.psData.connectionInfoModel.type,
                        manager.psData.connectionInfoModel.playlistName,
                        manager.psData.connectionInfoModel.domainUrl,
                        manager.psData.connectionInfoModel.password,
                        manager.psData.connectionInfoModel.username
                    )
                    savedConnection?.let {
                        xtreamUserInfo.connectionId = it.uid
                        manager.psData.connectionInfoModel.uid = it.uid
                    } ?: run {
                        xtreamUserInfo.connectionId = manager.psData.connectionInfoModel.uid
                    }
                    // Preferences are written only after the uid is resolved, so the saved
                    // connection carries the database id when a row was found.
                    saveConnectionInfo(manager.psData.connectionInfoModel)
                    manager.psDatabase.xstreamUserInfoDao().deleteAll()
                    manager.psDatabase.xstreamUserInfoDao().insertAll(xtreamUserInfo)
                    launchOnMain { callback(connectionId) }
                }
            } else {
                launchOnMain { callback(false) }
            }
        } catch (e: JSONException) {
            launchOnMain { callback(false) }
            e.printStackTrace()
        } catch (e: Exception) {
            launchOnMain { callback(false) }
            e.printStackTrace()
        }

}
