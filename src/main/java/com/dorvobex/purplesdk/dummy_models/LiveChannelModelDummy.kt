package com.dorvobex.purplesdk.dummy_models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A live channel as the panel's get_live_streams sends it. Like VodModelDummy, every field is Any? defaulting to null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class LiveChannelModelDummy(
    @JsonProperty("category_id")
    var category_id: Any? = null,
    @JsonProperty("categories")
    var categories: Any? = null,
    @JsonProperty("num")
    var num: Any? = null,
    @JsonProperty("name")
    var name: Any? = null,
    @JsonProperty("stream_type")
    var stream_type: Any? = null,
    @JsonProperty("stream_id")
    var stream_id: Any? = null,
    @JsonProperty("stream_icon")
    var stream_icon: Any? = null,
    @JsonProperty("epg_channel_id")
    var epg_channel_id: Any? = null,
    @JsonProperty("userAgent")
    var userAgent: Any? = null,
    @JsonProperty("added")
    var added: Any? = null,
    @JsonProperty("created_at")
    var created_at: Any? = null,
    @JsonProperty("custom_sid")
    var custom_sid: Any? = null,
    @JsonProperty("direct_source")
    var direct_source: Any? = null,
    @JsonProperty("tv_archive")
    var tv_archive: Any? = null,
    @JsonProperty("tv_archive_id")
    var tv_archive_id: Any? = null,
    @JsonProperty("tv_archive_duration")
    var tv_archive_duration: Any? = null,
    @JsonProperty("is_adult")
    var is_adult: Any? = null,
    @JsonProperty("links")
    var links: LiveLinksDummy? = null
)

/**
 * OneStream live links: the HLS and the MPEG-TS address.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class LiveLinksDummy(
    @JsonProperty("m3u8")
    var m3u8: String? = null,
    @JsonProperty("ts")
    var ts: String? = null
)
