/*
 * Holds a list of PlanInfo entries with a message and status; each defaults to null.
 */
package com.dorvobex.purplesdk.sdkmodels.cloudsync

data class GetPlansListResponse(
    val data: List<PlanInfo>? = null,
    val message: String? = null,
    val status: String? = null
)
