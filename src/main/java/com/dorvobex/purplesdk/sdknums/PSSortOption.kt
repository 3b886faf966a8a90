/*
 * Eight sort choices; the A-Z and Z-A orders use mixed-case names AtoZ and ZtoA.
 */
package com.dorvobex.purplesdk.sdknums

enum class PSSortOption {
    DEFAULT,
    RECENTLY_ADDED,
    RELEASE_DATE,
    AtoZ,
    ZtoA,
    RATING,
    NEWEST_TO_OLDEST,
    OLDEST_TO_NEWEST;
}
