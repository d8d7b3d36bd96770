/*
 * Shows landscape ids in a plain ListView once migration finishes. The view model is scoped to the
 * activity, so it outlives activity recreation and is shared with the activity. activityReady
 * fires after the view model is fetched. progressState is then observed for the view's lifetime,
 * and on FINISHED the list is filled with the sorted ids. A tap publishes the tapped id through
 * selectLandscape.
 */
package organizerui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import organizer.LandscapeOrganizerViewModel

import progress.ProgressState

import rs.lib.mp.event.Signal

import yo.host.ui.landscape.ViewModelFactory

class TvLandscapeOrganizerFragment : Fragment() {
    @JvmField
    val activityReady = Signal<Fragment>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ListView(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProviders.of(requireActivity(), ViewModelFactory.instance).get(LandscapeOrganizerViewModel::class.java)
        activityReady.dispatch(this)
        // LiveData hands its current value to a new active observer, so after recreation a
        // FINISHED state refills the list at once.
        viewModel.progressState.observe(viewLifecycleOwner) { state ->
            if (state == ProgressState.FINISHED) {
                val ids = viewModel.landscapeIds
                val list = view as ListView
                list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, ids)
                // ids is the same list given to the adapter, so position maps to the row that was
                // shown.
                list.setOnItemClickListener { _, _, position, _ -> viewModel.selectLandscape(ids[position]) }
            }
        }
    }
}
