/*
 * Drives RxJava schedulers that post to an Android Looper, and advances the clock of the main
 * looper's Robolectric shadow by hand. The tests cover a delay, a disposed worker, and a throwing
 * task reported to RxJavaPlugins.
 */
package scheduler.looper

import android.app.Application
import android.os.Looper
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HandlerSchedulerTest {

    /**
     * Removes the error handler a test installed so that it does not reach later tests.
     */
    @After
    fun resetPlugins() = RxJavaPlugins.reset()

    @Test
    fun delayedWorkRunsOnTheLooperOnlyOnceItsDelayHasPassed() {
        val ran = mutableListOf<String>()
        LooperSchedulers.mainThread().scheduleDirect({ ran.add("direct") }, 2, TimeUnit.SECONDS)
        // idleFor advances the looper clock and runs only what is due, so after one of the two
        // seconds nothing has run.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals(emptyList<String>(), ran)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals(listOf("direct"), ran)
    }

    @Test
    fun disposingAWorkerDropsItsPendingWorkAndRefusesNewWork() {
        val ran = mutableListOf<String>()
        val worker = LooperSchedulers.fromLooper(Looper.getMainLooper(), false).createWorker()
        worker.schedule({ ran.add("pending") }, 1, TimeUnit.SECONDS)
        worker.dispose()
        // A disposed worker is expected to hand back an already disposed handle and never run the
        // task.
        val late = worker.schedule({ ran.add("late") }, 0, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertEquals(emptyList<String>(), ran)
        assertTrue(late.isDisposed)
    }

    @Test
    fun aFailingTaskGoesToThePluginErrorHandler() {
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        val boom = IllegalStateException("boom")
        LooperSchedulers.mainThread().scheduleDirect({ throw boom }, 0, TimeUnit.SECONDS)
        // single() also fails if the error was reported more than once.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(boom, errors.single())
    }
}
