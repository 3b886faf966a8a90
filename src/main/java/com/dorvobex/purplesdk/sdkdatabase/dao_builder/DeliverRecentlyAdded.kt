/*
 * Passes the list to the callback unchanged, null entries included; no filtering happens here.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Vod

inline fun deliverRecentlyAdded(
    onDbOperation: (List<Vod?>) -> Unit,
    filteredList: List<Vod?>
) {
    onDbOperation(filteredList)
}
