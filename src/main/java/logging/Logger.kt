/*
 * Formats a message with String.format and writes it through core.Log.
 */
package logging

import core.Log

object Logger {
    fun logFormat(tag: String, format: String, vararg args: Any?) {
        Log.write(tag, String.format(format, *args))
    }
}
