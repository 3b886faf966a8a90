/*
 * Forwards the given channel list to the callback as is, without reordering it.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

fun sortByCategoryPage(onDbOperation: (List<LiveChannel>?) -> Unit, temp: List<LiveChannel>) {
    onDbOperation(temp)
}
