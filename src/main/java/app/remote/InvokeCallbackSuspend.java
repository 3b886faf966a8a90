/*
 * Runs a Kotlin Function1 callback with a fixed string inside a coroutine, acting as a
 * two-argument suspend lambda that takes a CoroutineScope.
 */
package app.remote;

public final class InvokeCallbackSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function1 $callback;
    public final String $value;

    public InvokeCallbackSuspend(kotlin.jvm.functions.Function1 callback, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$callback = callback;
        this.$value = str;
    }

    /**
     * Returns a copy bound to the given continuation; the value argument is unused, so every copy
     * carries the same callback and string.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new InvokeCallbackSuspend(this.$callback, this.$value, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope cast requires a CoroutineScope, and each invocation runs on a fresh instance
        // from create.
        return ((InvokeCallbackSuspend) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(result);
        // Called once per invocation with the stored string, which may be null.
        this.$callback.invoke(this.$value);
        return kotlin.Unit.INSTANCE;
    }
}
