/*
 * Passes the caller's precomputed catchup count straight to the callback, unchanged.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

suspend fun LiveTvDaoBuilder.getTotalCatchupChannelsOnDb(
    onDbOperation: (Long) -> Unit,
    temp: Long
) {
    onDbOperation(temp)
}
