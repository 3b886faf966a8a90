/*
 * Passes the channel straight to the callback, running in the caller's context.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

internal suspend fun liveTvByStreamIdScopeOffChannel(
    onDbOperation: (LiveChannel) -> Unit,
    channel: LiveChannel
) {
    onDbOperation(channel)
}
