/*
 * Generic exception whose message defaults to "Custom Exception" when none is passed.
 */
package com.dorvobex.purplesdk.sdkexception

import androidx.annotation.Keep

@Keep
class CustomException(message: String = "Custom Exception") : Exception(message)
