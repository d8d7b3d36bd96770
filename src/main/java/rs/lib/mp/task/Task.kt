/*
 * Runs doRun on a new thread for each start call, then posts a finish event to the main looper, so
 * onFinishSignal listeners run on the main thread.
 */
package rs.lib.mp.task

import android.os.Handler
import android.os.Looper

import rs.lib.mp.event.Event
import rs.lib.mp.event.Signal

abstract class Task {
    @JvmField
    val onFinishSignal = Signal<Event>()

    fun start() {
        Thread {
            doRun()
            // Reached only if doRun returns normally; an exception ends the thread first and no
            // finish signal is sent.
            Handler(Looper.getMainLooper()).post { onFinishSignal.dispatch(Event()) }
        }.start()
    }

    protected abstract fun doRun()
}
