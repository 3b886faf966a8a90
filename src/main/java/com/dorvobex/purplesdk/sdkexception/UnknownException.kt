/*
 * Exception for unidentified errors, with a default message when none is given.
 */
package com.dorvobex.purplesdk.sdkexception

import androidx.annotation.Keep

@Keep
class UnknownException(message: String = "Unknown error occurred") : Exception(message)
