/*
 * Passes the given stream id list unchanged to the callback, inlined at each call site.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

@JvmSynthetic
internal inline fun liveTvDaoBuilderGetChannelsStreamIdFromCategoryInner(onDbOperation: (List<String>) -> Unit, temp: List<String>): Unit =
    onDbOperation(temp)
