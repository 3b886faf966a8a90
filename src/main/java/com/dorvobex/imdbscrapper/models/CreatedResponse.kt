/*
 * Holds a nullable, mutable id, message and status.
 */
package com.dorvobex.imdbscrapper.models

data class CreatedResponse(
    var id: Int?,
    var message: String?,
    var status: String?
)
