/*
 * Three plain constants, XSTREAM, ONE_STREAM and DNS_LOGIN, without attached values.
 */
package com.dorvobex.purplesdk.sdknums

enum class PSDnsAuthType{
    XSTREAM,
    ONE_STREAM,
    DNS_LOGIN
}
