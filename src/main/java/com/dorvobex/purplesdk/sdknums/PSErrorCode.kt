/*
 * Integer error codes held as const vals in one object; each value is inlined where it is used, so
 * renumbering one needs every caller recompiled. All values are distinct, covering 0 through 35
 * plus -1, but declaration order isn't numeric, so check the whole list before adding one; 36 is
 * the next unused number.
 */
package com.dorvobex.purplesdk.sdknums

// Error codes
object PSErrorCode {
    /**
     * Zero here equals SUCCESS_AUTH in PSSuccessCode, so a bare 0 is ambiguous without knowing
     * which object it came from.
     */
    const val ERROR_NULL_RESPONSE_FROM_API = 0
    const val ERROR_ERROR_MESSAGE_NOT_FOUND = 28
    /**
     * -1 is shared with SUCCESS_UNKNOWN as well.
     */
    const val ERROR_UNKNOWN = -1
    const val ERROR_FROM_API = 1
    const val ERROR_INTERNAL_SERVER_ERROR = 2
    const val ERROR_CONNECTION_ALREADY_FOUND = 3
    const val ERROR_CONNECTION_EXPIRED = 4
    const val ERROR_CONNECTION_NOT_FOUND = 5
    const val ERROR_INSUFFICIENT_DATA = 6
    const val ERROR_AUTH_FAILED = 7
    const val ERROR_PLAYLIST_NOT_FOUND = 8
    const val ERROR_FETCH_FAILED = 9
    const val ERROR_ACTIVATE_DEVICE_FOUND = 10
    const val ERROR_DNS_NOT_FOUND = 11
    const val ERROR_REGISTER_FAILED = 12
    const val ERROR_ALREADY_REGISTER = 13
    const val ERROR_CONNECTION_NO_LONGER_AVAILABLE = 14

    const val ERROR_DEVICE_CODE_EXPIRED = 15
    const val ERROR_EXCEPTION = 16

    const val ERROR_TYPE_NOT_SUPPORTED = 29
    const val ERROR_XML_PULL_PARSER_EXCEPTION = 18
    const val ERROR_IO_EXCEPTION = 17
    const val ERROR_PARSING_EXCEPTION = 24
    const val ERROR_JSON_PARSING_EXCEPTION = 25
    const val ERROR_RESPONSE_PARSING_EXCEPTION = 26

    const val ERROR_DATES_ARE_EMPTY = 19
    const val FAILED_EPG_PARSING_EXCEPTION = 20
    const val FAILED_STATUS_CODE = 21
    const val FAILED_RESPONSE_NULL = 22
    const val FAILED_URL_EMPTY = 23

    const val ERROR_CUSTOM_EXCEPTION = 27

    const val ERROR_UNAUTHORIZED_EXCEPTION = 30

    const val ERROR_PROFILE_NOT_CREATE_ANYMORE = 31

    const val ERROR_NOT_ENOUGH_SPACE = 32
    const val ERROR_RECORDING_SYNC_NOT_ON = 33

    const val ERROR_CLOUD_SYNC_NOT_ON = 34

    const val ERROR_PLAYLIST_NAME_EXIST = 35
}
