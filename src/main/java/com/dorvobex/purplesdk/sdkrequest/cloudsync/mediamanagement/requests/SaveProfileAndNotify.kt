/*
 * Saves fetched items as the current user's cloud data in the database, then notifies the success
 * listener with code 200 and a parsed message.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import parsing.ResponseUtils

internal class SaveProfileAndNotify(
    private val request: PMediaMCloudPlaylistRequest,
    private val items: List<Any>,
    private val result: Any,
) {

    suspend fun run() {
        val userDataDao = request.psDatabase.userDataManageDao()
        request.psData.let {
            // Without a profile, the profile id is passed as null and the uid as 0.
            userDataDao.replaceCloudData(
                items,
                it.user.uid,
                it.profile?.profileId,
                it.profile?.uid ?: 0L,
            )
        }
        // A failed parse still reports success, with the exception text as the message.
        val message = try {
            (result as? String)?.let { ResponseUtils.extractMessage(it) }
        } catch (e: Exception) {
            e.localizedMessage
        }.orEmpty()
        request.hSuccessListener?.invoke(
            200,
            message,
        )
    }
}
