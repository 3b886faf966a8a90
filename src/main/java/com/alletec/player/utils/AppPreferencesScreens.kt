package com.alletec.player.utils

import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import prefs.ConfigCache

// What one screen hands the next when it opens it: the item the user picked (the launchers in
// app.extensions store it here rather than in the intent), and the playlist connection in use.

private var currentBaseModel: BaseModel? = null

fun AppPreferences.setBaseModel(baseModel: BaseModel?) {
    currentBaseModel = baseModel
}

fun AppPreferences.getCurrentBaseModel(): BaseModel? = currentBaseModel

fun AppPreferences.getCurrentModel(): BaseModel? = currentBaseModel

val AppPreferences.connectionInfo: ConnectionInfoModel
    get() = ConfigCache.connectionInfoModel

/** Forgets the item handed from screen to screen, before another playlist's connection is saved. */
fun AppPreferences.resetSession() {
    currentBaseModel = null
}

/** The cloud user of the playlist in use (null for a local playlist). */
fun AppPreferences.currentUserId(): String? = activeConnection.userId

/**
 * Whether the subscription of [userId] needs no look: nothing here keeps a checked expiry, so it is
 * never taken as valid and the home screens read the panel's expiry date each time
 * (BaseDashboardActivity shows the warning within ten days of it).
 */
fun AppPreferences.isExpiryValid(userId: String?): Boolean = false

private var lastFetchedPlaylistUid: Long? = null

/** Whether [playlist] is another one than at the last fetch (FetchDataActivityOld asks at each fetch); remembers it. */
fun AppPreferences.isPlaylistChanged(playlist: ConnectionInfoModel): Boolean {
    val changed = lastFetchedPlaylistUid != playlist.uid
    lastFetchedPlaylistUid = playlist.uid
    return changed
}
