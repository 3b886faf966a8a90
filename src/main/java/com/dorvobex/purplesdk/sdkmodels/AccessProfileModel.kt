/*
 * Pairs a message with an optional profile; msg must be passed, though null is allowed.
 */
package com.dorvobex.purplesdk.sdkmodels

import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.ProfileModel

data class AccessProfileModel(
    var msg: String?,
    var profile: ProfileModel? = null,
)
