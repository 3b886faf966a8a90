/*
 * Runs a stored no-argument action as a coroutine body. invoke copies the lambda with create and
 * calls invokeSuspend once, which runs the action and returns Unit in a single step.
 */
package app.playlist;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CallbackInvoker extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function0 $action;

    public CallbackInvoker(Function0 action, Continuation continuation) {
        super(2, continuation);
        this.$action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies only the action into the new instance; the scope value passed in is not kept.
        return new CallbackInvoker(this.$action, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((CallbackInvoker) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Throws if the coroutine was resumed with a failure, so the action never runs in that
        // case.
        ResultKt.throwOnFailure(result);
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
