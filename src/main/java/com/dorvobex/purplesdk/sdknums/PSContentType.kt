/*
 * Content kinds with lowercase string keys; CATEGORY is a separate top-level constant.
 */
package com.dorvobex.purplesdk.sdknums

enum class PSContentType(val type: String) {
    MOVIE("movie"),
    LIVE_TV("livetv"),
    SERIES("series")
}

const val CATEGORY = "category"
