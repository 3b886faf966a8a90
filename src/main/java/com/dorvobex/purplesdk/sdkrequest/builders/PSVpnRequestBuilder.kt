/*
 * Declares a chainable builder whose success listener receives an ArrayList of VPN entries and
 * whose error listener receives a PSError.
 */
package com.dorvobex.purplesdk.sdkrequest.builders

import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.VPN

/*
* PSVpnRequestBuilder public interface
* */
interface PSVpnRequestBuilder {
    fun onResponse(listener: ((ArrayList<VPN>) -> Unit)): PSVpnRequestBuilder
    fun onError(listener: ((PSError) -> Unit)): PSVpnRequestBuilder
}
