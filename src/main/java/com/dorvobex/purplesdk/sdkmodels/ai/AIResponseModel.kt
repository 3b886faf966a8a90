/*
 * Wraps an optional AiDataResponseModel, which defaults to null.
 */
package com.dorvobex.purplesdk.sdkmodels.ai

data class AIResponseModel(
    var data: AiDataResponseModel? = null,
)
