/*
 * Suspend lambda of arity two whose body calls the stored one-argument callback with the boxed
 * integer 1 and returns Unit; the body never suspends.
 */
package app.playlist;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class Code1CallbackInvoker extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final kotlin.jvm.functions.Function1 callback;

    public Code1CallbackInvoker(kotlin.jvm.functions.Function1 callback, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation p2) {
        Code1CallbackInvoker ds = new Code1CallbackInvoker(callback, p2);
        return ds;
    }

    @Override
    public final Object invoke(Object scope, Object p2) {
        // Each call ignores its first argument, creates a copy on the given continuation and runs
        // it with Unit.
        return ((Code1CallbackInvoker) create(scope, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object param0) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed incoming result so the callback does not run.
        kotlin.ResultKt.throwOnFailure(param0);
        callback.invoke(kotlin.coroutines.jvm.internal.Boxing.boxInt(1));
        return kotlin.Unit.INSTANCE;
    }
}
