/*
 * Turns a FetchStatus into a numeric code for the listener of an EpgRefresher, as a coroutine
 * body. invoke copies the status and refresher into a fresh instance through create and runs
 * invokeSuspend once; the body never suspends. The listener field is read when the body runs, not
 * when the coroutine is built, so whichever listener is set at that moment is the one told.
 */
package app.playlist;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StatusCodeReporter extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * The status to report. A null here makes the enum switch throw NullPointerException.
     */
    public final FetchStatus $status;
    /**
     * The owning refresher, used only to reach its listener field.
     */
    public final EpgRefresher this$0;

    public StatusCodeReporter(FetchStatus fetchStatus, EpgRefresher epgRefresher, Continuation continuation) {
        super(2, continuation);
        this.$status = fetchStatus;
        this.this$0 = epgRefresher;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies the status and refresher; the scope argument is not kept.
        return new StatusCodeReporter(this.$status, this.this$0, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((StatusCodeReporter) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, and no code is sent.
        ResultKt.throwOnFailure(result);
        // Example: COMPLETED sends onComplete(3) and FAILED_URL_EMPTY sends onComplete(23). FAILED
        // gets 9, and the other eight failure states take 16 through 23 in order.
        FetchStatus fetchStatus = this.$status;
        // Each terminal status is reported to the listener as its own completion code
        switch (fetchStatus) {
            case COMPLETED:
                CompletionListener completionListener = this.this$0.listener;
                // With no listener set, the status is dropped without error.
                if (completionListener != null) {
                    completionListener.onComplete(3);
                }
                break;
            case FAILED:
                CompletionListener completionListener2 = this.this$0.listener;
                if (completionListener2 != null) {
                    completionListener2.onComplete(9);
                }
                break;
            case EXCEPTION:
                CompletionListener completionListener3 = this.this$0.listener;
                if (completionListener3 != null) {
                    completionListener3.onComplete(16);
                }
                break;
            case IO_EXCEPTION:
                CompletionListener completionListener4 = this.this$0.listener;
                if (completionListener4 != null) {
                    completionListener4.onComplete(17);
                }
                break;
            case XML_PULL_PARSER_EXCEPTION:
                CompletionListener completionListener5 = this.this$0.listener;
                if (completionListener5 != null) {
                    completionListener5.onComplete(18);
                }
                break;
            case FAILED_DATES_EMPTY:
                CompletionListener completionListener6 = this.this$0.listener;
                if (completionListener6 != null) {
                    completionListener6.onComplete(19);
                }
                break;
            case FAILED_PARSING_EXCEPTION:
                CompletionListener completionListener7 = this.this$0.listener;
                if (completionListener7 != null) {
                    completionListener7.onComplete(20);
                }
                break;
            case FAILED_STATUS_CODE:
                CompletionListener completionListener8 = this.this$0.listener;
                if (completionListener8 != null) {
                    completionListener8.onComplete(21);
                }
                break;
            case FAILED_RESPONSE_NULL:
                CompletionListener completionListener9 = this.this$0.listener;
                if (completionListener9 != null) {
                    completionListener9.onComplete(22);
                }
                break;
            case FAILED_URL_EMPTY:
                CompletionListener completionListener10 = this.this$0.listener;
                if (completionListener10 != null) {
                    completionListener10.onComplete(23);
                }
                break;
            // RUNNING has no case, so it lands here and no callback fires.
            default:
                break;
        }
        // Unit is returned whether or not a listener was told.
        return Unit.INSTANCE;
    }
}
