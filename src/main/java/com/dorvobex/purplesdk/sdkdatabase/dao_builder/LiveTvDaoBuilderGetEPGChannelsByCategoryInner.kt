/*
 * Hands the given channel list unchanged to the callback, synchronously on the calling thread, as
 * a regular non-inline call.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

@JvmSynthetic
internal fun liveTvDaoBuilderGetEPGChannelsByCategoryInner(onDbOperation: (List<LiveChannel>) -> Unit, temp: List<LiveChannel>) {
    onDbOperation(temp)
}
