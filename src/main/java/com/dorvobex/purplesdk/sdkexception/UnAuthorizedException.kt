/*
 * Exception for an unauthorized case; @Keep preserves the class through shrinking.
 */
package com.dorvobex.purplesdk.sdkexception

import androidx.annotation.Keep

@Keep
class UnAuthorizedException(message: String = "UnAuthorized Exception") : Exception(message)
