/*
 * Holds the weather report options under the userWeather node, and each setter invalidates the
 * node. It also decides whether the report button shows: an explicit choice, made either by a
 * setter change or by a showReportButton key in JSON, wins over the usage heuristic.
 */
package yo.lib.mp.model.options

import kotlin.properties.Delegates.observable

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

import rs.lib.mp.json.JsonHelper

import yo.lib.mp.model.LicenseManager
import yo.lib.mp.model.YoModel

object UserWeatherOptions : OptionsNode("userWeather") {

    const val KEEP_WEATHER_MS = 15 * 60 * 1000L // 15 minutes

    private var isReportButtonVisibleSet = false
    var isReportButtonVisible by observable(false) { _, old, new ->
        if (new != old) {
            // Only a real change counts as an explicit choice, so assigning the same value leaves
            // the heuristic in charge.
            isReportButtonVisibleSet = true
            invalidate()
        }
    }

    var keepWeatherMs by observable(KEEP_WEATHER_MS) { _, _, _ -> invalidate() }

    var reportCount by observable(0L) { _, _, _ -> invalidate() }

    override fun doReadJson(json: JsonObject?) {
        isReportButtonVisible = JsonHelper.getBoolean(json, "showReportButton", false)
        // This is recomputed after the line above, because that assignment may have set the flag
        // through the observer even when the key is absent.
        isReportButtonVisibleSet = json != null && JsonHelper.hasKey(json, "showReportButton")
        keepWeatherMs = JsonHelper.getLong(json, "keepWeatherMs", KEEP_WEATHER_MS)
        reportCount = JsonHelper.getLong(json, "reportCount", 0L)
    }

    override fun doWriteJson(parent: MutableMap<String, JsonElement>) {
        JsonHelper.setBoolean(parent, "showReportButton", isReportButtonVisible, false)
        JsonHelper.setLong(parent, "keepWeatherMs", keepWeatherMs)
        JsonHelper.setLong(parent, "reportCount", reportCount)
    }

    // logic of deciding if to show button is here

    val isReportButtonVisibleForButton: Boolean
        get() {
            if (isReportButtonVisibleSet) return isReportButtonVisible
            val licenseManager: LicenseManager = YoModel.licenseManager
            // With no explicit choice, a free license and 20 sessions show the button, while 19
            // sessions hide it.
            return GeneralSettings.activitySessionCount >= 20 && licenseManager.isFree
        }

    val isReportButtonVisibleForUi: Boolean
        get() = if (isReportButtonVisibleSet) isReportButtonVisible else true
}
