package com.dorvobex.purplesdk.sdkmodels

import java.io.Serializable

/**
 * Only _id has a default; every other field must be passed, even when null. Serializable allows
 * Java serialization.
 */
data class ParentalControlModel constructor(
    var _id: String = "",
    var category_id: String?,
    var category_title: String?,
    var content_id: String?,
    var content_type: String?,
    var content_url: String?,
    var control_id: String?,
    var hide: Boolean?,
    var lock: Boolean?,
    var profile_id: String?,

    ) : Serializable {
    /** The local profile (uid) and connection (uid) the control was stored for; not sent by the cloud. */
    var localProfileId: Long = 0
    var playlistId: Long = 0
}
