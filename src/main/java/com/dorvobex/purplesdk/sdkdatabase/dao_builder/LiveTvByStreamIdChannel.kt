/*
 * Forwards the given channel unchanged to the callback on the caller's context.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

internal suspend fun liveTvByStreamIdChannel(
    onDbOperation: (LiveChannel) -> Unit,
    channel: LiveChannel
) {
    onDbOperation(channel)
}
