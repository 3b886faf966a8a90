package com.dorvobex.purplesdk.sdkmodels

/**
 * Model class to represent a category of avatars.
 * Each category has a name and a list of avatars.
 */
data class AvatarCategory(
    val items: List<AvatarItem>? = emptyList(),
    val name: String? = null
)
