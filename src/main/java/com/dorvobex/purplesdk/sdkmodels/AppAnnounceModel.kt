/*
 * Holds an announcement's title, description, image and creation time; each field defaults to
 * empty.
 */
package com.dorvobex.purplesdk.sdkmodels

data class AppAnnounceModel(
    var title: String = "",
    var shortDescription: String = "",
    var image: String = "",
    var createdAt: String = "",
)
