package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

class IgnoreStringLambda : (String) -> Unit {

    // Accepts the value and does nothing with it
    override fun invoke(text: String) {
    }

    companion object {
        @JvmField
        val INSTANCE = IgnoreStringLambda()
    }
}
