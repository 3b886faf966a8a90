/*
 * Coroutine body that runs one no-argument action and completes with Unit. invoke makes a fresh
 * copy through create, keeping the same action, and runs its invokeSuspend immediately.
 */
package app.playlist;

public final class RunActionLambdaExtra extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0 action;

    public RunActionLambdaExtra(kotlin.jvm.functions.Function0 action, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // create ignores value and shares the one action reference with the new instance.
        return new RunActionLambdaExtra(this.action, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RunActionLambdaExtra) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Unit from invoke passes this check; a failed Result would throw and skip the action.
        kotlin.ResultKt.throwOnFailure(result);
        this.action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
