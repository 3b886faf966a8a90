/*
 * Bundles one DNS lookup's POST URL and body, GET URL, identifiers and login credentials.
 */
package app.remote

import okhttp3.RequestBody

data class DnsInfoModel(val index: Int, val postUrl: String, val postBody: RequestBody, val getUrl: String,
                        val dnsId: String, val dnsOnly: String, val userName: String,
                        val password: String)
