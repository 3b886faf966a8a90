/*
 * Pairs an optional throwable with a numeric error code that defaults to -1.
 */
package com.dorvobex.purplesdk.sdkmodels

data class PSError(
    val t: Throwable? = null,
    val errorCode: Int = -1
)
