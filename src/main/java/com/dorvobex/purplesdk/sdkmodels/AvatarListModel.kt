package com.dorvobex.purplesdk.sdkmodels

/**
 * Model class to represent the entire avatar data structure.
 * Contains a list of avatar categories.
 */
data class AvatarListModel(
    val categories: List<AvatarCategory>? = emptyList()
)
