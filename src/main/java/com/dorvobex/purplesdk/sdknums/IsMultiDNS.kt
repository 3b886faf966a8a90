/*
 * Yes/no flag as string codes, where YES is "1" and NO is "2".
 */
package com.dorvobex.purplesdk.sdknums

enum class IsMultiDNS(val yesNo: String) {
    YES("1"),
    NO("2"),
}
