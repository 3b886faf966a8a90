/*
 * Runs a user's cloud playlist operations (list, upload and delete) and keeps the local Room
 * connection table in step. Each nested builder collects listeners and inputs. Its execute creates
 * a fresh request, copies the listeners onto the request's public fields, fills a
 * CloudConfiguration and calls one private operation. Database work runs on dbScope, while network
 * posts run on the API repository's own scope. Outcomes return through hSuccessListener and
 * hErrorListener.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import app.api.ApiEndpoints
import app.api.CloudCredentialChecker.safeLet
import callback.SdkCallback2
import app.config2.CloudConfiguration
import app.database.dao.ConnectionInfoDaoImpl
import app.remote.PlaylistPostCoroutine
import app.remote.PsApiRepository

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as dbQuery

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.cloudsync.Playlist
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.AddPlaylistType
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.builders.PCloudPlaylistRequestBuilder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent

class PUPlaylistRequest : KoinComponent {
    @JvmField
    var hSuccessListener: ((Int, Any?) -> Unit)? = null
    @JvmField
    var hErrorListener: ((PSCloudError) -> Unit)? = null

    /**
     * Provider objects given this request build both of these on first use, so an operation that
     * never reaches the network or database never creates them.
     */
    val pSCloudPlaylistApiRepository: PsApiRepository by lazy(PlaylistCloudApiProvider(this))
    val psDatabase: PSDatabase by lazy(PsDatabaseProvider(this))
    /**
     * Scope for database work on the IO dispatcher; the SupervisorJob keeps one failed child from
     * cancelling the scope or its other children.
     */
    private val dbScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * With sync on, the count of local linked playlists decides whether to upload at all. The
     * connection's fields then become post params, and the server's answer is saved locally on
     * dbScope.
     */
    private fun uploadCloudSyncUserPlaylist(pCloudClodConfiguration: CloudConfiguration) {
        if (PurpleSDK.isCloudSyncOn()) dbScope.launch {
            val connectionInfoModel = pCloudClodConfiguration.connectionInfoModel

            // Counts the local playlists that are already linked to a cloud user
            val dao = psDatabase.connectionInfoDao() as ConnectionInfoDaoImpl
            // There are no bound arguments, hence 0. Only rows where both playlistId and userId
            // are non-null and non-empty are counted. The pooled query must be released after use.
            val query = RoomSQLiteQuery.acquire(
                "SELECT COUNT(*) FROM ConnectionInfoModel WHERE playlistId IS NOT NULL AND playlistId != '' AND userId IS NOT NULL AND userId != ''",
                0
            )
            // The count runs on a dbScope thread, and Room throws here if that
            // thread is inside a suspending transaction.
            dao.__db.assertNotSuspendingTransaction()
            val cursor = dbQuery(dao.__db, query, false, null)
            // COUNT(*) yields one row, yet an empty cursor still falls back to 0; the finally
            // closes the cursor and returns the query to Room's pool even if reading throws.
            val count = try {
                if (cursor.moveToFirst()) cursor.getLong(0) else 0L
            } finally {
                cursor.close()
                query.release()
            }
            // Example: six linked rows give count 6, which is over 5, so no upload is made and
            // launchPlaylistOnMain is started instead, while five rows go on to upload. The return
            // leaves only the outer coroutine.
            if (count > 5L) {
                dbScope.launch { launchPlaylistOnMain(this@PUPlaylistRequest) }
                return@launch
            }
            // Params are picked by the login type's name. Example: an M3U connection sends type,
            // playlist_name and m3u_url, with domainUrl as the URL. DNS_LOGIN and LOGIN_WITH_CODE
            // share the DNS_LOGIN type. A null model or any other type gives an empty map that is
            // still posted.
            val params = when (connectionInfoModel?.loginType?.name) {
                "XSTREAM" -> {
                    mutableMapOf(
                        "type" to AddPlaylistType.XSTREAM.type,
                        "playlist_name" to connectionInfoModel?.playlistName.toString(),
                        "username" to connectionInfoModel?.username.toString(),
                        "password" to connectionInfoModel?.password.toString(),
                        "dns" to connectionInfoModel?.domainUrl.toString()
                    )
                }

                "M3U" -> {
                    mutableMapOf(
                        "type" to AddPlaylistType.M3U.type,
                        "playlist_name" to connectionInfoModel?.playlistName.toString(),
                        "m3u_url" to connectionInfoModel?.domainUrl.toString()
                    )
                }

                "ONESTREAM" -> {
                    mutableMapOf(
                        "type" to AddPlaylistType.ONE_STREAM.type,
                        "playlist_name" to connectionInfoModel?.playlistName.toString(),
                        "username" to connectionInfoModel?.username.toString(),
                        "password" to connectionInfoModel?.password.toString(),
                        "dns" to connectionInfoModel?.domainUrl.toString()
                    )
                }

                "DNS_LOGIN", "LOGIN_WITH_CODE" -> {
                    mutableMapOf(
                        "type" to AddPlaylistType.DNS_LOGIN.type,
                        "playlist_name" to connectionInfoModel?.playlistName.toString(),
                        "username" to connectionInfoModel?.username.toString(),
                        "password" to connectionInfoModel?.password.toString(),
                        "dns" to connectionInfoModel?.domainUrl.toString()
                    )
                }

                else -> mutableMapOf()
            }

            // The map is mutable so that this key can be added, and it is left out when the
            // reseller code is null.
            connectionInfoModel?.resellerCode?.let {
                params["reseller_code"] = it
            }

            val psCloudPlaylistApiRepository = pSCloudPlaylistApiRepository
            val url = ApiEndpoints.addPlaylistsUrl(PurpleSDK.purpleUserBaseUrl)
            // On success, the raw response and the same connection model go to
            // SaveConnectionInfoLambda inside dbScope, so the save runs on the IO scope; a failure
            // is reported with code 1.
            val callback = object : SdkCallback2 {
                override fun onSdkResponse(response: Any?) {
                    dbScope.launch {
                        SaveConnectionInfoLambda(response, connectionInfoModel, this@PUPlaylistRequest).run()
                    }
                }

                override fun onSdkError(t: Throwable) {
                    hErrorListener?.invoke(PSCloudError(t, 1))
                }
            }
            // The post runs on the repository's own scope, with PlaylistPostCoroutine as the
            // coroutine body.
            psCloudPlaylistApiRepository.scope.launch(
                block = PlaylistPostCoroutine(psCloudPlaylistApiRepository, url, params, callback)
            )
        } else {
            // With sync off, nothing is counted or posted, and the caller gets code 34.
            hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("cloud sync is not activated"),
                    34,
                    "cloud sync is not activated"
                )
            )
        }
    }

    /**
     * With sync on, a present baseUrl is passed to GetPlaylistCloudAction, and if the let yields
     * null, as with no baseUrl, error code 6 is raised. With sync off, the local merge still runs
     * on an empty cloud list.
     */
    private fun getPlaylistCloudUser(builder: CloudConfiguration) {
        if (PurpleSDK.isCloudSyncOn()) {
            builder.baseUrl?.let(GetPlaylistCloudAction(this))
                ?: invokeError("Do not forget to pass required credential")
        } else {
            fetchLocalAndCloudConnection(emptyList())
        }
    }

    /**
     * The action runs only through safeLet on baseUrl and uid. When safeLet yields null, code 6 is
     * reported and this method deletes nothing locally.
     */
    private fun deletePlaylistCloudUser(builder: CloudConfiguration) {
        safeLet(builder.baseUrl, builder.uid, DeletePlaylistAction(this, builder))
            ?: invokeError("Do not forget to pass required credential")
    }

    /**
     * Passes the cloud list, which may be empty or null, to the DAO's transactional insert on
     * dbScope. It then hands the insert's result to PlaylistListSuccessNotifier on the main
     * thread, so notification always follows the write.
     */
    fun fetchLocalAndCloudConnection(cloudList: List<Playlist>?) {
        dbScope.launch {
            val result = psDatabase.connectionInfoDao().insertConnectionsWithTransaction(cloudList)
            launchOnMain { PlaylistListSuccessNotifier(this@PUPlaylistRequest, result, null).invoke(this, null) }
        }
    }

    /**
     * Returns at once, and clearConnectionIfPlaylist does the removal later on dbScope;
     * DeletePlaylistCloudCallback calls this on both success and error.
     */
    fun deletePlaylistFromLocal(uId: Long, playListId: String?) {
        dbScope.launch { clearConnectionIfPlaylist(this@PUPlaylistRequest, uId, playListId) }
    }

    private fun successListenerCall(successCode: Int) {
        hSuccessListener?.invoke(successCode, "")
    }

    /**
     * Reports code 6, using the message both as the exception text and as the error description.
     */
    private fun invokeError(error: String) {
        hErrorListener?.invoke(PSCloudError(IllegalStateException(error), 6, error))
    }


    class GetPlaylistCloudUserBuilder : PCloudPlaylistRequestBuilder {
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): GetPlaylistCloudUserBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): GetPlaylistCloudUserBuilder {
            hErrorListener = listener
            return this
        }

        /**
         * Each call builds a new request, so every run gets its own dbScope and its own lazy
         * repository and database holders.
         */
        fun execute() {
            val pCloudClodConfiguration = CloudConfiguration()
            val request = PUPlaylistRequest()
            request.hSuccessListener = this.hSuccessListener
            request.hErrorListener = this.hErrorListener
            request.getPlaylistCloudUser(pCloudClodConfiguration)
        }
    }

    /**
     * If the connection model is never set, it stays null; its login type is then null and any
     * upload posts an empty params map.
     */
    class UploadPlaylistCloudUserBuilder : PCloudPlaylistRequestBuilder {
        private var connectionInfoModel: ConnectionInfoModel? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): UploadPlaylistCloudUserBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): UploadPlaylistCloudUserBuilder {
            hErrorListener = listener
            return this
        }

        fun setConnectionInfoModel(connectionInfoModel: ConnectionInfoModel?): UploadPlaylistCloudUserBuilder {
            this.connectionInfoModel = connectionInfoModel
            return this
        }

        fun execute() {
            val pCloudClodConfiguration = CloudConfiguration()
            pCloudClodConfiguration.connectionInfoModel = this.connectionInfoModel

            val request = PUPlaylistRequest()
            request.hSuccessListener = this.hSuccessListener
            request.hErrorListener = this.hErrorListener
            request.uploadCloudSyncUserPlaylist(pCloudClodConfiguration)
        }
    }

    /**
     * Copies both ids into the configuration that deletePlaylistCloudUser checks.
     */
    class DeletePlaylistCloudUserBuilder(playListId: String?, private var uId: Long) : PCloudPlaylistRequestBuilder {
        private var playlistId: String? = playListId
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): DeletePlaylistCloudUserBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): DeletePlaylistCloudUserBuilder {
            hErrorListener = listener
            return this
        }

        fun execute() {
            val pCloudClodConfiguration = CloudConfiguration()
            pCloudClodConfiguration.playlistId = this.playlistId
            pCloudClodConfiguration.uid = this.uId

            val request = PUPlaylistRequest()
            request.hSuccessListener = this.hSuccessListener
            request.hErrorListener = this.hErrorListener
            request.deletePlaylistCloudUser(pCloudClodConfiguration)
        }
    }
}
