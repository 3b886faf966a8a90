/*
 * Passes the given channel list straight to the callback, unchanged and synchronously.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

fun sortByCategory(onDbOperation: (List<LiveChannel>?) -> Unit, temp: List<LiveChannel>) {
    onDbOperation(temp)
}
