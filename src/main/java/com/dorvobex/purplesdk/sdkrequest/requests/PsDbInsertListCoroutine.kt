/*
 * Suspends while the live channel DAO's replaceAllChannels runs with the given list.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

internal class PsDbInsertListCoroutine(
    private val psDbRequest: PSDbRequest,
    private val list: List<LiveChannelEntity>,
) {
    suspend operator fun invoke() {
        psDbRequest.psDatabase.liveChannelDao().replaceAllChannels(list)
    }
}
