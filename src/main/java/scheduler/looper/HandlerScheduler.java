package scheduler.looper;

import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.disposables.Disposable;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

/**
 * Scheduler that posts work to a {@link Handler}.
 */
public final class HandlerScheduler extends Scheduler {

  public final Handler handler;
  public final boolean async;

  public HandlerScheduler(Handler handler, boolean async) {
    this.handler = handler;
    this.async = async;
  }

  @Override public Scheduler.Worker createWorker() {
    return new HandlerWorker(handler, async);
  }

  @SuppressLint("NewApi")
  @Override public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
    if (run == null) throw new NullPointerException("run == null");
    if (unit == null) throw new NullPointerException("unit == null");

    run = io.reactivex.rxjava3.plugins.RxJavaPlugins.onSchedule(run);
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

  public static final class HandlerWorker extends Scheduler.Worker {
    public final Handler handler;
    public final boolean async;

    /**
     * Volatile so that a dispose() on another thread is seen by schedule() without locking.
     */
    public volatile boolean disposed;

    public HandlerWorker(Handler handler, boolean async) {
      this.handler = handler;
      this.async = async;
    }

    @SuppressLint("NewApi")
    @Override public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
      if (run == null) throw new NullPointerException("run == null");
      if (unit == null) throw new NullPointerException("unit == null");

      // Once disposed, the worker posts nothing further.
      if (disposed) {
        return Disposable.disposed();
      }

      run = io.reactivex.rxjava3.plugins.RxJavaPlugins.onSchedule(run);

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
        return Disposable.disposed();
      }

      return scheduled;
    }

    @Override public void dispose() {
      // The flag is set before removal, so a concurrent schedule() either sees it or has its message
      // removed by the token sweep.
      disposed = true;
      handler.removeCallbacksAndMessages(this /* token */);
    }

    @Override public boolean isDisposed() {
      return disposed;
    }
  }

  public static final class HandlerRunnable implements Runnable, Disposable {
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
      // Anything thrown by the delegate goes to RxJavaPlugins.onError and never propagates out of run() into
      // the Looper thread.
      try {
        delegate.run();
      } catch (Throwable t) {
        io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(t);
      }
    }
  }
}
