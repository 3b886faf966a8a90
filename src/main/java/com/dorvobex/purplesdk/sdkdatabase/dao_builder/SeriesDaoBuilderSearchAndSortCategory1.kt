/*
 * Reports an empty Series list to the callback through launchOnMain, without querying anything.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.models.Series

suspend fun searchAndSortCategory1(onDbOperation: (List<Series>) -> Unit) {
    val temp: List<Series> = emptyList()
    launchOnMain { onDbOperation.invoke(temp) }
}
