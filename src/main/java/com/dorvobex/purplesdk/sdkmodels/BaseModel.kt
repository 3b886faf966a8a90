package com.dorvobex.purplesdk.sdkmodels

/**
 * Common supertype of the rows and items that lists and screens pass around without knowing their
 * kind (channels, movies, series, categories); callers check the concrete type with `is`.
 */
open class BaseModel
