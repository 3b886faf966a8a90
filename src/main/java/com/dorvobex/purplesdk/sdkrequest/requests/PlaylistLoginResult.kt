package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdknums.PSErrorCode

/**
 * The playlist login job (launchWithBuilder, runPlaylistLogin) answers false when the panel's answer
 * is not a valid login, true after updating the stored playlist, or the new row id after storing
 * one; the request handlers take [success] for a stored playlist and any other value as the error
 * code, here ERROR_AUTH_FAILED.
 */
internal fun playlistLoginResult(success: Int, handler: (Int) -> Unit): (Any?) -> Unit = { result ->
    handler(if (result == true || result is Long) success else PSErrorCode.ERROR_AUTH_FAILED)
}
