/*
 * A mutable holder for a username and password, both null by default.
 */
package com.dorvobex.purplesdk.sdkmodels

data class PMediaDataLoginCModel(
    var userName: String? = null,
    var password: String? = null
)
