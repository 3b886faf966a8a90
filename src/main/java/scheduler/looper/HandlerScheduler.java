package scheduler.looper;

import E9.S_2;

import F9.e_2;
import F9.f_2;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

/**
 * Scheduler that posts work to a {@link Handler}.
 */
public final class HandlerScheduler extends S_2 {

  public final Handler handler;
  public final boolean async;

  public HandlerScheduler(Handler handler, boolean async) {
    this.handler = handler;
    this.async = async;
  }

  @Override public S_2.c_2 e() {
    return new HandlerWorker(handler, async);
  }

  @SuppressLint("NewApi")
  @Override public f_2 h(Runnable run, long delay, TimeUnit unit) {
    if (run == null) throw new NullPointerException("run == null");
    if (unit == null) throw new NullPointerException("unit == null");

    run = R9.a_2.d0(run);
    HandlerRunnable scheduled = new HandlerRunnable(handler, run);
    Message message = Message.obtain(handler, scheduled);
    // Asynchronous messages are not held behind the Looper's synchronization barriers.
    if (async) {
      message.setAsynchronous(true);
    }
    // The delay is truncated to whole milliseconds, so 1500 microseconds becomes 1 ms and anything
    // under 1 ms becomes 0.
    handler.sendMessageDelayed(message, unit.toMillis(delay));
    return scheduled;
  }

  public static final class HandlerWorker extends S_2.c_2 {
    public final Handler handler;
    public final boolean async;

    /**
     * Volatile so that a dispose() on another thread is seen by c() without locking.
     */
    public volatile boolean disposed;

    public HandlerWorker(Handler handler, boolean async) {
      this.handler = handler;
      this.async = async;
    }

    @SuppressLint("NewApi")
    @Override public f_2 c(Runnable run, long delay, TimeUnit unit) {
      if (run == null) throw new NullPointerException("run == null");
      if (unit == null) throw new NullPointerException("unit == null");

      // Once disposed, the worker posts nothing further.
      if (disposed) {
        return e_2.a();
      }

      run = R9.a_2.d0(run);

      HandlerRunnable scheduled = new HandlerRunnable(handler, run);

      Message message = Message.obtain(handler, scheduled);
      message.obj = this; // Used as token for batch disposal of this worker's runnables.
      if (async) {
        message.setAsynchronous(true);
      }

      // The message is sent before disposed is checked again; together with the order in dispose()
      // this closes the race.
      handler.sendMessageDelayed(message, unit.toMillis(delay));

      // Re-check disposed state for removing in case we were racing a call to dispose().
      if (disposed) {
        handler.removeCallbacks(scheduled);
        return e_2.a();
      }

      return scheduled;
    }

    @Override public void dispose() {
      // The flag is set before removal, so a concurrent c() either sees it or has its message
      // removed by the token sweep.
      disposed = true;
      handler.removeCallbacksAndMessages(this /* token */);
    }

    @Override public boolean isDisposed() {
      return disposed;
    }
  }

  public static final class HandlerRunnable implements Runnable, f_2 {
    public final Handler handler;
    public final Runnable delegate;

    public volatile boolean disposed; // Tracked solely for isDisposed().

    public HandlerRunnable(Handler handler, Runnable delegate) {
      this.handler = handler;
      this.delegate = delegate;
    }

    @Override public void dispose() {
      // This removes only a pending post; if the delegate is already running, it finishes.
      handler.removeCallbacks(this);
      disposed = true;
    }

    @Override public boolean isDisposed() {
      return disposed;
    }

    @Override public void run() {
      // Anything thrown by the delegate goes to R9.a_2.a0 and never propagates out of run() into
      // the Looper thread.
      try {
        delegate.run();
      } catch (Throwable t) {
        R9.a_2.a0(t);
      }
    }
  }
}
