/*
 * Plan credit amount as text plus four integer fields, all defaulting to null.
 */
package com.dorvobex.purplesdk.sdkmodels.cloudsync

data class PlanMetaData(
    val credit_amount: String? = null,
    val is_app: Int? = null,
    val is_credit: Int? = null,
    val is_credit_unlimited: Int? = null,
    val is_free: Int? = null
)
