/*
 * Factory that builds a LandscapeOrganizerViewModel for any requested class, using Host's
 * landscape folder and a new migration controller; instance is one shared factory created on first
 * use.
 */
package organizer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.Host

import landscape.migration.LandscapeMigrationController

class LandscapeOrganizerViewModelFactory : ViewModelProvider.Factory {
    companion object {
        val instance: LandscapeOrganizerViewModelFactory by lazy { LandscapeOrganizerViewModelFactory() }
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LandscapeOrganizerViewModel(Host.geti().landscapeDir, LandscapeMigrationController()) as T
    }
}
