/*
 * Pairs one live channel with its EPG descriptions, starting from an empty channel and an empty
 * list.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

class LiveChannelWithEpgModel(

    var liveChannel: LiveChannel = LiveChannel(),

    var epgModelDescription: List<EPGModelDescription>? = arrayListOf()
) : BaseModel()
