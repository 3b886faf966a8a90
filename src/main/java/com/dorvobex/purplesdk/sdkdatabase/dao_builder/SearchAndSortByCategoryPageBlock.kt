/*
 * Holds one page of Vod results computed beforehand and passes it to the callback unchanged when
 * invoked.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Vod

internal class SearchAndSortByCategoryPageBlock(
    private val onDbOperation: ((List<Vod>?) -> Unit),
    private val temp: List<Vod>
) {
    suspend operator fun invoke() {
        onDbOperation(temp)
    }
}
