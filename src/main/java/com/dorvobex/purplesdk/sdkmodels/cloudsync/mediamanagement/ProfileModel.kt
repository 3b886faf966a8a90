/*
 * Holds one profile record as ten read-only, non-null strings with no defaults, so every value
 * must be given at construction.
 */
package com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement

data class ProfileModel(
    val _id: String,
    val last_used: String,
    val parental_pin: String,
    val pin: String,
    val playlist_id: String,
    val profile_id: String,
    val profile_image: String,
    val profile_name: String,
    val user_id: String,
    val deviceId: String
)
