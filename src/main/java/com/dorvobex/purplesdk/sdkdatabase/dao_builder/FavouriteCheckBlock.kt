/*
 * Holds a Boolean computed beforehand and passes it to the callback when invoked.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal class FavouriteCheckBlock(
    private val onDbOperation: ((Boolean?) -> Unit),
    private val temp: Boolean
) {
    suspend operator fun invoke() {
        onDbOperation(temp)
    }
}
