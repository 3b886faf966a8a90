/*
 * Calls the callback once with the same channel list it received, order untouched.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

fun sortByFavorite(onDbOperation: (List<LiveChannel>?) -> Unit, temp: List<LiveChannel>) {
    onDbOperation(temp)
}
