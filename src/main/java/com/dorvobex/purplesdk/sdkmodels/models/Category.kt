/*
 * Holds one stream category record, linking a category to a connection, a stream type and country
 * details, with catch-up, lock, archive and hidden flags. Every property has a default, so an
 * empty instance can be built and filled in later.
 */
package com.dorvobex.purplesdk.sdkmodels.models

import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * As a data class, equals, hashCode and copy use all sixteen constructor properties, so two
 * categories that differ only in one flag are not equal.
 */
data class Category(


    var uid: Long=0,
    var connectionId: Long=0,
    var categoryIndex: Int=0,
    var categoryId: String?=null,
    var countryIndex : Int = 0,
    var categoryName: String? = null,
    var streamType: PSStreamType = PSStreamType.DEFAULT,
    var countryName: String? = null,
    var countryCode: String? = null,
    var categoryImage: String? =null,
    var countryNameByCatId: String? = null,
    var countryCodeByCatId: String? =null,
    var isCatchupCategory:Boolean = false,
    var lock: Boolean = false,
    var archive: Boolean = false,
    var hidden: Boolean = false

) : BaseModel()
