/*
 * Invokes the callback once, synchronously, returning its Unit result.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

fun updateTmdbLogo1(onDbOperation: () -> Unit) = run { onDbOperation.invoke() }
