/*
 * A shared ViewModelProvider factory that passes the organizer view model to its own factory and
 * builds any other class through a public no-argument constructor.
 */
package yo.host.ui.landscape

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import organizer.LandscapeOrganizerViewModel
import organizer.LandscapeOrganizerViewModelFactory

class ViewModelFactory : ViewModelProvider.Factory {
    companion object {
        val instance: ViewModelFactory by lazy { ViewModelFactory() }
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass == LandscapeOrganizerViewModel::class.java) {
            LandscapeOrganizerViewModelFactory.instance.create(modelClass)
        } else {
            // This reflective call throws if the class has no public no-argument constructor.
            modelClass.getConstructor().newInstance()
        }
    }
}
