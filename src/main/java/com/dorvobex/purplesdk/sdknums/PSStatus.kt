/*
 * Four constants with no fields; only names and ordinals tell them apart.
 */
package com.dorvobex.purplesdk.sdknums

enum class PSStatus{
    BENSH,
    BENRE,
    BENFL,
    BENLO,
}
