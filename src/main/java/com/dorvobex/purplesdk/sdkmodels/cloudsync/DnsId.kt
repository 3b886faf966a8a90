/*
 * Pairs an id and user_id with a DNS URL; all three may be null.
 */
package com.dorvobex.purplesdk.sdkmodels.cloudsync

data class DnsId(val id: Int? = null, val user_id: String? = null, val dns_url: String? = null)
