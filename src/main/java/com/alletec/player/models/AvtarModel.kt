/*
 * Holds a category name with its mutable list of avatar items.
 */
package com.alletec.player.models

import com.dorvobex.purplesdk.sdkmodels.AvatarItem
import java.io.Serializable

class AvtarModel : Serializable {
    var catName: String? = null
    var avtarList: MutableList<AvatarItem> = mutableListOf()
}
