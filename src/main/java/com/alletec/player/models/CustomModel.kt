/*
 * A BaseModel with an optional title and a count, both stored as strings.
 */
package com.alletec.player.models

import com.dorvobex.purplesdk.sdkmodels.BaseModel

class CustomModel(var title: String? = null, var count: String? = null) : BaseModel()
