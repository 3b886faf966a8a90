/*
 * Wraps a message in a new Throwable and reports it through onSdkError.
 */
package app.remote;

public abstract class ErrorUtil {

    public static void reportError(String message, callback.SdkResponseCallback callback) {
        callback.onSdkError(new Throwable(message));
    }
}
