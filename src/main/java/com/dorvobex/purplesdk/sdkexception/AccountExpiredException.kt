/*
 * Exception for an expired account; @Keep stops code shrinking from renaming or removing it.
 */
package com.dorvobex.purplesdk.sdkexception

import androidx.annotation.Keep

@Keep
class AccountExpiredException(message: String = "Account Expired") : Exception(message)
