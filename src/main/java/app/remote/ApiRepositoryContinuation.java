/*
 * Keeps the state of a suspended LoginResponseCollector.parseResponse call, with fields such as
 * items, index, callback and session kept across the pause. On resume it stores the outcome and
 * calls parseResponse again, passing this object.
 */
package app.remote;

import java.util.List;

public final class ApiRepositoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int labelBits;
    public List items;
    public int index;
    public final LoginResponseCollector target;
    public LoginResponseCollector owner;
    public okhttp3.ResponseBody response;
    public callback.SdkCallback callback;
    public SdkRepository session;

    public ApiRepositoryContinuation(LoginResponseCollector owner, kotlin.coroutines.Continuation cont) {
        super(cont);
        this.target = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks the next parseResponse call as a resume.
        this.labelBits |= 0x80000000;
        return target.parseResponse(null, this);
    }
}
