/*
 * Declares a chainable builder that registers an Int response listener and a PSError listener,
 * each returning the builder.
 */
package com.dorvobex.purplesdk.sdkrequest.builders

import com.dorvobex.purplesdk.sdkmodels.PSError

/*
* PSAuthRequestBuilder public interface
* */
interface PSAuthRequestBuilder {
    fun onResponse(listener: ((Int) -> Unit)): PSAuthRequestBuilder
    fun onError(listener: ((PSError) -> Unit)): PSAuthRequestBuilder
}
