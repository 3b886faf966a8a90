/*
 * Declares a chainable builder that registers an Int response listener and a PSError listener for
 * data fetching.
 */
package com.dorvobex.purplesdk.sdkrequest.builders

import com.dorvobex.purplesdk.sdkmodels.PSError

/*
* PSFetchDataRequestBuilder public interface
* */
interface PSFetchDataRequestBuilder {
    fun onResponse(listener: ((Int) -> Unit)): PSFetchDataRequestBuilder
    fun onError(listener: ((PSError) -> Unit)): PSFetchDataRequestBuilder
}
