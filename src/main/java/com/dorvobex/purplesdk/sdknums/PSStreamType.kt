/*
 * Each stream kind bundles six strings; category, stream and info hold action names such as
 * get_vod_streams. Empty strings mark fields a kind lacks: only LIVE, VOD and SERIES fill category
 * and stream, and among the rest only CATCHUP has an info action.
 */
package com.dorvobex.purplesdk.sdknums

/**
 * Identifiers used in API calls for getting data.
 */
enum class PSStreamType(
    val nm: String,
    val category: String,
    val stream: String,
    val info: String,
    val osName: String,
    val tmdbName: String
) {
    DEFAULT("", "", "", "","", ""),
    LIVE(
        "live",
        "get_live_categories",
        "get_live_streams",
        "get_live_info",
        "live",""
    ),
    VOD(
        "movie",
        "get_vod_categories",
        "get_vod_streams",
        "get_vod_info",
        "vod",
        "movie"
    ),
    SERIES(
        "series",
        "get_series_categories",
        "get_series",
        "get_series_info",
        "series",
        "tv"
    ),
    CATCHUP(
        "catchup",
        "",
        "",
        "get_simple_data_table",
        "catchup",
        ""
    ),
    M3U(
        "m3u",
        "",
        "",
        "",
        "m3u",
        ""
    ),
    EPG(
        "epg",
        "",
        "",
        "",
        "",
        ""
    ),
    /**
     * The leading underscore is needed because a Kotlin identifier cannot start with a digit.
     */
    _247(
        "247",
        "",
        "",
        "",
        "",
        ""
    )
}
