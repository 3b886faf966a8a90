/*
 * Coroutine body that runs one no-argument action and completes with Unit. create wraps the same
 * action around a new continuation, and invoke runs that new copy's invokeSuspend at once.
 */
package app.playlist;

public final class RunActionLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0 action;

    public RunActionLambda(kotlin.jvm.functions.Function0 action, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The value argument is ignored; the same action object is reused by every copy.
        return new RunActionLambda(this.action, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RunActionLambda) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(result);
        // result is only passed to ResultKt.throwOnFailure and otherwise ignored.
        this.action.invoke();
        // Any exception thrown by the action is not caught here and leaves invokeSuspend, so Unit
        // is returned only when the action finishes normally.
        return kotlin.Unit.INSTANCE;
    }
}
