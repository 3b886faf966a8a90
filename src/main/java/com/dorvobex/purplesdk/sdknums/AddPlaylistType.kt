/*
 * Pairs each playlist kind with a string code; no entry uses "3".
 */
package com.dorvobex.purplesdk.sdknums

enum class AddPlaylistType(val type: String) {
    DEFAULT("0"),
    XSTREAM("1"),
    M3U("2"),
    ONE_STREAM("4"),
    DNS_LOGIN("5")
}
