/*
 * Passes the given channel list to the channel DAO's deleteNotInConnections and suspends until it
 * returns.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

internal class PsDbReplaceListCoroutine(private val psDbRequest: PSDbRequest, private val list: List<ChannelEntity>) {
    suspend operator fun invoke() {
        psDbRequest.psDatabase.channelDao().deleteNotInConnections(list)
    }
}
