/*
 * Holds one live channel's record as a mutable data class; every property has a default, so an
 * instance can be built empty and filled in field by field.
 */
package com.dorvobex.purplesdk.sdkmodels.models

import com.dorvobex.purplesdk.sdkmodels.BaseModel

/**
 * The generated equals, hashCode and copy cover all of these properties, so changing any var, such
 * as favourite or lock, changes the hash of an instance already stored in a hash set or map key.
 */
data class LiveChannel(
    var uid: Long = 0,
    var connectionId : Long =0,
    var num : Long=0,
    var channelCountPerGroup : Int =0,
    var defaultCategoryIndex : Int =0,
    var countryCode :String ?= null,
    var categoryId: String ?= null,
    var categoryName: String ?= null,
    var name: String ?= null,
    var streamType: String ?= null,
    var streamId: String ?= null,
    var streamIcon: String ?= null,
    var epgChannelId: String ?= null,
    var userAgent: String? = null,
    var added: String ?= null,
    var customSid: String ?= null,
    var directSource : String ?= null,
    var tvArchive : String ?= null,
    var tvArchiveId: String ?= null,
    var tvArchiveDuration : String ?= null,
    var isAdult :Boolean =false,
    var channelArchive : Boolean = false,
    var linkM3u8 : String ?= null,
    var linkTS : String ?= null,
    var favourite : Boolean =false,
    var lock : Boolean =false,
    var lockType: String? = null,
    var archive: Boolean = false,
    var archiveType: String? = null,
    var hidden: Boolean = false,
    var hiddenType: String? = null,
): BaseModel()
