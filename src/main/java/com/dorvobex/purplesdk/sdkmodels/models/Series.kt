/*
 * Holds one series record as a mutable data class whose every property has a default, so it can be
 * built with no arguments and filled in field by field.
 */
package com.dorvobex.purplesdk.sdkmodels.models

import com.dorvobex.purplesdk.sdkmodels.BaseModel

/**
 * Equality, hashCode and copy are generated from all of these constructor properties, uid
 * included, so changing any var changes equality and hashCode; avoid mutating an instance while it
 * sits in a hash-based set or map.
 */
data class Series(
    var uid: Long = 0,
    var connectionId: Long = 0,
    var num: Long = 0L,
    var channelCountPerGroup: Int = 0,
    var defaultCategoryIndex: Int = 0,
    var categoryId: String? = null,
    var categoryName: String? = null,
    var name: String? = null,
    var seriesId: String? = null,
    var streamType: String? = null,
    var plot: String? = null,
    var cast: String? = null,
    var director: String? = null,
    var genre: String? = null,
    var releaseDate: String? = null,
    var lastModified: String? = null,
    var year: String? = null,
    var rating: String? = null,
    var rating5based: String? = null,
    var backdrop: String? = null,
    var youtubeTrailer: String? = null,
    var episodeRunTime: String? = null,
    var cover: String? = null,
    var userAgent: String? = null,
    var tmdbId: String? = null,
    var tmdbLogo: String? = null,
    var tmdbBackdrop: String? = null,
    var favourite:Boolean = false,
    var lock:Boolean = false,
    var lockType: String? = null,
    var archive:Boolean = false,
    var archiveType: String? = null,
    var hidden:Boolean = false,
    var hiddenType: String? = null
) : BaseModel()
