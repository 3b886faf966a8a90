package scheduler.looper;

import io.reactivex.rxjava3.core.Scheduler;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.Callable;

/**
 * Schedulers that run work on a given {@link Looper}.
 */
public final class LooperSchedulers {

  /** The main thread scheduler, passed through the plugin hook when it is created. */
  public static final Scheduler MAIN_THREAD =
      io.reactivex.rxjava3.android.plugins.RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
        @Override public Scheduler call() throws Exception {
          return defaultMainThreadScheduler();
        }
      });

  /**
   * Holder class defers creating the main-thread scheduler until first access, because the JVM
   * initialises a class lazily and thread-safely.
   */
  public static final class MainThreadHolder {
    /** The main thread scheduler, posting asynchronous messages. */
    public static final Scheduler mainThreadScheduler =
        fromLooper(Looper.getMainLooper(), true);
  }

  /** Returns a scheduler which posts work to {@code looper}. */
  public static Scheduler fromLooper(Looper looper, boolean async) {
    return createScheduler(looper, async);
  }

  /** Same as {@link #fromLooperChecked(Looper, boolean)} with {@code async} set. */
  public static Scheduler fromLooperAsync(Looper looper) {
    return fromLooperChecked(looper, true);
  }

  /** Like {@link #fromLooper(Looper, boolean)}, but rejects a null {@code looper}. */
  public static Scheduler fromLooperChecked(Looper looper, boolean async) {
    if (looper == null) throw new NullPointerException("looper == null");
    return createScheduler(looper, async);
  }

  @SuppressLint("NewApi") public static Scheduler createScheduler(Looper looper, boolean async) {
    // Before API 22, setAsynchronous may be missing, so it is probed once here and the scheduler
    // falls back to synchronous messages if the call fails.
    if (async && Build.VERSION.SDK_INT < 22) {
      // Check that asynchronous messages can be set on this API level.
      Message message = Message.obtain();
      try {
        message.setAsynchronous(true);
      } catch (NoSuchMethodError e) {
        async = false;
      }
      // The probe message goes back to the pool whether or not the call succeeded.
      message.recycle();
    }
    // The async flag passed here may have been cleared by the probe above.
    return new HandlerScheduler(new Handler(looper), async);
  }

  public static Scheduler defaultMainThreadScheduler() throws Exception {
    return MainThreadHolder.mainThreadScheduler;
  }

  /** Returns {@link #MAIN_THREAD} passed through the plugin hook. */
  public static Scheduler mainThread() {
    return io.reactivex.rxjava3.android.plugins.RxAndroidPlugins.onMainThreadScheduler(MAIN_THREAD);
  }

  /**
   * Throws so that the public constructor never yields an instance.
   */
  public LooperSchedulers() {
    throw new AssertionError("No instances.");
  }
}
