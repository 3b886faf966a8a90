/*
 * Search modes with integer codes: WEB_SEARCH is 1, PRE_DATA is 0.
 */
package com.dorvobex.purplesdk.sdknums

enum class PurpleAISearchType(val type: Int) {
    WEB_SEARCH(1),
    PRE_DATA(0)
}
