/*
 * Reports a finished playlist switch by passing code 5 to the request's success listener, when one
 * is set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

/**
 * Notifies success when switching playlists.
 */
class SwitchPlaylistSuccessNotifier(private val request: PSSwitchPlaylistRequest) : () -> Unit {
    override fun invoke() {
        request.hSuccessListener?.invoke(5)
    }
}
