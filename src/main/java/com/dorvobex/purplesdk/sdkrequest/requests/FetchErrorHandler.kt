package com.dorvobex.purplesdk.sdkrequest.requests

import callbacks.ErrorCallback

class FetchErrorHandler(private val request: PSFetchDataRequest) : ErrorCallback<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        // Every fetch failure maps to error code 1, keeping the throwable.
        request.hErrorListener?.let { notifyError(error, 1, it) }
    }
}
