/*
 * An immutable value pairing an icon and an integer login type with a label.
 */
package com.alletec.player.models

data class NewLoginOptionModel(
    val icon: Int,
    val loginType: Int,
    val label: String
)
