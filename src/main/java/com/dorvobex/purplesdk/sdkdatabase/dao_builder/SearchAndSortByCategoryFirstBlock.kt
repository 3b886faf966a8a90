/*
 * Holds a Vod list computed beforehand and passes it to the callback, unchanged, each time it is
 * invoked.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Vod

internal class SearchAndSortByCategoryFirstBlock(
    private val onDbOperation: ((List<Vod>?) -> Unit),
    private val temp: List<Vod>
) {
    suspend operator fun invoke() {
        onDbOperation(temp)
    }
}
