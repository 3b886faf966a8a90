/*
 * Builds an empty channel list and hands it to sortByCategory inside launchOnMain, so the callback
 * always receives that empty list.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

suspend fun sortCategory(onDbOperation: (List<LiveChannel>?) -> Unit) {
    val temp = emptyList<LiveChannel>()
    launchOnMain { sortByCategory(onDbOperation, temp) }
}
