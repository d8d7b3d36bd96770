/*
 * Robolectric tests covering the organizer flow across activity recreation, the migration
 * controller's single-run rule and cancellation, the options JSON round trip, and the session
 * threshold for the weather report button. Each test instance first writes two landscape files
 * into the external landscapes folder, so migration has work to do.
 */
package app

import android.app.Activity
import android.os.Looper.getMainLooper
import android.widget.ListView

import androidx.lifecycle.MutableLiveData

import java.io.File

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

import landscape.migration.LandscapeMigrationController

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import progress.ProgressState

import rs.lib.mp.event.EventListeners

import yo.lib.mp.model.YoModel
import yo.lib.mp.model.options.GeneralSettings
import yo.lib.mp.model.options.UserWeatherOptions
import yo.tv.landscapes.TvLandscapeOrganizerActivity

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val oldDir = Host.geti().getExternalFilesDir("landscapes")!!.apply {
        File(this, "b.yla").writeText("b")
        File(this, "a.yla").writeText("a")
    }

    /**
     * Pumps the main looper every 5 ms until done holds or 10 seconds pass, so the migration
     * thread can finish and its main-thread post can run; on timeout it returns silently and the
     * following asserts fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun organizerReturnsPickedLandscapeAfterRecreation() {
        val controller = Robolectric.buildActivity(TvLandscapeOrganizerActivity::class.java).setup()
        val list = { controller.get().supportFragmentManager.fragments[0].view as ListView }
        // The adapter is set only when progress reaches FINISHED, so this waits for the migration.
        idleUntil { list().adapter != null }
        controller.recreate()
        // The fragment is now the restored one, and row 1 of the sorted list [a.yla, b.yla] is
        // b.yla, which the result intent must carry.
        list().performItemClick(null, 1, 0)
        val activity = controller.get()
        assertEquals(listOf(true, Activity.RESULT_OK, "b.yla"), listOf(activity.isFinishing, shadowOf(activity).resultCode, shadowOf(activity).resultIntent.getStringExtra("landscapeId")))
    }

    @Test
    fun migrationMovesLandscapesUnlessCancelled() {
        val state = MutableLiveData<ProgressState>()
        var events = 0
        with(LandscapeMigrationController()) {
            setViewState(state)
            migrationEvent.add(EventListeners.create { _: Any? -> events++ })
            migrateToStorage()
            // The test requires a second call during a running migration to throw
            // IllegalStateException.
            assertThrows(IllegalStateException::class.java) { migrateToStorage() }
            idleUntil { state.value == ProgressState.FINISHED }
            val newDir = Host.geti().landscapeDir
            assertEquals(mapOf("a.yla" to "$newDir/a.yla", "b.yla" to "$newDir/b.yla"), migratedLandscapes.mapValues { it.value.newPath })
            // Both files sit in the new folder, the old folder is empty, and migrationEvent fired
            // once.
            assertEquals(listOf(listOf("a.yla", "b.yla"), 0, 1), listOf(newDir.list()!!.sorted(), oldDir.list()!!.size, events))
            // A third file starts a second run that is cancelled at once; the test waits until
            // something is posted to the main looper and drains it, then expects the state to stay
            // RUNNING, two migrated entries and no further event.
            File(oldDir, "c.yla").writeText("c")
            migrateToStorage()
            cancel()
            idleUntil { !shadowOf(getMainLooper()).isIdle }
            shadowOf(getMainLooper()).idle()
            assertEquals(listOf(ProgressState.RUNNING, 2, 1), listOf(state.value, migratedLandscapes.size, events))
        }
    }

    @Test
    fun optionsKeepExplicitChoiceThroughFile() = with(UserWeatherOptions) {
        isReportButtonVisible = true
        isReportButtonVisible = false
        keepWeatherMs = 60000L
        val options = YoModel.options!!
        val json = Json.parseToJsonElement(File(options.path).readText()).jsonObject
        isReportButtonVisible = true
        keepWeatherMs = 1L
        options.readJson(json)
        assertEquals(listOf(60000L, false, false), listOf(keepWeatherMs, isReportButtonVisibleForButton, isReportButtonVisibleForUi))
    }

    @Test
    fun reportButtonShowsForFreeUserFromTwentySessions() = with(UserWeatherOptions) {
        // Reading an empty object precedes the checks, which then expect keepWeatherMs to equal
        // KEEP_WEATHER_MS.
        YoModel.options!!.readJson(Json.parseToJsonElement("{}").jsonObject)
        GeneralSettings.activitySessionCount = 19
        val at19 = isReportButtonVisibleForButton
        GeneralSettings.activitySessionCount = 20
        val at20 = isReportButtonVisibleForButton
        YoModel.licenseManager.isFree = false
        // A free user sees the button at 20 sessions but not at 19; a paid user does not see it at
        // 20, while the UI flag stays true.
        assertEquals(listOf(false, true, false, true, KEEP_WEATHER_MS), listOf(at19, at20, isReportButtonVisibleForButton, isReportButtonVisibleForUi, keepWeatherMs))
        // Restores the shared license flag so later tests start as free users.
        YoModel.licenseManager.isFree = true
    }
}
