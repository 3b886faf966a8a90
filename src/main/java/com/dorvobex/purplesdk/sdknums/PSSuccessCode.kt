/*
 * Integer success codes; 0 and -1 coincide with PSErrorCode values, so context decides their
 * meaning.
 */
package com.dorvobex.purplesdk.sdknums

object PSSuccessCode {
    const val SUCCESS_AUTH = 0
    const val SUCCESS_LOGIN = 1
    const val SUCCESS_NEW_CONNECTION = 2
    const val SUCCESS_FETCH = 3
    const val SUCCESS_REGISTER = 4
    const val SUCCESS_SWITCH_PROFILE = 5
    const val SUCCESS_OK = 200
    const val SUCCESS_UNKNOWN = -1
}
