/*
 * Always hands an empty channel list to the callback, inside launchOnMain; no database query runs
 * and nothing else is passed.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel

@JvmSynthetic
internal suspend fun liveTvDaoBuilderGetCatchupByCategoryDateSortedPageData1(onDbOperation: (List<LiveChannelModel>) -> Unit): Unit = launchOnMain { onDbOperation(listOf()) }
