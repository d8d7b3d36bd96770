/*
 * Tree of option groups that serialize to nested JSON. Each node reads and writes its own fields
 * in an object keyed by its name, then recurses into its children with that object as their
 * parent. invalidate forwards to the global options object and does nothing while none is set.
 */
package yo.lib.mp.model.options

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

import yo.lib.mp.model.YoModel

abstract class OptionsNode(val name: String, private vararg val children: OptionsNode) {
    fun readJson(parent: JsonObject?) {
        // A missing or non-object entry yields null, so doReadJson and each child receive null.
        val json = parent?.get(name) as? JsonObject
        doReadJson(json)
        children.forEach { it.readJson(json) }
    }

    fun writeJson(parent: MutableMap<String, JsonElement>) {
        val json = HashMap<String, JsonElement>()
        doWriteJson(json)
        children.forEach { it.writeJson(json) }
        // Every node writes an object, even an empty one, replacing any entry of the same name.
        parent[name] = JsonObject(json)
    }

    protected open fun doReadJson(json: JsonObject?) {}

    protected open fun doWriteJson(parent: MutableMap<String, JsonElement>) {}

    protected fun invalidate() {
        YoModel.options?.invalidate()
    }
}
