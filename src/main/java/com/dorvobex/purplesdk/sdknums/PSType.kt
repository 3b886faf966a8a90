package com.dorvobex.purplesdk.sdknums

/**
 * API call ID naming convention.
 */
enum class PSType{
    /**
     * Names carry no stored value, so reordering them changes their ordinals.
     */
    VABEN,
    HIBEN,
    VIBEN,
    NABEN,
    BABEN,
    INBEN,
    OPBEN,
}
