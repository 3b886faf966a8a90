/*
 * One parental-control change for a content item; only controlId stays mutable, and lock and hide
 * default to null.
 */
package com.dorvobex.purplesdk.sdkmodels

import com.dorvobex.purplesdk.sdknums.PSContentType

data class UpdateParentalControl(
    val content_type: PSContentType,
    val content_id: String? = null,
    val content_url:String = "",
    val category_name: String? = null,
    val lock: Boolean? = null,
    val hide: Boolean? = null,
    var controlId :String? = null
)
