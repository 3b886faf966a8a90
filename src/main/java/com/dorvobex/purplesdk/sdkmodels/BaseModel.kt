package com.dorvobex.purplesdk.sdkmodels

/**
 * Common supertype of the SDK's list models (categories, channels, movies, series, playlists),
 * so one adapter or list can hold any of them.
 */
open class BaseModel
