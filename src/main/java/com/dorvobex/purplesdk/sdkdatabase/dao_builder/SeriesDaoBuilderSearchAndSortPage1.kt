/*
 * Forwards the given Series list unchanged to the callback, synchronously.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series

fun searchAndSortPage1(onDbOperation: (List<Series>) -> Unit, temp: List<Series>) {
    onDbOperation.invoke(temp)
}
