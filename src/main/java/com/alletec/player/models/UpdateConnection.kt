/*
 * Immutable value holding connectionUpdated, connectionId and an Int data field.
 */
package com.alletec.player.models

data class UpdateConnection(
    val connectionUpdated: Boolean,
    val connectionId: Long,
    val data: Int
)
