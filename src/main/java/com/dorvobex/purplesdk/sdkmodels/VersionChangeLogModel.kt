/*
 * One version's changelog text; all four fields default to empty strings.
 */
package com.dorvobex.purplesdk.sdkmodels

data class VersionChangeLogModel(
    var title: String = "",
    var description: String = "",
    var version_name : String = "",
    var version_code : String = ""
)
