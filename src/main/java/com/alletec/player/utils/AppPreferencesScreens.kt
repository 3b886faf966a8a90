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
