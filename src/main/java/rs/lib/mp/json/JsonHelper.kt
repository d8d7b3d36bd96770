/*
 * Reads booleans and longs from a JsonObject with a fallback default, and writes them back as JSON
 * primitives.
 */
package rs.lib.mp.json

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

object JsonHelper {
    fun hasKey(json: JsonObject, key: String) = json.containsKey(key)

    /**
     * A missing key or a primitive that does not parse gives default, e.g. {"k":"yes"} gives
     * default; an object or array under key makes jsonPrimitive throw.
     */
    fun getBoolean(json: JsonObject?, key: String, default: Boolean) = json?.get(key)?.jsonPrimitive?.booleanOrNull ?: default

    /**
     * longOrNull parses the primitive's content, so both 12 and "12" give 12, while {"k":"abc"}
     * gives default.
     */
    fun getLong(json: JsonObject?, key: String, default: Long) = json?.get(key)?.jsonPrimitive?.longOrNull ?: default

    fun setBoolean(parent: MutableMap<String, JsonElement>, key: String, value: Boolean, default: Boolean) {
        parent[key] = JsonPrimitive(value)
    }

    fun setLong(parent: MutableMap<String, JsonElement>, key: String, value: Long) {
        parent[key] = JsonPrimitive(value)
    }
}
