package organizer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.v_2

import java.io.File

import landscape.migration.LandscapeMigrationController

import progress.ProgressState

import results.LandscapeOrganizerResult

class LandscapeOrganizerViewModel(private val landscapeDir: File, private val migrationController: LandscapeMigrationController) : ViewModel() {
    @JvmField
    val progressState = v_2<ProgressState>()
    private val activityResult = v_2<LandscapeOrganizerResult>()

    init {
        migrationController.setViewState(progressState)
        migrationController.migrateToStorage()
    }

    val landscapeIds: List<String>
        get() = landscapeDir.list()?.sorted() ?: emptyList()

    fun getActivityResult() = activityResult

    fun selectLandscape(landscapeId: String) {
        activityResult.q(LandscapeOrganizerResult(landscapeId))
    }

    override fun onCleared() {
        migrationController.cancel()
    }
}
