/*
 * Organizer screen state: on creation it hands progressState to the migration controller and
 * starts migration, lists landscape ids from the folder sorted by name, publishes the picked id as
 * a result, and cancels migration when cleared.
 */
package organizer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.io.File

import landscape.migration.LandscapeMigrationController

import progress.ProgressState

import results.LandscapeOrganizerResult

class LandscapeOrganizerViewModel(private val landscapeDir: File, private val migrationController: LandscapeMigrationController) : ViewModel() {
    @JvmField
    val progressState = MutableLiveData<ProgressState>()
    private val activityResult = MutableLiveData<LandscapeOrganizerResult>()

    init {
        migrationController.setViewState(progressState)
        migrationController.migrateToStorage()
    }

    val landscapeIds: List<String>
        get() = landscapeDir.list()?.sorted() ?: emptyList()

    fun getActivityResult() = activityResult

    fun selectLandscape(landscapeId: String) {
        activityResult.value = LandscapeOrganizerResult(landscapeId)
    }

    override fun onCleared() {
        migrationController.cancel()
    }
}
