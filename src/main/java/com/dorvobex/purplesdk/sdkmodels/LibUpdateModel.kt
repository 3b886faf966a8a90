/*
 * Holds a title, status flag and url; all have defaults, so it can be built without arguments.
 */
package com.dorvobex.purplesdk.sdkmodels

data class LibUpdateModel(
    var title: String = "",
    var status: Boolean = false,
    var url: String = ""
)
