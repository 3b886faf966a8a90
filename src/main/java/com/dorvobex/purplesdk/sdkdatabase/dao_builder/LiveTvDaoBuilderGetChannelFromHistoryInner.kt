/*
 * Forwards an already loaded channel unchanged to the callback; being inline, the lambda is
 * inlined at call sites.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

@JvmSynthetic
internal inline fun liveTvDaoBuilderGetChannelFromHistoryInner(onDbOperation: (LiveChannel) -> Unit, temp: LiveChannel): Unit = onDbOperation(temp)
