/*
 * Passes the list unchanged to dao2's insertList and suspends until it returns.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

suspend fun PSDbRequest.saveList(listToSave: List<*>) {
    psDatabase.dao2.insertList(listToSave)
}
