/*
 * Delivers a PSError to the caller's handler by passing a NotifyErrorOnMain call to launchOnMain.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.PSError

class NotifyErrorCoroutine(
	private val block: (PSError) -> Unit,
	private val error: PSError
) {
	suspend operator fun invoke() {
		launchOnMain { NotifyErrorOnMain(block, error).invoke() }
	}
}
