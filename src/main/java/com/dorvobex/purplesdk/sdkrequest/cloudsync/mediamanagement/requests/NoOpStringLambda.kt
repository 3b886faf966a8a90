package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

/**
 * Callback that ignores the string it receives.
 */
class NoOpStringLambda : Function1<String, Unit> {
    /**
     * Deliberately empty; any value, including an empty string, is ignored.
     */
    override fun invoke(value: String) {}
}
