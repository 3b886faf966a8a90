/*
 * Declares a chainable builder with the argument-free setAsDefaultProfile call, plus listeners for
 * an Int result and a PSError.
 */
package com.dorvobex.purplesdk.sdkrequest.builders

import com.dorvobex.purplesdk.sdkmodels.PSError

/*
* PSLoginRequestBuilder public interface
* */
interface PSLoginRequestBuilder {
    fun setAsDefaultProfile(): PSLoginRequestBuilder
    fun onResponse(listener: ((Int) -> Unit)): PSLoginRequestBuilder
    fun onError(listener: ((PSError) -> Unit)): PSLoginRequestBuilder
}
