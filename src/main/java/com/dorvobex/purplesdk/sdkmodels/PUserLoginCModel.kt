/*
 * A mutable holder for an email and password, both null by default.
 */
package com.dorvobex.purplesdk.sdkmodels

data class PUserLoginCModel(
    var email: String? = null,
    var password: String? = null
)
