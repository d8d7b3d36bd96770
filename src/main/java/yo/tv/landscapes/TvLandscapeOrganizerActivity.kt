/*
 * Hosts the TV landscape organizer fragment and finishes with its result. It observes the
 * organizer view model's activity result, copies that result into an Intent and returns RESULT_OK.
 */
package yo.tv.landscapes

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import organizerui.TvLandscapeOrganizerFragment

import app.Host

import ui.SingleFragmentActivity

import logging.Logger

import organizer.LandscapeOrganizerViewModel

import results.LandscapeOrganizerResult

import rs.lib.mp.event.EventListeners

import yo.app.R
import yo.host.ui.landscape.ViewModelFactory

class TvLandscapeOrganizerActivity: SingleFragmentActivity<TvLandscapeOrganizerFragment>(Host.geti().asyncAccess, R.id.fragment_container) {

    private val fragment
        get() = supportFragmentManager.findFragmentById(R.id.fragment_container)

    override fun createFragment(bundle: Bundle?): TvLandscapeOrganizerFragment {
        return TvLandscapeOrganizerFragment().apply {
            arguments = intent.extras
            // A freshly created fragment triggers observation only after it dispatches
            // activityReady.
            activityReady.subscribe(EventListeners.create { _: Fragment ->
                observeResult()
            })
        }
    }

    override fun doCreate(bundle: Bundle?) {
        setContentView(R.layout.tv_landscape_organizer_activity)
        Logger.logFormat("TvLandscapeOrganizerActivity", "doCreate: %s", intent)
        // When the container already holds a fragment, observation starts right away instead of
        // waiting for activityReady.
        fragment?.let {
            observeResult()
        }
    }

    private fun observeResult() {
        // Using this activity as the owner returns the same LandscapeOrganizerViewModel instance
        // on each call for this activity.
        val viewModel = ViewModelProviders.of(this, ViewModelFactory.instance).get(LandscapeOrganizerViewModel::class.java)
        viewModel.getActivityResult().observe(this) {
            finishWithResult(it)
        }
    }

    private fun finishWithResult(result: LandscapeOrganizerResult) {
        val intent = Intent()
        result.writeTo(intent)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

}
