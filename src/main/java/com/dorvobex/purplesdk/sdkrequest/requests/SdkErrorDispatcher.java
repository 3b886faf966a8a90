/*
 * Wraps a Throwable and an int code in a PSError and passes it straight to the given callback.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkmodels.PSError;

import kotlin.jvm.functions.Function1;

public abstract class SdkErrorDispatcher {
    public static void notifyError(Throwable th, int i, Function1 errorCallback) {
        errorCallback.invoke(new PSError(th, i));
    }
}
