/*
 * Passes the caller-supplied count to the callback unchanged and synchronously.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

fun searchAndSortCount1(onDbOperation: (Long) -> Unit,
                        temp: Long) {
    onDbOperation.invoke(temp)
}
