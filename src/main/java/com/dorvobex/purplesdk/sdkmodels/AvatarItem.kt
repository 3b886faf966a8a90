package com.dorvobex.purplesdk.sdkmodels

/**
 * Model class to represent an avatar item with title and image URL.
 */
data class AvatarItem(
    val imageUrl: String? = null,
    val title: String? = null
)
