/*
 * Holds one country entry; only country_index is mutable, and every other field defaults to null.
 */
package com.dorvobex.purplesdk.sdkmodels

data class PSCountryModel(
    //Integer ID for country list
    var country_index: Int = 0,

    val country_name: String? = null,

    val country_code: String? = null,

    val category_image: String? = null,

    val alias: List<String>? = null,

    val category_id: List<String>? = null
)
