/*
 * Holds one nullable content string with no default, so construction requires it.
 */
package com.dorvobex.purplesdk.sdkmodels.ai

data class PurpleAIResponseModel(
    var content: String?
)
