/*
 * Carries an optional throwable and message, plus a numeric code that defaults to -1.
 */
package com.dorvobex.purplesdk.sdkmodels

data class PSCloudError(
    val t: Throwable? = null,
    val errorCode: Int = -1,
    val errorMsg: String? = null
)
