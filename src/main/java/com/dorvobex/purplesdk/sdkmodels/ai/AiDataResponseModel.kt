/*
 * Carries counts, a vertical string and AIContentModel items, all nullable with defaults.
 */
package com.dorvobex.purplesdk.sdkmodels.ai

data class AiDataResponseModel(
    var total: Int? = 0,
    var vertical: String? = "",
    var rows: Int? = 0,
    var start: Int? = 0,
    var data: List<AIContentModel>? = emptyList()
)
