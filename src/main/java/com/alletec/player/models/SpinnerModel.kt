/*
 * Pairs the gmtName and gmttime strings, both defaulting to empty.
 */
package com.alletec.player.models

data class SpinnerModel(
    var gmtName: String = "",
    var gmttime: String = ""
)
