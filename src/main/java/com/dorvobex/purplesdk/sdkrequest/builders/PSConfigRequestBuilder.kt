/*
 * Declares a chainable builder that collects an app code, a Firebase app name, a debug flag and an
 * application id, plus listeners for a ConfigModel result or a PSError.
 */
package com.dorvobex.purplesdk.sdkrequest.builders

import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.PSError

/*
* PSConfigRequestBuilder public interface
* */
interface PSConfigRequestBuilder {
    fun onResponse(listener: ((ConfigModel) -> Unit)): PSConfigRequestBuilder
    fun onError(listener: ((PSError) -> Unit)): PSConfigRequestBuilder
    fun setAppCode(appCode: String): PSConfigRequestBuilder
    fun setFirebaseAppName(firebaseAppName: String): PSConfigRequestBuilder
    fun setIsDebug(isDebug: Boolean): PSConfigRequestBuilder

    fun setApplicationId(applicationId: String): PSConfigRequestBuilder
}
