/*
 * The base for an options store at a path, exposing the option groups as shared singleton objects
 * along with a change signal and a loaded flag. Subclasses supply apply and invalidate.
 */
package yo.lib.mp.model.options

import java.util.HashMap

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

import rs.lib.mp.event.Event
import rs.lib.mp.event.Signal
import rs.lib.mp.task.Task

abstract class MpOptions(val path: String) {
    @JvmField
    var onChange = Signal<Event?>()
    lateinit var loadTask: Task
    var isLoaded = false
    @JvmField
    val general = GeneralOptions
    @JvmField
    val weather = WeatherOptions
    @JvmField
    val unitSystem = UnitSystemOptions
    @JvmField
    val license = LicenseOptions
    @JvmField
    val ui = UiOptions
    @JvmField
    val sound = SoundOptions
    @JvmField
    val debug = DebugOptions
    @JvmField
    val game = GameOptions
    @JvmField
    val eggHunt = EggHuntOptions

    /**
     * Only the general group is read from or written to JSON here, and the other groups are left
     * untouched by these two methods.
     */
    fun readJson(parent: JsonObject) {
        general.readJson(parent)
    }

    fun writeJson(): JsonObject {
        val result: MutableMap<String, JsonElement> = HashMap()
        general.writeJson(result)
        return JsonObject(result)
    }

    abstract fun apply(): MpOptions
    abstract fun invalidate()
}
