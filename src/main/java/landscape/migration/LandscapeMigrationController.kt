/*
 * Runs one LandscapeMigrationTask at a time on the main thread, reporting RUNNING and then
 * FINISHED through an injected LiveData. On finish it stores the task's migrated landscapes and
 * fires migrationEvent. setViewState must be called before migrateToStorage because the state
 * field is lateinit.
 */
package landscape.migration

import androidx.lifecycle.MutableLiveData

import java.util.HashMap

import core.Log

import progress.ProgressState

import thread.ThreadCheck

import migrationtask.LandscapeMigrationTask

import rs.lib.mp.event.EventListener
import rs.lib.mp.event.Event
import rs.lib.mp.event.Signal

class LandscapeMigrationController {
    @JvmField
    val migrationEvent = Signal<Any?>()
    var migratedLandscapes: Map<String, LandscapeMigrationTask.MigratedLandscape> = HashMap()
    private lateinit var progressViewState: MutableLiveData<ProgressState>
    private var task: LandscapeMigrationTask? = null

    fun cancel() {
        task?.let {
            // Removing the finish listeners means a task that still completes later never touches
            // the view state, migratedLandscapes or migrationEvent.
            it.onFinishSignal.removeAll()
            task = null
        }
    }

    fun migrateToStorage() {
        Log.write("LandscapeMigrationController", "migrateToStorage")
        // Only one migration may run at a time, so a second call before finish or cancel throws.
        task?.let { throw IllegalStateException("myTask is NOT null") }

        ThreadCheck.assertMainThread()
        progressViewState.value = ProgressState.RUNNING
        val migrationTask = LandscapeMigrationTask()
        migrationTask.onFinishSignal.add(object : EventListener<Event> {
            override fun onEvent(event: Event?) {
                progressViewState.value = ProgressState.FINISHED
                migratedLandscapes = migrationTask.migratedLandscapes
                task = null
                migrationEvent.dispatch()
            }
        })
        task = migrationTask
        migrationTask.start()
    }

    fun setViewState(viewState: MutableLiveData<ProgressState>) {
        progressViewState = viewState
    }
}
