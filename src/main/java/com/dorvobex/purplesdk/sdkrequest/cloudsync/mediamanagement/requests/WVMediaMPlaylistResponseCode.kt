/*
 * Distinct Int codes from 1 to 12, so one success listener can tell each outcome apart by value.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

/**
 * Request types that PMediaMCloudPlaylistRequest passes to its success listener, one per outcome.
 */
object WVMediaMPlaylistResponseCode {
    const val ADDED_TO_FAVOURITE = 1
    const val REMOVE_FROM_FAVOURITE = 2
    const val ADD_BULK_FAVOURITE = 3
    const val ADD_BULK_FAVOURITE_SUCCESS = 4
    const val ADD_BULK_FAVOURITE_SUCCESS_BUT_EMPTY_FAV = 5
    const val REMOVE_BULK_FAVOURITE = 6
    const val UPDATED_HISTORY_CODE = 7
    const val DELETED_HISTORY_CODE = 8
    /**
     * The AI codes come in pairs for each search kind: results returned, or none found.
     */
    const val AI_SEARCH_RETURNED = 9
    const val NO_AI_RESULT_FOUND = 10
    const val PURPLE_AI_SEARCH_RETURNED = 11
    const val NO_PURPLE_AI_RESULT_FOUND = 12
}
